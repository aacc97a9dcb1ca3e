/*
 * Maps the order detail response. data carries order-level status flags and a list of DetailBean
 * entries. Each entry pairs one driver with that driver's address list, so one order can show
 * several drivers, each with their own stops. Every other field is a get-only string. The only
 * writable value is the transient check flag on each address, which a screen can toggle row by
 * row.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail;

import java.util.List;

/**
 * 订单详情 (ORDER_DETAIL_URL): the order's state and, per driver, its addresses
 */
public class OrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless filled. Each element is one driver's share of the order.
         */
        private List<DetailBean> detail;
        /**
         * Order-level state, kept apart from the per-driver values below. paymentType appears both
         * here and on each driver.
         */
        private String relationNumber;
        private String isCancel;
        private String isFinished;
        private String status;
        private String paymentType;
        private String isPayed;
        private String isMonthlyKnots;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public String getRelationNumber() {
            return relationNumber;
        }

        public String getIsCancel() {
            return isCancel;
        }

        public String getIsFinished() {
            return isFinished;
        }

        public String getStatus() {
            return status;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getIsPayed() {
            return isPayed;
        }

        public String getIsMonthlyKnots() {
            return isMonthlyKnots;
        }
    }

    /**
     * Groups one driver with that driver's addresses. The getters return the stored objects
     * directly.
     */
    public static class DetailBean {
        private DriverBean driver;
        private List<AddressBean> address;

        public DriverBean getDriver() {
            return driver;
        }

        public List<AddressBean> getAddress() {
            return address;
        }
    }

    public static class DriverBean {
        private String code;
        private String vehicleCode;
        private String phone;
        private String photo;
        private String name;
        private String score;
        private String orderNum;
        private String loadingTime;
        private String vehicleTypeName;
        /**
         * A per-driver payment type, separate from the order's paymentType in DataBean. The two
         * are not compared here.
         */
        private String paymentType;
        /**
         * canComment and isComment are separate strings, and the class does not check them against
         * each other.
         */
        private String canComment;
        private String isComment;
        /**
         * Distance and freight are strings as received; nothing here parses or sums them.
         */
        private String distance;
        private String driverFreight;
        /**
         * collectionDelivery also appears on AddressBean, so a value exists both per driver and
         * per address.
         */
        private String collectionDelivery;

        public String getCode() {
            return code;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getCanComment() {
            return canComment;
        }

        public String getIsComment() {
            return isComment;
        }

        public String getDistance() {
            return distance;
        }

        public String getDriverFreight() {
            return driverFreight;
        }

        public String getCollectionDelivery() {
            return collectionDelivery;
        }
    }

    /**
     * A plain class, not a tree node. It holds one stop with its loading and delivery addresses,
     * cargo details and cost.
     */
    public static class AddressBean {
        private String code;
        private String deliveryAddressName;
        private String deliveryAddress;
        private String cargoName;
        private String cargoNumber;
        private String cargoNumberCompanyName;
        private String remark;
        private String loadingAddressName;
        private String loadingAddress;
        /**
         * upstreamCost is a string, so any total across addresses must be parsed and summed by the
         * caller.
         */
        private String upstreamCost;
        private String collectionDelivery;
        // 本地状态：明细是否展开
        private transient boolean check;

        public String getCode() {
            return code;
        }

        public String getDeliveryAddressName() {
            return deliveryAddressName;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getCargoName() {
            return cargoName;
        }

        public String getCargoNumber() {
            return cargoNumber;
        }

        public String getCargoNumberCompanyName() {
            return cargoNumberCompanyName;
        }

        public String getRemark() {
            return remark;
        }

        public String getLoadingAddressName() {
            return loadingAddressName;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public String getUpstreamCost() {
            return upstreamCost;
        }

        public String getCollectionDelivery() {
            return collectionDelivery;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes only this bean's flag. Other addresses keep their own state, so several rows can
         * be open at once.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
