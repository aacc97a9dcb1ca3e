/*
 * Maps one page of complaint records. data wraps the records list, and each record gives the
 * driver, the time, the content and whether the complaint was handled.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import java.util.List;

/**
 * 投诉记录 (COMPLAINT_RECORD_URL), one page
 */
public class ComplaintRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless filled, so callers must check before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String driverName;
        private String driverPhone;
        private String occurrenceTime;
        /**
         * The handled flag is kept as a string; its values are not interpreted here.
         */
        private String isHandle;
        private String content;

        public String getCode() {
            return code;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getOccurrenceTime() {
            return occurrenceTime;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public String getContent() {
            return content;
        }
    }
}
