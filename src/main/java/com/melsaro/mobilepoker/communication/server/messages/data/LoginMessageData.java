/*
 * Login request body. The constructor routes the secret by LoginType and fills deviceName from
 * build properties, and Jackson sends the four fields as "Str1" to "Str4".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.os.Build;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginMessageData {

    public enum LoginType {
        PASSWORD,
        TOKEN,
        SECURITY_CODE
    }

    @JsonProperty("Str1")
    String username;
    @JsonProperty("Str2")
    String password;
    @JsonProperty("Str3")
    String deviceName;
    @JsonProperty("Str4")
    String securityCode;

    public LoginMessageData(String username, String pass, LoginType loginType) {
        this.username = username;
        // PASSWORD puts pass in password and SECURITY_CODE puts it in securityCode. TOKEN matches
        // no case, so its pass is stored nowhere and both fields stay null.
        switch (loginType) {
            case PASSWORD:
                password = pass;
                break;
            case SECURITY_CODE:
                securityCode = pass;
                break;
        }

        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
