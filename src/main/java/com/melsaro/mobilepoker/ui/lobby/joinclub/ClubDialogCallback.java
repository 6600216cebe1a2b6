/*
 * Contract between the club dialogs and their host. setResult carries a result code and a Bundle,
 * and onDismiss passes the State, the dialog as a Dismissable and the activity.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Activity;
import android.os.Bundle;

/**
 * What the club dialogs and the club info popup report back: the result data first, then how they
 * were closed.
 */
public interface ClubDialogCallback {

    void onDismiss(State state, Dismissable dialog, Activity activity);

    void setResult(int resultCode, Bundle data);

    /**
     * How a club dialog was closed; the value is passed as the result code.
     */
    enum State {
        CLOSE(0),
        JOIN(1),
        TRY_AGAIN(2),
        LEAVE(3),
        SAVE_INFO(4);

        private final int value;

        State(int value) {
            this.value = value;
        }

        /**
         * The explicit numbers, not ordinal(), are the codes, so reordering the constants keeps
         * them.
         */
        public int getValue() {
            return value;
        }
    }
}
