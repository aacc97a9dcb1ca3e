/*
 * Maps one evaluation: two grades and a comment, all get-only strings inside data.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.evaluation;

/**
 * 查看评价 (EVALUATION_DETAILS_URL)
 */
public class ViewEvaluationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Grades are strings, so a caller that needs a number must parse them and handle a null or
         * non-numeric value.
         */
        private String serviceGrade;
        private String speedGrade;
        private String commentContent;

        public String getServiceGrade() {
            return serviceGrade;
        }

        public String getSpeedGrade() {
            return speedGrade;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }
}
