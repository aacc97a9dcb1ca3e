/*
 * Stores the application in a static field during onCreate, so code without a Context can reach
 * one. getContext returns null until onCreate has run.
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

import android.app.Application;
import android.content.Context;

/**
 * 应用，提供全局Context
 */
public class CtmsApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public static Context getContext() {
        return mContext;
    }
}
