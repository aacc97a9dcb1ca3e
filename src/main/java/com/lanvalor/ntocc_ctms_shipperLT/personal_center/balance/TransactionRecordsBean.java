/*
 * Holds a page of balance transactions as data.records. Each record carries the item, time,
 * amounts, a fee-type flag and a related order number, all as strings.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import java.util.List;

/**
 * 交易记录：data.records 一页（10条）收支记录
 */
public class TransactionRecordsBean {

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

    /**
     * A static nested class beside DataBean rather than inside it, so callers name it
     * TransactionRecordsBean.RecordsBean.
     */
    public static class RecordsBean {
        private String paidItem;
        /**
         * Kept as a raw string; any date formatting happens in the caller.
         */
        private String gmtCreated;
        /**
         * 交易后的账户余额
         */
        private String accountAmount;
        /**
         * "0" 为收入，其他为支出
         */
        private String paidFeeType;
        /**
         * A string amount whose direction comes only from paidFeeType, so display code must read
         * both.
         */
        private String paidAmount;
        /**
         * 关联的订单号，充值时为空
         */
        private String relationNumber;

        public String getPaidItem() {
            return paidItem;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getAccountAmount() {
            return accountAmount;
        }

        public String getPaidFeeType() {
            return paidFeeType;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getRelationNumber() {
            return relationNumber;
        }
    }
}
