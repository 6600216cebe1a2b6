/*
 * A Callback sub-interface with the single onAppReady notice.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Told once the server reports that the logged in app is ready to use.
 */
public interface AppIsReadyCallback extends Callback {

    void onAppReady();
}
