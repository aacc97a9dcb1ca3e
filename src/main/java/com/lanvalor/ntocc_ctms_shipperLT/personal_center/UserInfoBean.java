/*
 * Holds the current user's profile reply as one data object. Every value, including balance and
 * authStatus, is a string. Callers compare or parse these strings themselves.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center;

/**
 * 用户信息：个人中心、账户信息、个人信息页面和首页启动时读取
 */
public class UserInfoBean {

    /**
     * Null until reflection-based parsing fills it, as the class declares no setter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String phone;
        private String headImg;
        /**
         * 主体类型，"SHIPMENT_COMPANY" 为企业
         */
        private String partyType;
        /**
         * Kept alongside partyType; both also come back from login in LoginBean.
         */
        private String branchCode;
        /**
         * "1:审核中 2:审核失败 3:审核成功 0:未认证"
         */
        private String authStatus;
        private String bankCardNum;
        /**
         * A string, not a number, so any sum or comparison must parse it first.
         */
        private String balance;
        private String alipayAccount;
        private String aliName;
        private String wechatName;
        /**
         * Name kept as sent; stored only as a string with no check here.
         */
        private String aopenId;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPartyType() {
            return partyType;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getBalance() {
            return balance;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAliName() {
            return aliName;
        }

        public String getWechatName() {
            return wechatName;
        }

        public String getAopenId() {
            return aopenId;
        }
    }
}
