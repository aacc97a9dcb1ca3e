/* Stand-in for the base library com.xu.xbase (not served): the callbacks of a request, chosen by its code. */
package com.xu.xbase.bases;

public interface BaseView<T> {
    /** code 200 */
    void success(T data);

    /** code 201 */
    void refresh(T data);

    /** code 202 */
    void loadMore(T data);

    /** 请求失败 */
    void failed(String msg);

    /** 其他code */
    void others(T data, int code);
}
