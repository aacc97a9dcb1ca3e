/* Stand-in for the base library com.xu.xbase (not served): request parameters (OkGo HttpParams-like), only the overloads the app calls. */
package com.xu.xbase.bases;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    /** 普通参数 */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** 文件参数 */
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, double value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, float value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }
}
