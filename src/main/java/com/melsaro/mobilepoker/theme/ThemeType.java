/*
 * Picked per screen through StockActivity's getThemeType override.
 */
package com.melsaro.mobilepoker.theme;

/**
 * Whether a screen shows the toolbar as its action bar.
 */
public enum ThemeType {
    THEME_WITH_ACTION_BAR, THEME_NO_ACTION_BAR
}
