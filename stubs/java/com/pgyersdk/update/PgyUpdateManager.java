/*
 * Stand-in for the Pgyer update SDK. The update service can't be had: register() answers checkUpdateFailed on the
 * main thread, a download fails, and there is nothing to install.
 */
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class PgyUpdateManager {
    private static DownloadFileListener sDownloadListener;

    public static class Builder {
        private UpdateManagerListener mListener;
        private DownloadFileListener mDownloadListener;

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            mDownloadListener = listener;
            return this;
        }

        public void register() {
            sDownloadListener = mDownloadListener;
            final UpdateManagerListener listener = mListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(
                        () -> listener.checkUpdateFailed(new IOException("更新服务不可用")));
            }
        }
    }

    public static void downLoadApk(String url) {
        if (sDownloadListener != null) {
            sDownloadListener.downloadFailed();
        }
    }

    /** No installer here: nothing is ever downloaded. */
    public static void installApk(File file) {
    }
}
