/*
 * Reports one table id with its current variant and limit as raw int codes, like those in
 * MixTableGameVariantData. Unlike that class, this update carries no bring-in.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The game a mixed table has switched to, with its stakes and place in the rotation.
 */
public class MixVariantTableData implements Serializable {

    @JsonProperty("IdTable")
    private int tableId;
    @JsonProperty("CurrentVariant")
    private int currentVariant;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    /**
     * An int here, while HandData keeps hand numbers as a long.
     */
    @JsonProperty("HandNumber")
    private int handNumber;
    @JsonProperty("RotateEvery")
    private int rotateEvery;
    /**
     * Kept as a raw int beside RotateEvery; this class does not compute when the next switch
     * happens.
     */
    @JsonProperty("RotateIndex")
    private int rotateIndex;

    public int getTableId() {
        return tableId;
    }

    public int getCurrentVariant() {
        return currentVariant;
    }

    public int getLimit() {
        return limit;
    }

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public int getRotateEvery() {
        return rotateEvery;
    }

    public int getRotateIndex() {
        return rotateIndex;
    }
}
