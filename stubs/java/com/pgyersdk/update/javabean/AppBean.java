/* Stand-in for the Pgyer update SDK (an outside update service): a newer build on offer; the stand-in offers none. */
package com.pgyersdk.update.javabean;

public class AppBean {
    private String releaseNote;
    private String downloadURL;

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
