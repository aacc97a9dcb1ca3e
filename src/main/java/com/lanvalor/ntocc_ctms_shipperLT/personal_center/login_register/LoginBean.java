/*
 * Holds the login reply. The status and msg fields come from BaseBean, and LoginActivity reads
 * them first. The data object carries the token and the user fields that are then saved.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/**
 * 登录返回的token和用户信息
 */
public class LoginBean extends BaseBean {
    /**
     * Read only when status is 0.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each getter here feeds one preference key in LoginActivity.success(), such as token or
         * user_code.
         */
        private String token;
        private String code;
        private String name;
        private String phone;
        private String branchCode;
        private String partyType;

        public String getToken() {
            return token;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getPartyType() {
            return partyType;
        }
    }
}
