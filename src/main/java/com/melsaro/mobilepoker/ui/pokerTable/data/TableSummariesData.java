/*
 * Describes the table summary that TableData reads: id, name, type code, stakes, seating, variant,
 * currency, password and a few rule flags, with the type parameter being the object update takes
 * to refresh it. Default methods derive tournament kinds from getType, make setLimit do nothing
 * and report no mix-table details unless an implementation overrides them.
 */
package com.melsaro.mobilepoker.ui.pokerTable.data;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;

import java.io.Serializable;

public interface TableSummariesData<T> extends Serializable {
    int getId();

    String getName();

    int getType();

    long getAnte();

    void setAnte(final long ante);

    void setPlayerCount(final int playerCount);

    int getSpeed();

    int getLimit();

    default void setLimit(final int limit) {
        //nothing
    }

    boolean isHiLo();

    int getStake();

    long getBlind();

    String getPassword();

    void setPassword(final String password);

    void update(final T table);

    int getMaxSeatsPerTable();

    int getMaxPlayers();

    boolean hasPassword();

    int getVariant();

    void setVariant(final int variant);

    int getCurrency();

    void setCurrency(final int currency);

    void setImSitOnTheTable(final boolean imSitOnTheTable);

    boolean isImSitOnTheTable();

    boolean isFast();

    /**
     * True for the Sit & Go, tournament and Spin & Go codes; ring, play-now and hand-replay tables
     * give false.
     */
    default boolean isAnyTournament() {
        return getType() == TableType.SIT_N_GO.getValue()
                || getType() == TableType.TOURNAMENT.getValue()
                || getType() == TableType.SPIN_N_GO.getValue();
    }

    /**
     * Like isAnyTournament but leaves out the plain tournament code.
     */
    default boolean isSitNGoOrSpinNGoTournament() {
        return getType() == TableType.SIT_N_GO.getValue()
                || getType() == TableType.SPIN_N_GO.getValue();
    }

    default MixTableDetailsData getMixTableDetailsData() {
        return null;
    }

    default void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {
    }

    boolean isStraddle();

    boolean canTip();

    boolean isRun2Times();

    void setRun2Times(final boolean run2Times);
}
