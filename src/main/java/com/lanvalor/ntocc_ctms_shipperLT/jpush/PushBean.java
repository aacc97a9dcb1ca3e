/*
 * Stores one push as serializable strings. Every field is get-only except content, which a caller
 * sets apart from the other values.
 */
package com.lanvalor.ntocc_ctms_shipperLT.jpush;

import java.io.Serializable;

/**
 * 一条推送：通知的自定义参数（notificationExtras）加上通知内容
 */
public class PushBean implements Serializable {
    /**
     * "1" 系统消息，"0" 业务消息
     */
    private String isSystem;
    /**
     * 业务类型，如 "2005"（订单）
     */
    private String type;
    /**
     * 业务参数，如订单编号
     */
    private String params;
    /**
     * The push time is kept as an unparsed string.
     */
    private String pushTime;
    private String content;

    public String getIsSystem() {
        return isSystem;
    }

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Replaces only the text; the type and parameters stay as they were.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
