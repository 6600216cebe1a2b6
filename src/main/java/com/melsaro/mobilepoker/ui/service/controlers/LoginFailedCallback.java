/*
 * A Callback sub-interface whose single method takes an int code and a message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * Receives the raw code and text of a login related error.
 */
public interface LoginFailedCallback extends Callback {

    void onLoginFailed(int errorCode, String message);
}
