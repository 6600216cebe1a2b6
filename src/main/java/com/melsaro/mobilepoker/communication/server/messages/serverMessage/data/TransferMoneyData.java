/*
 * Holds the answer to a transfer request: an error code, a text and two long amounts, all copied
 * from a generic server message by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Answer to a money transfer; value is the daily limit and value2 the amount already sent today.
 */
public class TransferMoneyData implements Serializable {

    private int errorCode;
    private String text;
    private long dailyLimit;
    private long youAlreadySent;

    public int getErrorCode() {
        return errorCode;
    }

    public String getText() {
        return text;
    }

    public long getDailyLimit() {
        return dailyLimit;
    }

    public long getYouAlreadySent() {
        return youAlreadySent;
    }

    public static TransferMoneyData getInstance(ServerMessageData data) {
        final TransferMoneyData instance = new TransferMoneyData();
        instance.errorCode = data.getErrorCode();
        instance.text = data.getText();
        // value maps to dailyLimit and value2 to youAlreadySent, so a caller that wants the amount
        // left subtracts one from the other; for example, 1000 and 300 leave 700.
        instance.dailyLimit = data.getValue();
        instance.youAlreadySent = data.getValue2();
        return instance;
    }
}
