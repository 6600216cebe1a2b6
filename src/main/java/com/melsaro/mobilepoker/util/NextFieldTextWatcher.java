/*
 * Moves input focus to the next field once the watched text reaches a set length; the two other
 * TextWatcher callbacks do nothing.
 */
package com.melsaro.mobilepoker.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class NextFieldTextWatcher implements TextWatcher {
    private EditText mEditText;
    private int mThreshold;

    public NextFieldTextWatcher(int threshold, EditText editText) {
        mThreshold = threshold;
        mEditText = editText;
    }

    /**
     * Once the text reaches mThreshold characters, focus goes to the view found to the right of
     * mEditText, if there is one.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() >= mThreshold) {
            View nextControl = mEditText.focusSearch(View.FOCUS_RIGHT);
            if (nextControl != null) {
                nextControl.requestFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
