/*
 * Built from a generic ServerMessageData rather than parsed directly: getInstance copies three of
 * its fields into named ones. Value and club name can be changed later through setters; message is
 * fixed once created.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * The server's answer to a club referral request, taken from a ServerMsg item.
 */
public class AccountSetReferralData implements Serializable {

    private long value;
    private String clubName;
    private String message;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Value holds the result code, Text the server message and Text2 the club name.
     */
    public static AccountSetReferralData getInstance(ServerMessageData data) {
        // Uses the implicit no-argument constructor. Nothing is validated, so null texts in data
        // stay null.
        AccountSetReferralData result = new AccountSetReferralData();
        result.value = data.getValue();
        result.message = data.getText();
        result.clubName = data.getText2();
        return result;
    }
}
