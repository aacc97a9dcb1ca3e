/*
 * Maps one page of fleet results in the same shape as the driver page. data wraps records, and
 * each record has contact details, a vehicle count kept as a string, and a selection flag that
 * only setSelect changes.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import java.util.List;

/**
 * 车队列表的一页。select 不来自接口，是本地的选中标记（"1" 选中）。
 */
public class FleetBean {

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
        private String code;
        private String name;
        private String phone;
        private String vehicleCount; // 车辆数
        /**
         * Defaults to "0" and is never reset here. To keep a single selection, a caller must clear
         * the previous fleet itself.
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

        public String getVehicleCount() {
            return vehicleCount;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
