/*
 * Shows the sign-up page in the shared web view screen, taking its URL from the settings delivered
 * once the game service connects.
 */
package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

public class SignUpWebActivity extends WebViewActivity {

    public static Intent createStartIntent(Context context) {
        return new Intent(context, SignUpWebActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set while the base class's creation
        // runs.
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.sign_up);
    }

    @Override
    protected void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The URL comes from the connected service's settings, so the page cannot be loaded
        // earlier, in onCreate.
        loadWebView(pokerData.getSettings().getWebSignUpUrl());
    }
}
