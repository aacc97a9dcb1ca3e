/*
 * Model of a province, city or county list response, read through data.records. Only getters
 * exist, and nothing in the class writes the fields.
 */
package com.lanvalor.ntocc_ctms_shipperLT.select_address;

import java.util.List;

/**
 * 省、市、县列表：data.records，每列只填自己那一级的编码和名称
 */
public class SelectAddressBean {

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
     * Each row holds one region, and only its own level's pair is filled: in a city list, cityCode
     * and cityName are set while the province and county fields stay null.
     */
    public static class RecordsBean {
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;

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
