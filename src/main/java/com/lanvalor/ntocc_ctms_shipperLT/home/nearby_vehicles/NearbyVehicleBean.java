/*
 * Model of the nearby vehicles response. Here data is a bare array of vehicles, not a paged
 * records object like the other list models.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles;

import java.util.List;

/**
 * 附近车辆：{data:[{photo, name, licenseNumber, classificationName, distance, phone}]}，由近到远
 */
public class NearbyVehicleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        private String name;
        private String licenseNumber;
        private String classificationName;
        /**
         * distance is text; no unit or numeric form is fixed here, so sorting it as a string would
         * not give numeric order.
         */
        private String distance;
        private String phone;

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public String getDistance() {
            return distance;
        }

        public String getPhone() {
            return phone;
        }
    }
}
