/*
 * Holds the logged-in player's identity and flags. The preferences are the only part that can be
 * replaced after parsing, through setPreferencesMessageData, so a changed preference set can be
 * stored on the same profile.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;

import java.io.Serializable;

/**
 * The logged-in player's profile with the preferences it carries.
 */
public class MemberProfileMessageData implements Serializable {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Username")
    private String username;
    @JsonProperty("Avatar")
    private String avatar;
    /**
     * Raw MemberStatus value; here only isVerified interprets it.
     */
    @JsonProperty("Status")
    private int status;
    @JsonProperty("ChatBan")
    private boolean chatBan;
    @JsonProperty("Preferences")
    private MemberProfilePreferencesMessageData preferencesMessageData;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChatBan() {
        return chatBan;
    }

    public MemberProfilePreferencesMessageData getPreferencesMessageData() {
        return preferencesMessageData;
    }

    public void setPreferencesMessageData(MemberProfilePreferencesMessageData preferencesMessageData) {
        this.preferencesMessageData = preferencesMessageData;
    }

    /**
     * Looks up the raw status in MemberStatus and compares the result with VERIFIED by identity,
     * which is valid for enum constants. Every other status reads as not verified.
     */
    public boolean isVerified() {
        return MemberStatus.getByValue(status) == MemberStatus.VERIFIED;
    }
}
