/*
 * Writes long text to the debug log in pieces.
 */
package com.melsaro.mobilepoker.util;

import android.util.Log;

public class LoggingUtil {
    /**
     * Splits into 2048-character chunks, e.g. 5000 characters log as 2048, 2048 and 904; an empty
     * string logs nothing, and string must not be null.
     */
    public static void log(String TAG, String string) {
        for (int i = 0; i < string.length(); i += 2048) {
            Log.d(TAG, string.substring(i, Math.min(string.length(), i + 2048)));
        }
    }
}
