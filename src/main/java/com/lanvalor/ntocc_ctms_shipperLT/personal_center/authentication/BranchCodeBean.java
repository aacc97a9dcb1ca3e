/*
 * Holds a page of organisations as data.records, each with a code, group name, address and
 * telephone.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

import java.io.Serializable;
import java.util.List;

/**
 * 机构列表：data.records 一页（10条）机构，点击的一条整个传回认证页面
 */
public class BranchCodeBean {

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

    /**
     * Serializable so a picked record can travel whole in an Intent or Bundle. Any field added
     * here must be serializable too.
     */
    public static class RecordsBean implements Serializable {
        /**
         * code identifies the organisation; the other three fields are display strings.
         */
        private String code;
        private String groupName;
        private String address;
        private String telephone;

        public String getCode() {
            return code;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
