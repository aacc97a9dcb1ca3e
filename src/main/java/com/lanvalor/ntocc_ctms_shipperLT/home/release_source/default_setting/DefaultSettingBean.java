/*
 * Holds the release defaults as one data object of string fields. The getters expose every field,
 * but only the fields a caller may change have setters. code, cargoName, cargoNumber and
 * transportationRequirementsText therefore keep whatever value they were given and cannot be
 * changed through this class. Every flag and code is a string, so callers must compare them as
 * text with equals, not as numbers or booleans.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.default_setting;

/**
 * 默认设置：发布货源时预先填入的货物、单位、上游客户、指定司机/车队和开关。
 */
public class DefaultSettingBean {

    /**
     * Null until filled, and getData has no fallback, so callers must check it before reading any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Identifies the default record itself. It has only a getter.
         */
        private String code;
        /**
         * The cargo class code and name are changed through separate setters. A caller that sets
         * one without the other leaves the code and the displayed name describing different
         * classes.
         */
        private String cargoLargeClassCode;
        private String cargoLargeClassName;
        private String cargoName;
        private String cargoNumber;
        /**
         * The unit for cargoNumber is stored as a code, and cargoNumberCompanyName holds its
         * label. Set both together, as with the cargo class pair.
         */
        private String cargoNumberCompany;
        private String cargoNumberCompanyName;
        /**
         * The upstream customer code and name follow the same rule: update them together so the
         * code and the label stay matched.
         */
        private String upstreamCustomerCode;
        private String upstreamCustomerName;
        /**
         * isTeam is a flag stored as a string. Its setter accepts any value, and the receive
         * driver code and name beside it are set independently of it.
         */
        private String isTeam;
        private String receiveDriverCode;
        private String receiveDriverName;
        /**
         * isInvoice, isPaperReceipt and paymentType are plain strings with setters. Any value a
         * caller passes is stored unchecked.
         */
        private String isInvoice;
        private String isPaperReceipt;
        private String paymentType;
        /**
         * Free text with only a getter, so it can be read but never replaced through this class.
         */
        private String transportationRequirementsText;

        public String getCode() {
            return code;
        }

        public String getCargoLargeClassCode() {
            return cargoLargeClassCode;
        }

        public void setCargoLargeClassCode(String cargoLargeClassCode) {
            this.cargoLargeClassCode = cargoLargeClassCode;
        }

        public String getCargoLargeClassName() {
            return cargoLargeClassName;
        }

        public void setCargoLargeClassName(String cargoLargeClassName) {
            this.cargoLargeClassName = cargoLargeClassName;
        }

        public String getCargoName() {
            return cargoName;
        }

        public String getCargoNumber() {
            return cargoNumber;
        }

        public String getCargoNumberCompany() {
            return cargoNumberCompany;
        }

        public void setCargoNumberCompany(String cargoNumberCompany) {
            this.cargoNumberCompany = cargoNumberCompany;
        }

        public String getCargoNumberCompanyName() {
            return cargoNumberCompanyName;
        }

        public void setCargoNumberCompanyName(String cargoNumberCompanyName) {
            this.cargoNumberCompanyName = cargoNumberCompanyName;
        }

        public String getUpstreamCustomerCode() {
            return upstreamCustomerCode;
        }

        public void setUpstreamCustomerCode(String upstreamCustomerCode) {
            this.upstreamCustomerCode = upstreamCustomerCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public void setUpstreamCustomerName(String upstreamCustomerName) {
            this.upstreamCustomerName = upstreamCustomerName;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getReceiveDriverCode() {
            return receiveDriverCode;
        }

        public void setReceiveDriverCode(String receiveDriverCode) {
            this.receiveDriverCode = receiveDriverCode;
        }

        public String getReceiveDriverName() {
            return receiveDriverName;
        }

        public void setReceiveDriverName(String receiveDriverName) {
            this.receiveDriverName = receiveDriverName;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public void setIsInvoice(String isInvoice) {
            this.isInvoice = isInvoice;
        }

        public String getIsPaperReceipt() {
            return isPaperReceipt;
        }

        public void setIsPaperReceipt(String isPaperReceipt) {
            this.isPaperReceipt = isPaperReceipt;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getTransportationRequirementsText() {
            return transportationRequirementsText;
        }
    }
}
