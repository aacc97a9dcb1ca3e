/*
 * Carries a goods release order: order-wide settings, totals and payment fields, a list of loading
 * points, and a list of cargo and delivery details under each loading point. The three classes
 * nest as order, then loading point, then detail. All three are Serializable, so the whole tree
 * can go through Java serialization. ReleaseSourceAdapter shows one row per loading point and a
 * nested row per detail, and it copies a detail through a JSON round trip when adding one. Apart
 * from two defaults, the beans hold plain values with no checks.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import java.io.Serializable;
import java.util.List;

public class ReleaseSourceBean implements Serializable {
    /**
     * Most flags and amounts here are Strings, not booleans or numbers, so callers compare or
     * parse text; each reads null until set.
     */
    private String calculatedMethod;
    private String isInvoice;
    /**
     * Defaults to "0" instead of null, so a new bean already carries this value before any setter
     * runs.
     */
    private String charterRequirement = "0";
    private String vehicleType;
    private String transportationRequirementsText;
    private String isOftenOrder;
    private String isElectronicReceipt;
    private String isPaperReceipt;
    /**
     * Totals, weight and values are kept as text, so summing or comparing them needs parsing that
     * can fail on null, empty or non-numeric input.
     */
    private String totalUpstreamFreight;
    private String weight;
    private String paymentType;
    private String paymentTypeName;
    private String vehicleTypeName;
    private String isTeam;
    private String totalValue;
    private String allDistance;
    /**
     * The only int field of the order. When unset it reads 0, not null, so 0 cannot be told apart
     * from a missing source.
     */
    private int orderSource;
    /**
     * One entry per loading point; the adapter renders each entry as a row. It is null until set.
     */
    private List<CtmsOrderDTOListBean> ctmsOrderDTOList;
    private String receiveDriverCode;
    private String receiveDriverName;
    private String upstreamCustomerCode;
    private String upstreamCustomerName;
    /**
     * Stored as text like the other totals; nothing here keeps it in step with the
     * collection-delivery values of the details.
     */
    private String collectionDeliveryTotal;

    public String getIsElectronicReceipt() {
        return isElectronicReceipt;
    }

    public void setIsElectronicReceipt(String isElectronicReceipt) {
        this.isElectronicReceipt = isElectronicReceipt;
    }

    public String getCalculatedMethod() {
        return calculatedMethod;
    }

    public void setCalculatedMethod(String calculatedMethod) {
        this.calculatedMethod = calculatedMethod;
    }

    public String getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(String isTeam) {
        this.isTeam = isTeam;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getIsPaperReceipt() {
        return isPaperReceipt;
    }

    public void setIsPaperReceipt(String isPaperReceipt) {
        this.isPaperReceipt = isPaperReceipt;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getCharterRequirement() {
        return charterRequirement;
    }

    /**
     * Accepts null, which replaces the "0" default.
     */
    public void setCharterRequirement(String charterRequirement) {
        this.charterRequirement = charterRequirement;
    }

    public String getCollectionDeliveryTotal() {
        return collectionDeliveryTotal;
    }

    public void setCollectionDeliveryTotal(String collectionDeliveryTotal) {
        this.collectionDeliveryTotal = collectionDeliveryTotal;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public void setReceiveDriverName(String receiveDriverName) {
        this.receiveDriverName = receiveDriverName;
    }

    public String getTotalUpstreamFreight() {
        return totalUpstreamFreight;
    }

    public void setTotalUpstreamFreight(String totalUpstreamFreight) {
        this.totalUpstreamFreight = totalUpstreamFreight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsOftenOrder() {
        return isOftenOrder;
    }

    public void setIsOftenOrder(String isOftenOrder) {
        this.isOftenOrder = isOftenOrder;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getReceiveDriverCode() {
        return receiveDriverCode;
    }

    public void setReceiveDriverCode(String receiveDriverCode) {
        this.receiveDriverCode = receiveDriverCode;
    }

    public String getUpstreamCustomerCode() {
        return upstreamCustomerCode;
    }

    public void setUpstreamCustomerCode(String upstreamCustomerCode) {
        this.upstreamCustomerCode = upstreamCustomerCode;
    }

    public String getUpstreamCustomerName() {
        return upstreamCustomerName;
    }

    public void setUpstreamCustomerName(String upstreamCustomerName) {
        this.upstreamCustomerName = upstreamCustomerName;
    }

    /**
     * Never null, because the field is a primitive.
     */
    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getAllDistance() {
        return allDistance;
    }

    public void setAllDistance(String allDistance) {
        this.allDistance = allDistance;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getTransportationRequirementsText() {
        return transportationRequirementsText;
    }

    public void setTransportationRequirementsText(String transportationRequirementsText) {
        this.transportationRequirementsText = transportationRequirementsText;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<CtmsOrderDTOListBean> getCtmsOrderDTOList() {
        return ctmsOrderDTOList;
    }

    public void setCtmsOrderDTOList(List<CtmsOrderDTOListBean> ctmsOrderDTOList) {
        this.ctmsOrderDTOList = ctmsOrderDTOList;
    }

    /**
     * One loading point: who loads, their phone, where, and its coordinates, plus the details
     * delivered from it. It must stay Serializable, or serializing an order whose list holds
     * entries fails.
     */
    public static class CtmsOrderDTOListBean implements Serializable {

        private String deliveryAddress;
        private String loadingAddress;
        private String loadingAddressName;
        /**
         * Coordinates are primitive doubles, so an unset point reads 0.0 and cannot be told apart
         * from a real 0.0.
         */
        private double loadingLongitude;
        private double loadingLatitude;
        /**
         * The adapter shows a placeholder when this is null or empty.
         */
        private String loadingPeople;
        /**
         * When this is null or empty, the adapter hides the phone view of the row.
         */
        private String loadingPeoplePhone;
        /**
         * Must hold at least one entry when the adapter's add action runs, because that action
         * copies element 0.
         */
        private List<DetailListBean> detailList;

        public String getLoadingPeople() {
            return loadingPeople;
        }

        public void setLoadingPeople(String loadingPeople) {
            this.loadingPeople = loadingPeople;
        }

        public String getLoadingPeoplePhone() {
            return loadingPeoplePhone;
        }

        public void setLoadingPeoplePhone(String loadingPeoplePhone) {
            this.loadingPeoplePhone = loadingPeoplePhone;
        }

        /**
         * The adapter shows this address text in the row; loadingAddressName is kept beside it but
         * not shown by that adapter.
         */
        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public String getLoadingAddressName() {
            return loadingAddressName;
        }

        public void setLoadingAddressName(String loadingAddressName) {
            this.loadingAddressName = loadingAddressName;
        }

        public double getLoadingLongitude() {
            return loadingLongitude;
        }

        public void setLoadingLongitude(double loadingLongitude) {
            this.loadingLongitude = loadingLongitude;
        }

        public double getLoadingLatitude() {
            return loadingLatitude;
        }

        public void setLoadingLatitude(double loadingLatitude) {
            this.loadingLatitude = loadingLatitude;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        /**
         * Returns the held list itself. The adapter passes it to the inner row adapter and reads
         * element 0 of it when adding a row.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

    }

    /**
     * One cargo delivery under a loading point. It holds the cargo class, name and quantity, the
     * consignee's contact and address with coordinates, cost, distance, loading time and remark.
     * It must stay Serializable for the same reason as the loading-point bean.
     */
    public static class DetailListBean implements Serializable {
        /**
         * The code and name of the cargo class are separate fields; the adapter forwards a click
         * on the class-name view to the host, and setting both fields is left to the caller.
         */
        private String cargoLargeClassCode;
        private String cargoLargeClassName;
        private String cargoName;
        /**
         * Quantity is text, and its unit is held in the next two fields as a code and a name.
         */
        private String cargoNumber;
        private String cargoNumberCompany;
        private String cargoNumberCompanyName;
        private String collectionDelivery;
        private String deliveryName;
        private String deliveryPhone;
        private String deliveryAddress;
        private String deliveryAddressName;
        /**
         * Primitive doubles: an unset delivery point reads 0.0, just like the loading coordinates.
         */
        private double deliveryLatitude;
        private double deliveryLongitude;
        /**
         * Cost and distance are text, so any sum over details needs parsing.
         */
        private String upstreamCost;
        private String distance;
        /**
         * Kept as text in whatever format the caller supplies; nothing here checks it.
         */
        private String loadingTime;
        private String remark;
        /**
         * Defaults to false. Its accessors are isFold and setFold, so bean-style tools see a
         * property named fold, while the field itself is named isFold.
         */
        private boolean isFold = false;

        public boolean isFold() {
            return isFold;
        }

        public void setFold(boolean fold) {
            isFold = fold;
        }

        public String getCargoNumberCompanyName() {
            return cargoNumberCompanyName;
        }

        public void setCargoNumberCompanyName(String cargoNumberCompanyName) {
            this.cargoNumberCompanyName = cargoNumberCompanyName;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCargoNumber() {
            return cargoNumber;
        }

        public void setCargoNumber(String cargoNumber) {
            this.cargoNumber = cargoNumber;
        }

        public String getCargoNumberCompany() {
            return cargoNumberCompany;
        }

        public void setCargoNumberCompany(String cargoNumberCompany) {
            this.cargoNumberCompany = cargoNumberCompany;
        }

        public String getCollectionDelivery() {
            return collectionDelivery;
        }

        public void setCollectionDelivery(String collectionDelivery) {
            this.collectionDelivery = collectionDelivery;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(String deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        /**
         * Each detail has its own delivery address, separate from the deliveryAddress field of the
         * parent loading-point bean.
         */
        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public String getDeliveryAddressName() {
            return deliveryAddressName;
        }

        public void setDeliveryAddressName(String deliveryAddressName) {
            this.deliveryAddressName = deliveryAddressName;
        }

        public String getUpstreamCost() {
            return upstreamCost;
        }

        public void setUpstreamCost(String upstreamCost) {
            this.upstreamCost = upstreamCost;
        }

        /**
         * Returns 0.0 when the latitude was never set.
         */
        public double getDeliveryLatitude() {
            return deliveryLatitude;
        }

        public void setDeliveryLatitude(double deliveryLatitude) {
            this.deliveryLatitude = deliveryLatitude;
        }

        public double getDeliveryLongitude() {
            return deliveryLongitude;
        }

        public void setDeliveryLongitude(double deliveryLongitude) {
            this.deliveryLongitude = deliveryLongitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public String getCargoLargeClassCode() {
            return cargoLargeClassCode;
        }

        public void setCargoLargeClassCode(String cargoLargeClassCode) {
            this.cargoLargeClassCode = cargoLargeClassCode;
        }

        public String getCargoLargeClassName() {
            return cargoLargeClassName;
        }

        public void setCargoLargeClassName(String cargoLargeClassName) {
            this.cargoLargeClassName = cargoLargeClassName;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Accepts null; no length or content rule is applied here.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
