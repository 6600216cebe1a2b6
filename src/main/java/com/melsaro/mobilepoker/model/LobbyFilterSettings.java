/*
 * Holds one flag, set at construction, that says whether the lobby filter shows privacy.
 */
package com.melsaro.mobilepoker.model;

public class LobbyFilterSettings {

    private boolean showPrivacy;

    public LobbyFilterSettings(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public boolean isShowPrivacy() {
        return showPrivacy;
    }
}
