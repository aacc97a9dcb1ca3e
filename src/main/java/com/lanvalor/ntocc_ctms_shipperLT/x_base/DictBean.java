/*
 * Dictionary response: data has one entry per requested type in request order, each with a list of
 * code and name pairs, so the second type's items are at data.get(1).getDictList().
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

import java.util.List;

/**
 * 字典，data按请求的types顺序
 */
public class DictBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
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
