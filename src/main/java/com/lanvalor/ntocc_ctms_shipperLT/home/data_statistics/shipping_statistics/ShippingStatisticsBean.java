/*
 * Shared model for shipping and receipt statistics. Each row holds party names, a cargo class, a
 * count with its unit name and a creation time, all as strings.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics;

import java.util.List;

/**
 * 发货统计和收货统计共用：{data:{records:[...]}}
 */
public class ShippingStatisticsBean {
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
        private String loadingPeople;
        private String deliveryName;
        private String cargoLargeClassName;
        /**
         * cargoNumber is text, so a count with decimals or padding passes through unchanged.
         */
        private String cargoNumber;
        private String cargoNumberCompanyName;
        /**
         * gmtCreated stays the raw string; no date parsing happens here.
         */
        private String gmtCreated;

        public String getLoadingPeople() {
            return loadingPeople;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getCargoLargeClassName() {
            return cargoLargeClassName;
        }

        public String getCargoNumber() {
            return cargoNumber;
        }

        public String getCargoNumberCompanyName() {
            return cargoNumberCompanyName;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
