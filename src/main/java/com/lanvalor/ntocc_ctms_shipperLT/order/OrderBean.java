/*
 * Maps the order list response and turns each record into a node tree for the list adapters. A
 * RecordsBean is the root: getChildNode copies its address list once into child rows, and
 * getFooterNode builds one RootFooterNode from four of its fields. Both results are cached in
 * transient fields, so later calls return the same objects. isCheck is a separate local flag, and
 * nothing here ties it to the expanded state.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表 (ORDER_LIST_URL): each record is a node of the order list, its addresses the child rows and a
 * RootFooterNode (freight and buttons) after them.
 */
public class OrderBean {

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

    public static class RecordsBean extends BaseExpandNode implements NodeFooterImp {
        private String code;
        private String gmtCreated;
        private String loadingAddressName;
        private String loadingAddress;
        private String deliveryAddressName;
        private String deliveryAddress;
        private String isCancel;
        private String isFinished;
        private String status;
        private String paymentType;
        private String isPayed;
        private String isMonthlyKnots;
        private String totalUpstreamFreight;
        private String isShowPay;
        private String canCancel;
        private DriverBean driver;
        /**
         * Must be non-null before getChildNode is first called, because the ArrayList copy
         * constructor throws NullPointerException on null.
         */
        private List<AddressBean> address;
        // 本地状态：地址是否展开
        private transient boolean isCheck;
        /**
         * Cached copy of address. After the first call, changes to address no longer reach the
         * list, and changes the adapter makes to this list do not touch address.
         */
        private transient List<BaseNode> childNode;
        /**
         * Built once from code, totalUpstreamFreight, isShowPay and canCancel. The record has no
         * setters for these, so the cached footer cannot go stale through this class.
         */
        private transient RootFooterNode footerNode;

        public RecordsBean() {
            // 地址默认收起，与未勾选的 check_order 一致
            setExpanded(false);
        }

        @Override
        public List<BaseNode> getChildNode() {
            if (childNode == null) {
                // A copy is needed because List<AddressBean> is not a List<BaseNode> in Java
                // generics. The copy holds the same AddressBean objects.
                childNode = new ArrayList<>(address);
            }
            return childNode;
        }

        @Override
        public BaseNode getFooterNode() {
            if (footerNode == null) {
                // The footer receives the four values rather than the record, so it carries its
                // own order code.
                footerNode = new RootFooterNode(code, totalUpstreamFreight, isShowPay, canCancel);
            }
            return footerNode;
        }

        public String getCode() {
            return code;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getLoadingAddressName() {
            return loadingAddressName;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public String getDeliveryAddressName() {
            return deliveryAddressName;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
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

        public DriverBean getDriver() {
            return driver;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        /**
         * Only stores the flag. It does not call setExpanded, so the caller must expand or
         * collapse the node separately.
         */
        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * Driver summary. score and orderNum are strings, so callers must parse them if they need
     * numbers.
     */
    public static class DriverBean {
        private String code;
        private String photo;
        private String name;
        private String score;
        private String orderNum;
        private String phone;

        public String getCode() {
            return code;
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

        public String getPhone() {
            return phone;
        }
    }

    /** 装货地 (isDelivery 0) 或卸货地 */
    public static class AddressBean extends BaseNode {
        /**
         * An int, unlike the string flags elsewhere, so compare it with == rather than equals.
         */
        private int isDelivery;
        private String addressName;
        private String address;

        @Override
        public List<BaseNode> getChildNode() {
            // Null marks the address as a leaf with no child rows of its own.
            return null;
        }

        public int getIsDelivery() {
            return isDelivery;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddress() {
            return address;
        }
    }

    /** 订单底部：运费与支付、取消、再来一单、详情按钮 */
    public static class RootFooterNode extends BaseNode {
        /**
         * The final fields make the footer immutable. A changed order would need a new
         * RootFooterNode, which RecordsBean does not build while it holds a cached one.
         */
        private final String code;
        private final String totalUpstreamFreight;
        private final String isShowPay;
        private final String canCancel;

        public RootFooterNode(String code, String totalUpstreamFreight, String isShowPay, String canCancel) {
            this.code = code;
            this.totalUpstreamFreight = totalUpstreamFreight;
            this.isShowPay = isShowPay;
            this.canCancel = canCancel;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Null marks the footer as a leaf.
            return null;
        }

        public String getCode() {
            return code;
        }

        public String getTotalUpstreamFreight() {
            return totalUpstreamFreight;
        }

        public String getIsShowPay() {
            return isShowPay;
        }

        public String getCanCancel() {
            return canCancel;
        }
    }
}
