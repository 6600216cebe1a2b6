/*
 * Carries a member's table preferences (auto-muck, jump to table, run it twice), notes keyed by
 * integer, and a type code. Jackson maps them, and plain getters and setters expose them. It
 * extends BaseObject and is Serializable.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class MemberProfilePreferencesMessageData extends BaseObject implements Serializable {

    @JsonProperty(value = "AutoMuck")
    boolean autoMuck;
    @JsonProperty(value = "JumpToTable")
    boolean jumpToTable;
    @JsonProperty(value = "RunItTwice")
    boolean runItTwice;
    /**
     * A LinkedHashMap keeps the notes in insertion order; the field is null until it is set or
     * read from JSON.
     */
    @JsonProperty(value = "PlayerNotes")
    LinkedHashMap<Integer, String> playerNotes;
    @JsonProperty(value = "Type")
    int type;

    public boolean isRunItTwice() {
        return runItTwice;
    }

    public void setRunItTwice(boolean runItTwice) {
        this.runItTwice = runItTwice;
    }

    public boolean isAutoMuck() {
        return autoMuck;
    }

    public void setAutoMuck(boolean autoMuck) {
        this.autoMuck = autoMuck;
    }

    public boolean isJumpToTable() {
        return jumpToTable;
    }

    public void setJumpToTable(boolean jumpToTable) {
        this.jumpToTable = jumpToTable;
    }

    /**
     * Returns the stored map itself, so a caller's edits change this object's notes.
     */
    public LinkedHashMap<Integer, String> getPlayerNotes() {
        return playerNotes;
    }

    public void setPlayerNotes(LinkedHashMap<Integer, String> playerNotes) {
        this.playerNotes = playerNotes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
