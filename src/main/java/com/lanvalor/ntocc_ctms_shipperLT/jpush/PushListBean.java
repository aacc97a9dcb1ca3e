/*
 * Serializable wrapper for the list of stored push entries, converted to and from JSON in shared
 * preferences.
 */
package com.lanvalor.ntocc_ctms_shipperLT.jpush;

import java.io.Serializable;
import java.util.List;

public class PushListBean implements Serializable {
    private List<PushBean> pushJson;

    public List<PushBean> getPushJson() {
        return pushJson;
    }

    public void setPushJson(List<PushBean> pushJson) {
        this.pushJson = pushJson;
    }
}
