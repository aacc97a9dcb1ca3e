/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.lanvalor.ntocc_ctms_shipperLT.permission.JPUSH_MESSAGE";
    }
}
