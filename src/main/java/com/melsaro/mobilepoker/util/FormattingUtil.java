/*
 * Turns amounts into display text and back: when shortening, getFormattedValue divides by the
 * largest power of 1000 the value reaches, and getValueFromString multiplies by the unit that the
 * text's last letter names.
 */
package com.melsaro.mobilepoker.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for display, with '.' as decimal separator and no grouping, optionally
 * shortened with K, M or B, and reads such a text back.
 */
public class FormattingUtil {

    private static final String SUFFIXES = "KMB";

    public static String getFormattedValue(double value) {
        return getFormattedValue(value, false);
    }

    public static String getFormattedValue(double value, boolean shorten) {
        return getFormattedValue("#.##", value, shorten);
    }

    /**
     * pattern is a DecimalFormat pattern; a shortened value, e.g. 12500 as "12.5K", always keeps
     * up to two decimals.
     */
    public static String getFormattedValue(String pattern, double value, boolean shorten) {
        String suffix = "";
        // Counts down from B to K so the largest unit wins: 2500000 first reaches 1000^2 and
        // becomes 2.5 with suffix M. When shorten is false the loop never runs.
        for (int i = SUFFIXES.length(); shorten && i > 0; i--) {
            double unit = Math.pow(1000, i);
            if (Math.abs(value) >= unit) {
                value /= unit;
                suffix = String.valueOf(SUFFIXES.charAt(i - 1));
                pattern = "#.##";
                break;
            }
        }
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // Keeps a leading zero, so with the "#.##" pattern 0.5 prints as "0.5" rather than ".5".
        format.setMinimumIntegerDigits(1);
        return format.format(value) + suffix;
    }

    /**
     * Reads a text made by getFormattedValue, also with a leading '+' ("+12.5K" gives 12500).
     *
     * @throws NumberFormatException when the text is no such number
     */
    public static double getValueFromString(String text) {
        String value = text.trim();
        if (value.startsWith("+")) {
            value = value.substring(1);
        }
        double unit = 1;
        // The last character, upper-cased, is looked up in "KMB"; its index plus one is the power
        // of 1000, so "3k" gives 3000. An empty text skips this step and then fails in
        // parseDouble.
        int suffix = value.isEmpty() ? -1 : SUFFIXES.indexOf(Character.toUpperCase(value.charAt(value.length() - 1)));
        if (suffix >= 0) {
            unit = Math.pow(1000, suffix + 1);
            value = value.substring(0, value.length() - 1);
        }
        return Double.parseDouble(value) * unit;
    }

    /**
     * English ordinal of a place: 1st, 2nd, 3rd, 4th, 11th, 21st.
     */
    public static String formatOrderNumber(int number) {
        int lastTwo = number % 100;
        int last = number % 10;
        String suffix = "th";
        // 11, 12 and 13 (and likewise 111 to 113) always take "th", which is why the last two
        // digits are checked before the last one.
        if (lastTwo < 11 || lastTwo > 13) {
            suffix = last == 1 ? "st" : last == 2 ? "nd" : last == 3 ? "rd" : "th";
        }
        return number + suffix;
    }
}
