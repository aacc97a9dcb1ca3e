/*
 * Holds the picture reply: a list of named groups, each carrying its own list of image strings.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.view_picture;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片 (VIEW_PICTURE_URL): named groups of pictures
 */
public class ViewPictureBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Declared as ArrayList rather than List, so callers get the concrete list type without a
         * cast.
         */
        private ArrayList<String> imageList;

        public String getName() {
            return name;
        }

        public ArrayList<String> getImageList() {
            return imageList;
        }
    }
}
