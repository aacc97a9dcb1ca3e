/* Stand-in for the base library com.xu.xbase (not served): the answer envelope {status, msg}. */
package com.xu.xbase.bases;

public class BaseBean {
    public int status;
    public String msg;
}
