/*
 * Converts Dates to and from ISO-like GMT strings, measures the millisecond gap between two Dates,
 * and renders such a gap as days, hours, minutes and seconds text. parseDate tries three patterns
 * in turn through parseDate2 and parseDate3. The two print methods share addZeroIfNeeded for
 * two-digit padding. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls.
 */
package com.melsaro.mobilepoker.util;

import android.content.res.Resources;

import com.melsaro.mobilepoker.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TournamentUtil {

    private static final int SECONDS_IN_MINUTE = 60;
    private static final int MILLISECONDS_IN_SECOND = 1000;

    /**
     * Uses the default locale and time zone, unlike the GMT-based methods below; HH is a 24-hour
     * field shown next to the am/pm marker a.
     */
    public static String dateToLobbyString(Date date) {
        return new SimpleDateFormat("MMM dd' @ 'HH:mm a").format(date);
    }

    /**
     * Writes GMT time with no zone suffix, which is the shape parseDate3 reads back.
     */
    public static String dateToString(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(date);
    }

    /**
     * Tries three ISO-like formats in turn: with 'Z', with milliseconds and 'Z', then with no
     * suffix. Returns null for a missing date or if all three fail.
     */
    public static Date parseDate(String stringDate) {
        if (stringDate == null) {
            return null;
        }
        // The 'Z' is a quoted literal, not a zone field, so setting GMT is what makes the parsed
        // time UTC. A value with milliseconds fails here at the dot and is then handled by
        // parseDate2.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(stringDate);
        } catch (ParseException ignored) {}
        if (date == null) {
            date = parseDate2(stringDate);
        }
        if (date == null) {
            date = parseDate3(stringDate);
        }
        return date;
    }

    public static Date parseDate2(String stringDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(stringDate);
        } catch (ParseException ignored) {}

        return date;
    }

    /**
     * parse may stop before the end of the text, so this pattern also accepts strings with extra
     * trailing characters, as long as the leading date-time part matches.
     */
    public static Date parseDate3(String stringDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(stringDate);
        } catch (ParseException ignored) {}

        return date;
    }

    /**
     * Returns lastDate minus firstDate in milliseconds, negative when lastDate is earlier, and 0
     * when either date is null.
     */
    public static long getTimeDifference(Date firstDate, Date lastDate) {
        long diff = 0x0L;

        if (lastDate != null && firstDate != null) {
            diff = lastDate.getTime() - firstDate.getTime();
        }

        return diff;
    }

    /**
     * Splits the gap by integer division and remainder, largest unit first. For 93,784,000 ms: 1
     * day (86,400,000) leaves 7,384,000, which is 2 hours leaving 184,000, then 3 minutes leaving
     * 4,000 and 4 seconds. The result is the one-day plural text followed by "02:03:04". Days and
     * hours are left out when zero, so 65,000 ms gives "01:05", and leftover milliseconds are
     * dropped.
     */
    public static String printDifferenceForLobby(long difference, Resources resources) {
        StringBuilder differenceBuilder = new StringBuilder();

        long elapsedDays = difference / (24 * MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE * SECONDS_IN_MINUTE);
        difference = difference % (24 * MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE * SECONDS_IN_MINUTE);

        if (elapsedDays > 0) {
            // The day count is passed both as the plural quantity and as the format argument.
            differenceBuilder.append(resources.getQuantityString(R.plurals.lobby_timer_days, (int) elapsedDays, (int) elapsedDays));
            differenceBuilder.append(" ");
        }

        long elapsedHours = difference / (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE * SECONDS_IN_MINUTE);
        difference = difference % (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE * SECONDS_IN_MINUTE);

        if (elapsedHours > 0) {
            differenceBuilder.append(addZeroIfNeeded(elapsedHours));
            differenceBuilder.append(elapsedHours);
            differenceBuilder.append(":");
        }

        long elapsedMinutes = difference / (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE);
        difference = difference % (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE);

        differenceBuilder.append(addZeroIfNeeded(elapsedMinutes));
        differenceBuilder.append(elapsedMinutes);
        differenceBuilder.append(":");

        long elapsedSeconds = difference / MILLISECONDS_IN_SECOND;

        differenceBuilder.append(addZeroIfNeeded(elapsedSeconds));
        differenceBuilder.append(elapsedSeconds);

        return differenceBuilder.toString();
    }

    /**
     * Uses the same split as printDifferenceForLobby, but with " : " separators and a bare day
     * number instead of a plural resource; showDDHMMSS adds unit letters. 93,784,000 ms gives "1D
     * : 02H : 03M : 04S" with letters, or "1 : 02 : 03 : 04" without.
     */
    public static String printDifference(long difference, boolean showDDHMMSS) {
        StringBuilder differenceBuilder = new StringBuilder();

        long elapsedDays = difference / (24 * 60 * 60 * 1000);
        difference = difference % (24 * 60 * 60 * 1000);

        if (elapsedDays > 0) {
            differenceBuilder.append(elapsedDays);
            if (showDDHMMSS) {
                differenceBuilder.append("D");
            }
            differenceBuilder.append(" : ");
        }

        long elapsedHours = difference / (60 * 60 * 1000);
        difference = difference % (60 * 60 * 1000);

        if (elapsedHours > 0) {
            differenceBuilder.append(addZeroIfNeeded(elapsedHours));
            differenceBuilder.append(elapsedHours);
            if (showDDHMMSS) {
                differenceBuilder.append("H");
            }
            differenceBuilder.append(" : ");
        }

        long elapsedMinutes = difference / (60 * 1000);
        difference = difference % (60 * 1000);

        differenceBuilder.append(addZeroIfNeeded(elapsedMinutes));
        differenceBuilder.append(elapsedMinutes);
        if (showDDHMMSS) {
            differenceBuilder.append("M");
        }
        differenceBuilder.append(" : ");

        long elapsedSeconds = difference / MILLISECONDS_IN_SECOND;

        differenceBuilder.append(addZeroIfNeeded(elapsedSeconds));
        differenceBuilder.append(elapsedSeconds);
        if (showDDHMMSS) {
            differenceBuilder.append("S");
        }

        return differenceBuilder.toString();
    }

    /**
     * Returns only the padding prefix, which the caller writes before the value itself, so 7
     * becomes "07" and 12 stays "12".
     */
    private static String addZeroIfNeeded(long timeValue) {
        return timeValue < 10 ? "0" : "";
    }

    /**
     * For example, 5 minutes gives 300,000 ms.
     */
    public static long minutesToMilliseconds(long minutes) {
        return minutes * SECONDS_IN_MINUTE * MILLISECONDS_IN_SECOND;
    }

}
