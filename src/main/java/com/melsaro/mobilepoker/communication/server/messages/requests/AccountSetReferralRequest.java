/*
 * Immutable request created only through create, which hands the club name straight to the private
 * constructor; the superclass is given the ACCOUNT_SET_REFERRAL type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Joins the named club, or leaves it when the name is empty; the name goes out under Str1.
 */
public class AccountSetReferralRequest extends MessageRequest {

    /**
     * Stored exactly as passed, so an empty or null name is sent as it is.
     */
    @JsonProperty("Str1")
    private final String clubName;

    public static MessageRequest create(String clubName) {
        return new AccountSetReferralRequest(clubName);
    }

    private AccountSetReferralRequest(String clubName) {
        super(RequestType.ACCOUNT_SET_REFERRAL.getValue());
        this.clubName = clubName;
    }
}
