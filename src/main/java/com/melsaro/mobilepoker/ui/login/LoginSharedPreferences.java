/*
 * Persists the last entered user name and password as strings in a private SharedPreferences file
 * named login_state.
 */
package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSharedPreferences {

    private static final String PREFS_NAME = "login_state";
    private static final String USER_NAME = "user_name_state";
    private static final String PASSWORD = "password_state";
    private static final String UPDATE_DIALOG = "update_dialog_state";

    /**
     * Looked up on every call rather than cached, so each method needs only a Context.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setUserName(Context context, String userName) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getUserName already returns the new value.
        prefs(context)
                .edit()
                .putString(USER_NAME, userName)
                .apply();
    }

    public String getUserName(Context context) {
        // Returns an empty string, not null, when nothing has been stored.
        return prefs(context)
                .getString(USER_NAME, "");
    }

    public void setPassword(Context context, String password) {
        prefs(context)
                .edit()
                .putString(PASSWORD, password)
                .apply();
    }

    public String getPassword(Context context) {
        return prefs(context)
                .getString(PASSWORD, "");
    }
}
