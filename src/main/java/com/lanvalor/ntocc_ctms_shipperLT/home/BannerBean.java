/*
 * Read-only model of the home banner response. Each record gives a picture, a link and a title,
 * and any part missing from the response stays null.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home;

import java.util.List;

/**
 * 首页轮播图：{data:{records:[{img, url, title}]}}
 */
public class BannerBean {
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

    public static class RecordsBean {
        private String img;
        private String url;
        private String title;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
