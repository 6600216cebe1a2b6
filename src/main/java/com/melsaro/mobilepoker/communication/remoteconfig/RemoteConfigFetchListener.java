/*
 * Callback that RemoteConfig invokes when a remote fetch attempt finishes, whether it succeeded or
 * not.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

public interface RemoteConfigFetchListener {
    void onFetchComplete();
}
