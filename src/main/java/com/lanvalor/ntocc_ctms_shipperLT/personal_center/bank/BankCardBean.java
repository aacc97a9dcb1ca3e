/*
 * Holds a page of the user's bank cards as data.records, each with a code, holder name, account,
 * default flag and bank name.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import java.util.List;

/**
 * 银行卡列表：data.records 一页（10条）银行卡
 */
public class BankCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        /**
         * code identifies the card, for example when choosing or removing it.
         */
        private String code;
        private String name;
        /**
         * The account string as sent; any masking for display happens in the caller.
         */
        private String account;
        /**
         * "1" 为默认银行卡
         */
        private String isDefault;
        private String bankName;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
