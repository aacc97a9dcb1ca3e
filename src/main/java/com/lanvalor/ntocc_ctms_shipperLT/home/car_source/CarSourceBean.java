/*
 * Model of the car source list response: a status plus a page of vehicle offer records. Only the
 * record type is Serializable, so a single record can be carried whole to the detail screen while
 * the wrapper types cannot.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.car_source;

import java.io.Serializable;
import java.util.List;

/**
 * 车源信息：{status, data:{records:[...]}}；一条记录整条传给车源详情
 */
public class CarSourceBean {
    /**
     * status is a primitive int, so it reads 0 when never set, whereas data reads null.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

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
     * Every field here is a String or a float, which lets the whole record go into an Intent extra
     * without extra work.
     */
    public static class RecordsBean implements Serializable {
        private String departure;
        private String destination;
        private String through;
        private String licenseNumber;
        private String vehicleTypeName;
        private String loadStatusName;
        private String headImg;
        private String driverName;
        private String driverPhone;
        private String content;
        private String gmtCreated;
        /**
         * grade is a float and reads 0 when absent; no range is enforced here.
         */
        private float grade;

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getThrough() {
            return through;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getLoadStatusName() {
            return loadStatusName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public float getGrade() {
            return grade;
        }
    }
}
