/*
 * One entry of a rotation list. Variant and limit are raw int codes, and blind, ante and bring-in
 * are long amounts. Any amount absent from the JSON reads 0.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One game of a mixed table with its stakes.
 */
public class MixTableGameVariantData implements Serializable {

    @JsonProperty("Variant")
    private int variant;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("BringIn")
    private long bringIn;

    public int getVariant() {
        return variant;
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

    public long getBringIn() {
        return bringIn;
    }
}
