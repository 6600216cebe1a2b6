/*
 * Callbacks for one download started through PokerDownloadManger: an already-running notice,
 * progress changes, completion with the file path and content Uri, or cancellation.
 */
package com.melsaro.mobilepoker.downloader;

import android.net.Uri;

/**
 * Listener of one PokerDownloadManger download.
 */
public interface DownloadProgress {

    /**
     * The download was already running; resumeDownloadOnWifi is whether it was started silently.
     */
    void downloadAlreadyInProgress(boolean resumeDownloadOnWifi);

    void onProgressChanged(int progress);

    void onComplete(String filePath, Uri uri);

    void onCancel();
}
