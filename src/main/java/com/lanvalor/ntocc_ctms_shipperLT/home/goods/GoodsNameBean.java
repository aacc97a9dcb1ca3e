/*
 * Model of the goods type list. The parsed records and total sit alongside a selection set that is
 * set only in code and never comes from or goes back to the response.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.goods;

import java.util.List;
import java.util.Set;

/**
 * 货物类型：{data:{total, records:[{code, name}]}}；select 只在本地记录选中的标签
 */
public class GoodsNameBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is a primitive and reads 0 when absent.
         */
        private int total;
        private List<RecordsBean> records;
        /**
         * transient keeps this field out of Java serialization, and Gson skips transient fields by
         * default. It stays null until setSelect is called.
         */
        private transient Set<Integer> select;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public Set<Integer> getSelect() {
            return select;
        }

        public void setSelect(Set<Integer> select) {
            this.select = select;
        }
    }

    public static class RecordsBean {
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
