/*
 * Write-only request model: only setters exist, so it is built in code and then serialized. Under
 * Gson's default naming, the field names, underscores included, become the JSON keys, so renaming
 * a field changes the request.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import java.util.List;

/**
 * 计算运费接口参数（jsonData）：车型、包车数量，以及每个装货地和它的卸货明细。
 * 经纬度写成 "经度,纬度"。
 */
public class ComputedFreightBean {

    private String vehicleType;
    private String charterRequirement;
    private List<OrderList> orderList;

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setCharterRequirement(String charterRequirement) {
        this.charterRequirement = charterRequirement;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    /**
     * One entry per loading point, each holding the unloading details that start from it, so a
     * single request can price several loads.
     */
    public static class OrderList {
        private String loading_lnglat;
        private List<OrderDetailListBean> orderDetailList;

        public void setLoading_lnglat(String loading_lnglat) {
            this.loading_lnglat = loading_lnglat;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }
    }

    public static class OrderDetailListBean {
        private String delivery_lnglat;
        private String num; // 货物数量
        private String type; // 数量单位编码

        /**
         * This uses the same longitude-then-latitude order as loading_lnglat, for example
         * "120.1,30.2".
         */
        public void setDelivery_lnglat(String delivery_lnglat) {
            this.delivery_lnglat = delivery_lnglat;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
