/*
 * Jackson maps the rakeback status of one player in one currency, and no field has a setter, so
 * nothing changes after parsing. Percentages are doubles and amounts are longs, so mixing the two
 * needs a conversion.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The player's rakeback level in one currency and the progress to the next level.
 */
public class PlayerLevelStatusData implements Serializable {

    @JsonProperty("PlayerId")
    private int playerId;
    @JsonProperty("CurrencyId")
    private int currencyId;
    @JsonProperty("Level")
    private int level;
    /**
     * An int kept apart from the amount fields; nothing here derives it from CurrentLevelAmount
     * and NextLevelAmount.
     */
    @JsonProperty("Progress")
    private int progress;
    @JsonProperty("RewardPercentage")
    private double rewardPercentage;
    @JsonProperty("RewardPercentageNextLevel")
    private double rewardPercentageNextLevel;
    /**
     * Only the raw thresholds around the current level are stored. Any remaining amount to the
     * next level has to be computed by the reader.
     */
    @JsonProperty("CurrentLevelAmount")
    private long currentLevelAmount;
    @JsonProperty("NextLevelAmount")
    private long nextLevelAmount;
    /**
     * Paid and earned totals are separate fields, and nothing here relates one to the other.
     */
    @JsonProperty("RakebackPaidAmount")
    private long rakebackPaidAmount;
    @JsonProperty("TotalRakebackEarned")
    private long totalRakebackEarned;

    public int getPlayerId() {
        return playerId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getLevel() {
        return level;
    }

    public int getProgress() {
        return progress;
    }

    public double getRewardPercentage() {
        return rewardPercentage;
    }

    public double getRewardPercentageNextLevel() {
        return rewardPercentageNextLevel;
    }

    public long getCurrentLevelAmount() {
        return currentLevelAmount;
    }

    public long getNextLevelAmount() {
        return nextLevelAmount;
    }

    public long getRakebackPaidAmount() {
        return rakebackPaidAmount;
    }

    public long getTotalRakebackEarned() {
        return totalRakebackEarned;
    }
}
