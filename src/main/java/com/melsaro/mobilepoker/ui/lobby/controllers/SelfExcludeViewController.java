/*
 * Runs the self-exclusion form. The confirm button is enabled only while the explanation box is
 * checked and the password has at least five characters; pressing it sends a server request with
 * the password and a duration code. init must be called to look up the views and attach the
 * listeners. The Null variant skips all of this.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.SelfExcludeRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class SelfExcludeViewController {

    /**
     * Minimum password length in characters: 4 characters keep the button disabled, 5 enable it.
     */
    private static final int PASS_LENGTH_THRESHOLD = 5;

    private RadioButton oneWeekRadioButton;
    private EditText passwordEditText;
    private CheckBox explanationCheckBox;
    private Button confirmButton;

    public void init(StockActivity activity) {
        oneWeekRadioButton = activity.findViewById(R.id.oneWeekRadioButton);
        passwordEditText = activity.findViewById(R.id.passwordEditText);
        explanationCheckBox = activity.findViewById(R.id.explanationCheckBox);
        confirmButton = activity.findViewById(R.id.confirmButton);

        // Both the checkbox and the password watcher re-run the same check. Nothing sets the
        // button state at startup, so the layout's state holds until the first change.
        explanationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateConfirmButtonState());
        confirmButton.setOnClickListener(v -> sendSelfExcludeRequest());
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateConfirmButtonState() {
        // Both conditions are checked on every change, so unticking the box or deleting characters
        // disables the button again.
        if (explanationCheckBox.isChecked() && passwordEditText.getText().length() >= PASS_LENGTH_THRESHOLD) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    private void sendSelfExcludeRequest() {
        // Code 1 is sent when the one-week option is checked; any other state, including none
        // checked, sends 2.
        int duration = oneWeekRadioButton.isChecked() ? 1 : 2;
        MessageHandlerProvider.getMessageHandler().sendMessage(SelfExcludeRequest.create(passwordEditText.getText().toString(), duration));
    }

    /**
     * Its init does nothing, so no views are looked up and no listeners are attached; the
     * remaining methods are private and are never triggered.
     */
    public static class Null extends SelfExcludeViewController {

        @Override
        public void init(StockActivity activity) {
            /** Does nothing**/
        }
    }
}
