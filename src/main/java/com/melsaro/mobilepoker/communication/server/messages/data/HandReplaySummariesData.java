/*
 * Answers the TableSummariesData contract for a hand replay with fixed values. It reports no tip,
 * password, ante, straddle or hi-lo, gives -1 for blind, type and variant, and id -11, and always
 * counts the user as seated. Only name, maxSeats and currencyId are stored. Every other setter and
 * update ignore their input, so the fixed answers never change.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

public class HandReplaySummariesData implements TableSummariesData<HandReplaySummariesData> {

    private int currencyId;
    private String name = "Hand-Replay";
    private int maxSeats = 10;

    @Override
    public boolean canTip() {return false;}

    @Override
    public long getAnte() {return 0;}

    @Override
    public long getBlind() { return -1;}

    @Override
    public int getId() { return -11;}

    @Override
    public int getLimit() { return 0;}

    /**
     * Fixed at 10 and not tied to maxSeats, so setMaxSeats changes only getMaxSeatsPerTable.
     */
    @Override
    public int getMaxPlayers() { return 10;}

    @Override
    public int getMaxSeatsPerTable() { return maxSeats; }

    @Override
    public String getPassword() { return null;}

    @Override
    public int getSpeed() { return 0;}

    @Override
    public int getStake() { return 0;}

    @Override
    public int getType() { return -1;}

    @Override
    public int getVariant() { return -1;}

    @Override
    public boolean hasPassword() { return false;}

    @Override
    public boolean isFast() { return false;}

    @Override
    public boolean isHiLo() { return false;}

    @Override
    public boolean isImSitOnTheTable() { return true;}

    @Override
    public boolean isRun2Times() { return false;}

    @Override
    public boolean isStraddle() {return false;}

    @Override
    public void setAnte(long ante) {}

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {}

    @Override
    public void setPassword(String password) {}

    @Override
    public void setPlayerCount(int playerCount) {}

    @Override
    public void setRun2Times(boolean run2Times) {}

    @Override
    public void setVariant(int variant) {}

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }


    /**
     * Ignores other, so nothing is copied into this instance.
     */
    @Override
    public void update(HandReplaySummariesData other){}


    /**
     * currencyId stays 0 until setCurrency runs.
     */
    @Override
    public int getCurrency() {
        return this.currencyId;
    }

    @Override
    public void setCurrency(int currencyId) {
        this.currencyId = currencyId;
    }


    @Override
    public String getName() {return name;}

    public void setName(String name) {
        this.name = name;
    }
}
