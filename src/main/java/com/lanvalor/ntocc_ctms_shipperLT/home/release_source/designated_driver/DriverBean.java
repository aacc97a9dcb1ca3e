/*
 * Maps one page of driver results: data wraps a records list, and each record carries display
 * fields plus a local selection flag. Only select has a setter, so a list screen can mark drivers
 * while every other field keeps its value.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import java.util.List;

/**
 * 司机列表的一页。select 不来自接口，是本地的选中标记（"1" 选中）。
 */
public class DriverBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless filled, so callers must check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String name;
        private String phone;
        private String photo;
        private String score;
        private String licenseNumber; // 车牌号
        private String classificationName; // 车型
        private String loadWeightName; // 载重
        private String loadStatusName; // 载货状态
        /**
         * Starts as "0", so a record is unselected until setSelect changes it. Compare it with
         * equals, since it is a string.
         */
        private String select = "0";

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getScore() {
            return score;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public String getLoadWeightName() {
            return loadWeightName;
        }

        public String getLoadStatusName() {
            return loadStatusName;
        }

        public String getSelect() {
            return select;
        }

        /**
         * Accepts any string. Nothing here clears the other records, so a single-choice list must
         * reset them itself.
         */
        public void setSelect(String select) {
            this.select = select;
        }
    }
}
