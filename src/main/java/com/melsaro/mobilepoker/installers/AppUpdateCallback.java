/*
 * A single optional hook, called when an app update download finishes.
 */
package com.melsaro.mobilepoker.installers;

/**
 * Told when the downloaded app update is ready to install; empty by default.
 */
public interface AppUpdateCallback {

    default void onDownloadComplete(boolean force) {
    }
}
