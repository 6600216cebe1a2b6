/*
 * Immutable set of flags that tell the lobby drawer whether to show the self-exclude, about and
 * change-skin entries; the values are fixed in the constructor.
 */
package com.melsaro.mobilepoker.model;

public class LobbyDrawerSettings {

    private final boolean showSelfExclude;
    private final boolean showAbout;
    private final boolean showChangeSkin;

    public LobbyDrawerSettings(boolean showSelfExclude, boolean showAbout, boolean showChangeSkin) {
        this.showSelfExclude = showSelfExclude;
        this.showAbout = showAbout;
        this.showChangeSkin = showChangeSkin;
    }

    public boolean isShowSelfExclude() {
        return showSelfExclude;
    }

    public boolean isShowAbout() {
        return showAbout;
    }

    public boolean isShowChangeSkin() {
        return showChangeSkin;
    }
}
