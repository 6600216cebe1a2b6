/*
 * A Callback sub-interface; isForce is passed along with the download link.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Asked to offer a new install of the app from the given link.
 */
public interface ReinstallCallback extends Callback {

    void onReinstall(String apkDownloadLink, boolean isForce);
}
