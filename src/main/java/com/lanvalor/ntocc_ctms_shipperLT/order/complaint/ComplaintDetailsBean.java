/*
 * Maps a single complaint's details: data holds the complaint's fields, its handling state and
 * result, and a list of image strings.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import java.util.ArrayList;

/**
 * 投诉详情 (COMPLAINT_DETAILS_URL)
 */
public class ComplaintDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String type;
        private String driverName;
        private String relationNumber;
        private String content;
        private String occurrenceTime;
        /**
         * isHandle, handleIdea and satisfy are separate strings. Nothing here checks that a
         * handling idea exists only for a handled complaint.
         */
        private String isHandle;
        private String handleIdea;
        private String satisfy;
        /**
         * Declared as ArrayList rather than List, so callers receive the concrete type.
         */
        private ArrayList<String> imageList;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getRelationNumber() {
            return relationNumber;
        }

        public String getContent() {
            return content;
        }

        public String getOccurrenceTime() {
            return occurrenceTime;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public String getHandleIdea() {
            return handleIdea;
        }

        public String getSatisfy() {
            return satisfy;
        }

        /**
         * Returns the stored list itself, so changes the caller makes alter this bean's list.
         */
        public ArrayList<String> getImageList() {
            return imageList;
        }
    }
}
