/* Stand-in for the Pgyer update SDK (an outside update service): told how a download goes. */
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... values);
}
