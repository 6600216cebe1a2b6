/*
 * Holds the rotation plan of one mixed table: an ordered list of games and a hand count.
 * MixVariantTableData carries a matching RotateEvery and a RotateIndex for the live position.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The games a mixed table rotates through, and after how many hands it rotates.
 */
public class MixTableDetailsData implements Serializable {

    @JsonProperty("IdTable")
    private int tableId;
    @JsonProperty("RotateEvery")
    private int rotateEvery;
    @JsonProperty("Tables")
    private List<MixTableGameVariantData> tables;

    public int getTableId() {
        return tableId;
    }

    public int getRotateEvery() {
        return rotateEvery;
    }

    public List<MixTableGameVariantData> getTables() {
        return tables;
    }
}
