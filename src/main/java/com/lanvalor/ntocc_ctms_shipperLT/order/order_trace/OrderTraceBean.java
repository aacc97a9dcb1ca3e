/*
 * Holds the node-trace reply: a list of entries, each with a text and a creation time, both kept
 * as plain strings.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.order_trace;

import java.util.List;

/**
 * 节点跟踪 (ORDER_TRACE_URL), newest first
 */
public class OrderTraceBean {

    /**
     * Stays null unless the reply is parsed by reflection, since the class declares no setter or
     * constructor.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String gmtCreated;

        public String getContent() {
            return content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
