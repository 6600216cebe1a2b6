/*
 * Runs password recovery in two steps through a security code login. The search button checks the
 * network and a non-empty email, sends an AccountRequestSecurityCodeRequest to the server, and
 * swaps the email form for the code form. The confirm button then sends a local SECURITY_CODE
 * login built from the same email and the typed code, behind an indeterminate authenticating
 * dialog. The result comes back through SecurityCodeLoginCallback: success opens the lobby, and
 * failure cancels the dialog and shows a toast.
 */
package com.melsaro.mobilepoker.ui.forgotPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountRequestSecurityCodeRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.service.controlers.SecurityCodeLoginCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class ForgotPasswordActivity extends StockActivity implements SecurityCodeLoginCallback {
    private TextView forgotPassTitle;
    private EditText email;
    private View emailContainer;
    private LinearLayout securityCodeLayout;
    private EditText securityCodeEditText;

    public static Intent createForgotPasswordActivityIntent(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        // With SINGLE_TOP, starting this activity while it is already on top of the task reuses
        // that instance instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the base class's onCreate already sees the login
        // check disabled.
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.forgot_password_layout;
    }

    @Override
    public void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initViews(screenOrientation, savedInstanceState);

        forgotPassTitle = (TextView) findViewById(R.id.forgotPassTitle);
        securityCodeLayout = (LinearLayout) findViewById(R.id.securityCodeLayout);

        forgotPassTitle.setText(getString(R.string.provide_email_for_reset_instructions));

        email = (EditText) findViewById(R.id.forgotPassEmail);
        securityCodeEditText = (EditText) findViewById(R.id.securityCodeEditText);

        AppCompatButton confirmSecurityCodeButton = (AppCompatButton) findViewById(R.id.confirmSecurityCodeButton);
        emailContainer = findViewById(R.id.forgotPasswordContainerEmail);
        confirmSecurityCodeButton.setOnClickListener(view -> attemptLogin());

        Button searchButton = (Button) findViewById(R.id.forgotPassSearch);
        // Only emptiness is checked, so any non-empty text, even one that is not an email address,
        // is sent as the address.
        searchButton.setOnClickListener(view -> {
            AndroidUtil.hideSoftKeyboard(this);
            if (AndroidUtil.isNetworkAvailable(this)) {
                if (TextUtils.isEmpty(email.getText().toString())) {
                    Toast.makeText(this, R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
                } else {
                    // The email container is only hidden, so the field keeps its text, which
                    // attemptLogin reads again for the login request.
                    AndroidUtil.hideView(emailContainer);
                    AndroidUtil.showView(securityCodeLayout);
                    securityCodeEditText.requestFocus();
                    // The request is sent through the server message handler and nothing waits for
                    // a reply here; the screen moves to the code step right away.
                    MessageHandlerProvider.getMessageHandler().sendMessage(AccountRequestSecurityCodeRequest.create(email.getText().toString()));
                    forgotPassTitle.setText(R.string.check_email_and_verify_account);
                }
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Without a network it shows the no-network dialog and returns before the progress dialog
     * appears, so nothing is left to cancel.
     */
    private void attemptLogin() {
        AndroidUtil.hideSoftKeyboard(this);
        if (!AndroidUtil.isNetworkAvailable(this)) {
            AlertDialogFactory.showDialog(this, "com.melsaro.mobilepoker.util.AlertDialogFactory.no_network", getSupportFragmentManager());
            return;
        }
        // This dialog stays up until onLoginFailed cancels it; the success path here starts the
        // lobby without cancelling it.
        AlertDialogFragment.createIndeterminate(this, getResources().getString(R.string.authenticating),
                AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
        // The code text is sent as typed, including empty, together with the email from the first
        // step.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalLoginRequest.create(
                        email.getText().toString(),
                        securityCodeEditText.getText().toString(),
                        LoginMessageData.LoginType.SECURITY_CODE));
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void securityCodeLoginSuccess() {
        LobbyActivity.startActivity(this);
    }

    @Override
    public void securityCodeLoginFailed() {
        String failMessage = getString(R.string.wrong_security_code);
        onLoginFailed(failMessage);
    }

    private void onLoginFailed(String message) {
        // Cancelled by the same AUTHENTICATING type that attemptLogin used to create it, so the
        // two calls must keep matching types.
        AlertDialogFragment.cancelIndeterminate(this, AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
