/*
 * A TextWatcher added by setOnKeyClickedListener passes each user edit to the listener, which
 * returns the text to show. When that text differs, the field rewrites itself through
 * setTextSafely. The settingText flag is the state the two share: it is true only during
 * setTextSafely, so the watcher skips the change made by that call and does not loop.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melsaro.mobilepoker.ui.pokerTable.controllers.GameControlsController;

/**
 * Bid field of the command bar. Typed amounts go to the seek bar listener, whose answer replaces
 * the text; amounts set by the code (setTextSafely) are not passed back to the listener.
 */
public class CustomKeyboardEditText extends AppCompatEditText {

    private boolean settingText = false;

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Numeric keyboard with a decimal point, for amounts.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * With the keyboard disabled the field only shows the amount.
     */
    public void enableKeyboard(boolean enable) {
        setFocusable(enable);
        setFocusableInTouchMode(enable);
    }

    public void setTextSafely(String text) {
        // setText runs the watchers synchronously, so the flag must be set before the call and
        // cleared after it.
        settingText = true;
        setText(text);
        settingText = false;
    }

    public void setOnKeyClickedListener(final GameControlsController.GameCommandsSeekBarListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (settingText) {
                    return;
                }
                final String typed = editable.toString();
                final String shown = listener.onTextChanged(getContext(), typed);
                // Comparing with the current text avoids a rewrite, and a cursor reset, when the
                // listener accepts the input unchanged.
                if (!shown.equals(getText().toString())) {
                    setTextSafely(shown);
                    // Moves the cursor to the end so that typing continues after the corrected
                    // amount.
                    setSelection(shown.length());
                }
            }
        });
    }
}
