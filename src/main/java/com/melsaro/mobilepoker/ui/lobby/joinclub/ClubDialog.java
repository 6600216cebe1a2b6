/*
 * Base class for the club dialog fragments. It holds the Bundle keys that dialogs and
 * ClubController share, and the callback that receives each dialog's outcome. The callback starts
 * as a no-op, so a dialog whose callback was never set ignores button clicks instead of reaching a
 * null.
 */
package com.melsaro.mobilepoker.ui.lobby.joinclub;

import android.app.Activity;
import android.os.Bundle;

import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public abstract class ClubDialog extends StockAlertDialogFragment implements Dismissable {

    /**
     * Argument key the edit dialog uses to pre-fill the description.
     */
    static final String CLUB_DESCRIPTION_ARGUMENT = "club_description_argument";
    static final String CLUB_DESCRIPTION_RESULT = "bundle_key_club_description";
    /**
     * Used both as the join dialog's result key and as the congrats and no-results dialogs'
     * argument key for the club name.
     */
    static final String CLUB_NAME_RESULT = "bundle_key_club_name";

    private ClubDialogCallback stockAlertDialogCallback = new ClubDialogCallback() {
        @Override
        public void onDismiss(State state, Dismissable dialog, Activity activity) {
            // do nothing
        }

        @Override
        public void setResult(int resultCode, Bundle data) {
            //do nothing
        }
    };

    /**
     * Replaces the no-op default. The static show and setDialogCallback methods of subclasses call
     * this.
     */
    protected void setCallback(ClubDialogCallback stockAlertDialogCallback) {
        this.stockAlertDialogCallback = stockAlertDialogCallback;
    }

    ClubDialogCallback getClubDialogCallback() {
        return stockAlertDialogCallback;
    }
}
