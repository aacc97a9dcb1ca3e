/* Stand-in for the base library com.xu.xbase (not served): request headers (OkGo HttpHeaders-like). */
package com.xu.xbase.bases;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    /** 没有时返回"" */
    public String get(String key) {
        String value = headersMap.get(key);
        return value == null ? "" : value;
    }

    public void clear() {
        headersMap.clear();
    }
}
