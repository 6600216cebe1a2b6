/*
 * Maps the integer game-variant and bet-limit codes used across the app to localized titles,
 * string resource ids and lobby color resource ids. It also answers yes/no questions about those
 * codes, which screens use to pick table and lobby details. It reads and writes four boolean user
 * settings in the app's default SharedPreferences, each with its own default when unset. Every
 * member is static and the only shared state is those preferences, so calls need no set order.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

import java.util.List;

public class PokerUtil {
    /**
     * Bet-limit codes. getLimitTitle and the isLimit checks compare them by equality only, so a
     * value such as 3 matches none of them.
     */
    private static final int LIMIT_NO = 1;
    private static final int LIMIT_POT = 2;
    private static final int LIMIT_FIXED = 4;
    private static final int LIMIT_ANY = 7;

    /**
     * Preference keys. Renaming one leaves earlier saved values unread, and the getters fall back
     * to their defaults.
     */
    private static final String KEEP_SCREEN_ON_PEF = "keep_screen_on_pref";
    private static final String MUTE_PEF = "mute_pref";
    private static final String WARN_FOLD_PEF = "warn_fold_pref";
    private static final String SHOW_EMPTY_SEAT_PEF = "show_empty_seat_pref";

    /**
     * Returns the display name for a variant code by looking up a string resource. Any code not
     * listed, for example 15, yields an empty string rather than an error, so callers can show the
     * result without a null check.
     */
    public static String getVariantTitle(Context context, int variant) {
        String variantTitle;
        switch (variant) {
            case 1:
                variantTitle = context.getString(R.string.hold_em);
                break;
            case 2:
                variantTitle = context.getString(R.string.hold_em_rock);
                break;
            case 3:
                variantTitle = context.getString(R.string.hold_em_cap);
                break;
            case 10:
                variantTitle = context.getString(R.string.omaha);
                break;
            case 11:
                variantTitle = context.getString(R.string.omaha_hi_lo);
                break;
            case 12:
                variantTitle = context.getString(R.string.omaha5);
                break;
            case 13:
                variantTitle = context.getString(R.string.omaha5_hi_lo);
                break;
            case 14:
                variantTitle = context.getString(R.string.omaha6);
                break;
            case 16:
                variantTitle = context.getString(R.string.omaha_cap);
                break;
            case 17:
                variantTitle = context.getString(R.string.triple_draw_2_7);
                break;
            case 18:
                variantTitle = context.getString(R.string.badugi);
                break;
            case 19:
                variantTitle = context.getString(R.string.badeucey);
                break;
            case 20:
                variantTitle = context.getString(R.string.seven_stud);
                break;
            case 21:
                variantTitle = context.getString(R.string.seven_stud_hi_lo);
                break;
            case 24:
                variantTitle = context.getString(R.string.omaha7);
                break;
            case 100:
                variantTitle = context.getString(R.string.mix_table);
                break;
            default:
                variantTitle = "";
                break;
        }

        return variantTitle;
    }

    /**
     * Unlike getVariantTitle, this returns a resource id rather than text and covers only the
     * codes listed here. It throws IllegalStateException for any other code, such as 2. The hi-lo
     * flag matters only for 10 and 12: code 10 with isHi_Lo true gives R.string.omaha_hi_lo, the
     * same resource getVariantTitle uses for code 11.
     */
    public static int getPlayNowVariantTitle(int variant, boolean isHi_Lo) {
        int title;
        switch (variant) {
            case 1: {
                title = R.string.hold_em;
                break;
            }
            case 10: {
                if (!isHi_Lo) {
                    title = R.string.omaha;
                } else {
                    title = R.string.omaha_hi_lo;
                }
                break;
            }
            case 12: {
                if (!isHi_Lo) {
                    title = R.string.omaha5;
                } else {
                    title = R.string.omaha5_hi_lo;
                }
                break;
            }
            case 15: {
                title = R.string.tri_omaha;
                break;
            }
            case 100: {
                title = R.string.mix_table;
                break;
            }
            default: {
                throw new IllegalStateException("Must add title for new variant!");
            }
        }

        return title;
    }

    /**
     * Looks up the short limit label through getResources. Codes other than the four constants
     * return an empty string.
     */
    public static String getLimitTitle(Context context, int limit) {
        switch (limit) {
            case LIMIT_NO:
                return context.getResources().getString(R.string.nl);
            case LIMIT_FIXED:
                return context.getResources().getString(R.string.fl);
            case LIMIT_POT:
                return context.getResources().getString(R.string.pl);
            case LIMIT_ANY:
                return context.getResources().getString(R.string.al);
            default:
                return "";
        }
    }

    /**
     * True for codes 10 and 12 only; codes 11, 13 and 14 are excluded.
     */
    public static boolean isOmahaOrOmaha5(int gameVariant) {
        return isOmaha(gameVariant) || isOmaha5(gameVariant);
    }

    public static String getSpeedTitle(Context context, boolean isFast) {
        if (isFast) {
            return context.getResources().getString(R.string.fast);
        }

        return context.getResources().getString(R.string.normal);
    }

    /**
     * Defaults to true when the setting was never saved. The put methods use apply(), which
     * updates the in-memory preferences at once and writes to disk asynchronously, so a get right
     * after a put sees the new value.
     */
    public static boolean getKeepScreenOnStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEEP_SCREEN_ON_PEF, true);
    }

    public static void putKeepScreenOnStatus(Context context, boolean keepScreenOn) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEEP_SCREEN_ON_PEF, keepScreenOn).apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getMuteStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_PEF, false);
    }

    public static void putMuteStatus(Context context, boolean mute) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MUTE_PEF, mute).apply();
    }

    /**
     * Defaults to true when unset.
     */
    public static boolean getWarnFoldStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(WARN_FOLD_PEF, true);
    }

    public static void putWarnFoldStatus(Context context, boolean warnOnFold) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(WARN_FOLD_PEF, warnOnFold).apply();
    }

    /**
     * Defaults to false when unset.
     */
    public static boolean getShowEmptySeatStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_EMPTY_SEAT_PEF, false);
    }

    public static void putShowEmptySeatStatus(Context context, boolean showEmptySeat) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOW_EMPTY_SEAT_PEF, showEmptySeat).apply();
    }

    /**
     * A ticket matches when its id equals the tournament id. A tournament id of 0, a null list or
     * an empty list all return false without looping, and the loop stops at the first match.
     */
    public static boolean hasTicketForTournament(int tournamentId, List<Ticket> ticketList) {
        if (tournamentId != 0 && ticketList != null && !ticketList.isEmpty()) {
            for (Ticket ticket : ticketList) {
                if (ticket.getId() == tournamentId) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True for codes 1, 2, 3 and 10; other Omaha codes such as 12 and 14 are not included.
     */
    public static boolean getShouldEnlargeCards(int variant) {
        return isAnyHoldem(variant) || isOmaha(variant);
    }

    /**
     * Groups the three hold'em codes 1, 2 and 3.
     */
    private static boolean isAnyHoldem(int variant) {
        return (isHoldem(variant) || isHoldemRock(variant)) || isHoldemCap(variant);
    }

    /**
     * Round names are shown only for codes 17, 18 and 19, which getVariantTitle maps to triple
     * draw, badugi and badeucey; tableData must be non-null.
     */
    public static boolean shouldShowGameRoundName(TableData tableData) {
        boolean shouldShow = false;

        if (tableData.getVariant() == 17 || tableData.getVariant() == 18 || tableData.getVariant() == 19) {
            shouldShow = true;
        }

        return shouldShow;
    }

    /**
     * Checks the same single code as isHoldemRock.
     */
    public static boolean isAnyRockGame(int tableVariant) {
        return tableVariant == 2;
    }

    private static boolean isMix(int variant) {
        return variant == 100;
    }

    /**
     * Lobby info is shown only for the mix-table code 100.
     */
    public static boolean shouldDisplayInfoInLobby(RingSummariesData ringSummariesData) {
        return isMix(ringSummariesData.getVariant());
    }

    /**
     * Returns a color resource id, not a resolved color, so callers must resolve it themselves.
     * Codes 1 to 6 each have their own lobby color, and anything else falls back to the platform
     * white.
     */
    public static int getLobbyColorId(int variant, Context context) {
        int colorId;
        switch (variant) {
            case 1:
                colorId = R.color.lobby_item_color_1;
                break;
            case 2:
                colorId = R.color.lobby_item_color_2;
                break;
            case 3:
                colorId = R.color.lobby_item_color_3;
                break;
            case 4:
                colorId = R.color.lobby_item_color_4;
                break;
            case 5:
                colorId = R.color.lobby_item_color_5;
                break;
            case 6:
                colorId = R.color.lobby_item_color_6;
                break;
            default:
                colorId = android.R.color.white;
                break;
        }

        return colorId;
    }

    public static boolean isHoldem(int gameVariant) {
        return gameVariant == 1;
    }

    public static boolean isHoldemRock(int gameVariant) {
        return gameVariant == 2;
    }

    public static boolean isHoldemCap(int gameVariant) {
        return gameVariant == 3;
    }

    public static boolean isLimitNoLimit(int betLimit) {
        return betLimit == LIMIT_NO;
    }

    public static boolean isLimitPot(int betLimit) {
        return betLimit == LIMIT_POT;
    }

    public static boolean isLimitFixed(int betLimit) {
        return betLimit == LIMIT_FIXED;
    }

    public static boolean isOmaha(int gameVariant) {
        return gameVariant == 10;
    }

    public static boolean isOmaha5(int gameVariant) {
        return gameVariant == 12;
    }

    public static boolean isOmaha6(int gameVariant) {
        return gameVariant == 14;
    }

    /**
     * True only for codes 20 and 21, the two seven-card stud entries in getVariantTitle.
     */
    public static boolean isAny7CardStud(int gameVariant) {
        boolean isStudGame = false;
        if (gameVariant == 20 || gameVariant == 21) {
            isStudGame = true;
        }

        return isStudGame;
    }
}
