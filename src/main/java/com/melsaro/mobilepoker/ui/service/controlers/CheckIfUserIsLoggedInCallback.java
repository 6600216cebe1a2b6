/*
 * Receives the connection's login status after a check-if-logged-in request.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;

public interface CheckIfUserIsLoggedInCallback extends Callback {
    public void onCheckIfUserIsLoggedInResponse(PokerConnectionImpl.LoginStatus loginStatus);
}
