package com.melsaro.mobilepoker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.melsaro.cvapoker";
    public static final String BUILD_TYPE = "release";
    public static final String APP_NAME = "Sample Cardroom";
    public static final String APP_VERSION = "2.0.15.26";
    public static final int VERSION_CODE = 2001526;
    public static final String VERSION_NAME = APP_VERSION + " " + APP_NAME;
}
