/*
 * Reports whether a security code login failed or succeeded.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface SecurityCodeLoginCallback extends Callback {
    void securityCodeLoginFailed();

    void securityCodeLoginSuccess();
}
