/*
 * A Callback sub-interface with the single argument-free onKillApplication.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Told that the app is being shut down; Activities close themselves.
 */
public interface KillAppCallback extends Callback {

    void onKillApplication();
}
