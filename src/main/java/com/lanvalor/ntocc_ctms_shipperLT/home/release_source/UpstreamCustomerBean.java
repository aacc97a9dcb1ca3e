/*
 * Upstream customer list. Unlike the paged responses, data is a bare array, and each entry pairs a
 * customer code with a name.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import java.util.List;

/**
 * 上游客户列表：data 直接是客户数组，每项有编码和名称。
 */
public class UpstreamCustomerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
