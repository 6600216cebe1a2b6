/*
 * Builds the check-in payload from the running Android device. The constructor reads build
 * properties and the secure Android id once, and Jackson maps each field to a generic "StrN" or
 * "Value2" key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckinMessageData {

    @JsonProperty("Str1")
    private String clientName;

    @JsonProperty("Str2")
    private String skinName;

    @JsonProperty("Str3")
    private String clientVersion;

    @JsonProperty("Str4")
    private String osVersion;

    @JsonProperty("Str5")
    private String deviceId;

    @JsonProperty("Value2")
    private int platformCode;

    public CheckinMessageData(Context context, int platformCode, String skinName) {
        // Joins manufacturer, a space, model, " OS:" and the SDK level number into one string.
        clientName = Build.MANUFACTURER + " " + Build.MODEL + " OS:" + Build.VERSION.SDK_INT;
        this.skinName = skinName;
        clientVersion = "2.0.15.26";
        osVersion = Build.VERSION.RELEASE;
        // The Context is used only to reach its ContentResolver for the Settings.Secure lookup
        // below.
        ContentResolver cr = context.getContentResolver();
        deviceId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        this.platformCode = platformCode;
    }
}
