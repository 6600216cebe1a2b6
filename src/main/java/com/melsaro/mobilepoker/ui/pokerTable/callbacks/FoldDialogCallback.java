package com.melsaro.mobilepoker.ui.pokerTable.callbacks;

/**
 * Callback for managing the player's fold and check button click events.
 */

public interface FoldDialogCallback {

    /**
     * Sends nothing itself; the implementer decides what a fold or check click does.
     */
    void fold();
    void check();
}
