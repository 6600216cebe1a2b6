/*
 * Maps the server's integer codes 0 to 6 to tournament stages; getValue gives the code and
 * getByValue does the reverse lookup.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

/**
 * Stage of a tournament as the server sends it in a summary's Status2.
 */
public enum TourneyStatus {

    ANNOUNCED(0), REGISTRATION_OPEN(1), RUNNING_WITH_LATE_REGISTRATION(2),
    RUNNING_REGISTRATION_CLOSED(3), COMPLETED(4), CANCELED(5), HIDDEN(6);

    private final int value;

    TourneyStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value with no status.
     */
    public static TourneyStatus getByValue(int value) {
        // A linear scan over the seven constants. Example: 4 gives COMPLETED and 7 gives null, so
        // callers must handle null.
        for (TourneyStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
