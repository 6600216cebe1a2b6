package com.melsaro.mobilepoker.ui.lobby.joinclub;

/**
 * Lets a callback close whichever dialog or popup reported an outcome.
 */
public interface Dismissable {
    void dismiss();
}
