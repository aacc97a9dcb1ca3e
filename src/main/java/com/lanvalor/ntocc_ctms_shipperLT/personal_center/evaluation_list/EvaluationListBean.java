/*
 * Holds a page of driver evaluations as data.records. Each record gives the driver's head image
 * and name, a grade and the main order number. It also gives a creation time, the comment text,
 * and the loading and delivery addresses.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.evaluation_list;

import java.util.List;

/**
 * 评价列表：data.records 一页（10条）评价
 */
public class EvaluationListBean {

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
        private String driverHeadImg;
        private String driverName;
        /**
         * A string, so a caller needing a number must parse it first.
         */
        private String serviceGrade;
        /**
         * Links the evaluation to its main order by number.
         */
        private String mainOrderNumber;
        private String gmtCreated;
        private String commentContent;
        /**
         * Loading and delivery addresses arrive as plain strings, shown as received.
         */
        private String loadingAddress;
        private String deliveryAddress;

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getServiceGrade() {
            return serviceGrade;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }
    }
}
