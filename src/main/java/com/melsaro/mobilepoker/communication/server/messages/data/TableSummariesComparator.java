/*
 * Orders ring-table summaries for display, where a negative result puts table1 first. An optional
 * first pass lifts access-limited tables; then occupied tables come before empty ones, tables with
 * two or more players and open seats come before full ones, and ties fall back to more players,
 * then more maximum seats.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.Comparator;

public class TableSummariesComparator implements Comparator<RingSummariesData> {

    private boolean tablesWithLimitedAccessOnTop;

    public TableSummariesComparator(boolean tablesWithLimitedAccessOnTop) {
        this.tablesWithLimitedAccessOnTop = tablesWithLimitedAccessOnTop;
    }

    @Override
    public int compare(final RingSummariesData table1,
                       final RingSummariesData table2) {
        // When only table1 is limited it goes first if anyone is seated, and an empty one yields
        // only to a rival with players; the mirror branch treats table2 the same way.
        if (tablesWithLimitedAccessOnTop) {
            if (table1.getAccessLimited()) {
                if (!table2.getAccessLimited()) {
                    if (table1.getPlayerCount() > 0) {
                        return -1;
                    }
                    if (table2.getPlayerCount() > table1.getPlayerCount()) {
                        return 1;
                    }
                    return -1;
                }
            } else if (table2.getAccessLimited()) {
                if (table2.getPlayerCount() > 0) {
                    return 1;
                }
                if (table2.getPlayerCount() < table1.getPlayerCount()) {
                    return -1;
                }
                return 1;
            }
        }

        int emptySeats2 = table2.getMaxPlayers() - table2.getPlayerCount();
        int emptySeats1 = table1.getMaxPlayers() - table1.getPlayerCount();
        if (table2.getPlayerCount() == 0) {
            if (table1.getPlayerCount() == 0) {
                return table2.getMaxPlayers() - table1.getMaxPlayers(); // descending order

            } else {
                return -1;
            }
            // table2.getPlayerCount() != 0:
        } else if (emptySeats2 == 0) {
            if (table1.getPlayerCount() == 0 ||
                    table1.getPlayerCount() == 1) {
                return 1;
            } else if (emptySeats1 == 0) {
                return table2.getMaxPlayers() - table1.getMaxPlayers(); // descending order
            } else {
                return -1;
            }
            // table2.getPlayerCount() != 0:
        } else if (table1.getPlayerCount() == 0) {
            return 1;
        } else if (emptySeats1 == 0) {
            // Example: table1 at 6/6 against table2 at 2/9 reaches this check with table2 holding
            // 2 players, so the result is 1 and table2 sorts first.
            if (table2.getPlayerCount() == 1) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Both tables are partly filled here; table1 at 3/6 against table2 at 5/9 gives 5-3=2,
            // so table2 sorts first.
            int playerDifference = table2.getPlayerCount()
                    - table1.getPlayerCount(); //descending order
            if (playerDifference != 0) {
                return playerDifference;
            }
        }
        // Equal player counts fall through to here: 3/6 against 3/9 returns 9-6=3, putting the
        // larger table first.
        return table2.getMaxPlayers() - table1.getMaxPlayers(); // descending order
    }

}
