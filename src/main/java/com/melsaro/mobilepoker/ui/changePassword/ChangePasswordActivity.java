/*
 * Lets the user set a new password by typing it twice. The confirm button hides the keyboard,
 * checks the network, then checks the two entries. If both checks pass, it sends an account
 * change-password request through the shared message handler and closes the screen. The base
 * StockActivity hooks below supply the layout for each orientation, the title and the theme.
 */
package com.melsaro.mobilepoker.ui.changePassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountChangePasswordRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class ChangePasswordActivity extends StockActivity {

    /**
     * Shortest password accepted: a four-character entry is rejected and a five-character entry
     * passes.
     */
    private static final int MIN_PASS_LENGTH = 5;
    private EditText password;
    private EditText confirmPassword;

    public static Intent createStartIntent(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        // With SINGLE_TOP, launching while this screen is already on top of the task reuses that
        // instance instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void initViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initViews(orientation, savedInstanceState);

        password = (EditText) findViewById(R.id.changeNewPassword);
        confirmPassword = (EditText) findViewById(R.id.changeConfirmPassword);

        Button confirm = (Button) findViewById(R.id.changeConfirm);

        confirm.setOnClickListener(v -> {
            AndroidUtil.hideSoftKeyboard(ChangePasswordActivity.this);
            // Connectivity is checked before the fields, so an offline user sees only the
            // no-connection toast, even when the input is also invalid.
            if (!AndroidUtil.isNetworkAvailable(ChangePasswordActivity.this)) {
                Toast.makeText(ChangePasswordActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rejects empty input, input shorter than MIN_PASS_LENGTH, and entries that differ:
            // "abcd"/"abcd" fails on length and "abcde"/"abcdf" fails on match.
            if (TextUtils.isEmpty(password.getText().toString())
                    || password.getText().toString().length() < MIN_PASS_LENGTH
                    || !password.getText().toString().equals(confirmPassword.getText().toString())) {
                Toast.makeText(ChangePasswordActivity.this, R.string.password_not_match_requirements, Toast.LENGTH_SHORT).show();
                return;
            }

            // The screen closes right after sending, without waiting for a reply;
            // ErrorViewController has toasts for CHANGE_PASSWORD_SUCCESS and CHANGE_PASSWORD_FAIL.
            MessageHandlerProvider.getMessageHandler().sendMessage(AccountChangePasswordRequest.create(password.getText().toString()));
            finish();
        });
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Every landscape variant gets the landscape layout; all other orientations get the
        // portrait one.
        return orientation.isAnyLandscape() ? R.layout.landscape_change_password_layout  :
                R.layout.portrait_change_password_layout;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

}
