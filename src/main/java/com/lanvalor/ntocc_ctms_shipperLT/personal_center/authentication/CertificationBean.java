/*
 * Holds a saved real-name certification reply. It carries the review status, a person's name and
 * identification number, and company details. It also has four image references and province, city
 * and county code-name pairs. All values are strings, left null when the reply omits them.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

/**
 * 认证信息：已保存的实名认证资料
 */
public class CertificationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * "1:审核中 2:审核失败 3:审核成功 0:未认证"
         */
        private String authStatus;
        /**
         * Personal identity data: name, identification number and address.
         */
        private String userName;
        private String identificationNumber;
        private String address;
        /**
         * Company data: name, businessLicenseImgNumber and branch name, used as they stand.
         */
        private String companyName;
        private String businessLicenseImgNumber;
        private String branchName;
        /**
         * Image strings for the identification front, back and in-hand photos, then the business
         * licence.
         */
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        /**
         * Each region level comes as a code plus a name, so both halves must be read and saved
         * together.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public String getIdentificationInhandImg() {
            return identificationInhandImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }
    }
}
