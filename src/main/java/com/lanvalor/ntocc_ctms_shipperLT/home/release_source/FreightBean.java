/*
 * Holds a response made of a message, an integer status and a data payload. Its price and distance
 * entries are nested two levels deep as lists of lists. Callers read status and msg from the outer
 * bean, then walk the inner lists of data for each priced option. The beans only store values and
 * do no checks or parsing.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import java.io.Serializable;
import java.util.List;

public class FreightBean implements Serializable {

    private String msg;
    /**
     * A primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * Null until set, so readers must handle a response that carries no payload.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public static class DataBean {
        /**
         * The outer list holds groups and each inner list holds the PriceListBean entries of one
         * group; either level is null until set.
         */
        private List<List<PriceListBean>> priceList;
        /**
         * Distances are kept as strings, so any arithmetic on them needs the caller to parse them
         * first.
         */
        private List<List<String>> distanceList;


        public List<List<String>> getDistanceList() {
            return distanceList;
        }

        public void setDistanceList(List<List<String>> distanceList) {
            this.distanceList = distanceList;
        }

        public List<List<PriceListBean>> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<List<PriceListBean>> priceList) {
            this.priceList = priceList;
        }

        public static class PriceListBean {

            private String calculatedMethodInfo;
            private String calculatedMethod;
            /**
             * The total price is text. This field name starts with a capital letter, unlike its
             * siblings, while its accessors keep the getAllTotalPrice form.
             */
            private String AllTotalPrice;

            public String getCalculatedMethodInfo() {
                return calculatedMethodInfo;
            }

            public void setCalculatedMethodInfo(String calculatedMethodInfo) {
                this.calculatedMethodInfo = calculatedMethodInfo;
            }

            public String getCalculatedMethod() {
                return calculatedMethod;
            }

            public void setCalculatedMethod(String calculatedMethod) {
                this.calculatedMethod = calculatedMethod;
            }

            public String getAllTotalPrice() {
                return AllTotalPrice;
            }

            public void setAllTotalPrice(String AllTotalPrice) {
                this.AllTotalPrice = AllTotalPrice;
            }
        }

    }
}
