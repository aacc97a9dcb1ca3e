/*
 * Model of the freight statistics response: one overall total plus a list of rows. Every value,
 * including the total and each row's cost, is a String, so any arithmetic needs parsing first.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.freight_statistics;

import java.util.List;

/**
 * 运费统计：{data:{sumObject, records:[...]}}，sumObject 为合计运费
 */
public class FreightStatisticsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total arrives as text beside the records, not summed from them here.
         */
        private String sumObject;
        private List<RecordsBean> records;

        public String getSumObject() {
            return sumObject;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String loadingPeople;
        private String deliveryName;
        private String upstreamCost;
        private String basicFeeTime;

        public String getLoadingPeople() {
            return loadingPeople;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getUpstreamCost() {
            return upstreamCost;
        }

        public String getBasicFeeTime() {
            return basicFeeTime;
        }
    }
}
