/*
 * Maps the abnormal-history response. Here data is the list of entries itself, not a page object
 * with records.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.abnormal;

import java.util.List;

/**
 * 异常历史 (ABNORMAL_MESSAGE_URL)
 */
public class AbnormalListBean {

    /**
     * A list, not a wrapper. It is null unless filled, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gmtCreated;
        /**
         * The time and period are strings as received; nothing here parses or formats them.
         */
        private String abnormalPeriod;
        private String abnormalTypeName;
        private String intruduction;
        private String method;
        /**
         * The image field is a single string, stored as is.
         */
        private String abnormalImg;

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getAbnormalPeriod() {
            return abnormalPeriod;
        }

        public String getAbnormalTypeName() {
            return abnormalTypeName;
        }

        public String getIntruduction() {
            return intruduction;
        }

        public String getMethod() {
            return method;
        }

        public String getAbnormalImg() {
            return abnormalImg;
        }
    }
}
