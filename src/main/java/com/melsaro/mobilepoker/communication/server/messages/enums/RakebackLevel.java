/*
 * Maps six rakeback levels to integer codes 0 to 5 and back, and turns a level into a localized
 * name or a color from the app's Android resources. A static table is built when the enum class
 * loads and gives reverse lookup from a code to its constant. The two instance methods need a
 * Context to reach those resources.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import android.content.Context;

import com.melsaro.mobilepoker.R;

import java.util.HashMap;
import java.util.Map;

public enum RakebackLevel {

    BASIC(0), BRONZE(1), SILVER(2), GOLD(3), PLATINUM(4), DIAMOND(5);

    /**
     * Filled once in the static block and only read after that, with keys 0 to 5.
     */
    private static final Map<Integer, RakebackLevel> byValue;

    static {
        byValue = new HashMap<Integer, RakebackLevel>();

        for (RakebackLevel enm : RakebackLevel.class.getEnumConstants()) {
            byValue.put(enm.value, enm);
        }
    }

    /**
     * Returns null for a code with no level, such as 6 or -1, because HashMap.get finds no key.
     * Callers must check the result before calling getStringValue or getColor on it.
     */
    public static RakebackLevel getByValue(int value) {
        return byValue.get(value);
    }

    private int value;

    private RakebackLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Picks the string resource by constant. All six current constants have a case, so none of
     * them reaches the default throw.
     */
    public String getStringValue(Context context) {
        switch (this) {
            case BASIC:
                return context.getString(R.string.rakeback_level_basic);

            case BRONZE:
                return context.getString(R.string.rakeback_level_bronze);

            case SILVER:
                return context.getString(R.string.rakeback_level_silver);

            case GOLD:
                return context.getString(R.string.rakeback_level_gold);

            case PLATINUM:
                return context.getString(R.string.rakeback_level_platinum);

            case DIAMOND:
                return context.getString(R.string.rakeback_level_diamond);

            default:
                throw new IllegalArgumentException("Player level not supported: " + this.getValue());
        }
    }

    /**
     * Uses the one-argument Resources.getColor, which returns a packed ARGB color value rather
     * than a resource id.
     */
    public int getColor(Context context) {
        switch (this) {
            case BASIC:
                return context.getResources().getColor(R.color.rakeback_basic_color);

            case BRONZE:
                return context.getResources().getColor(R.color.rakeback_bronze_color);

            case SILVER:
                return context.getResources().getColor(R.color.rakeback_silver_color);

            case GOLD:
                return context.getResources().getColor(R.color.rakeback_gold_color);

            case PLATINUM:
                return context.getResources().getColor(R.color.rakeback_platinum_color);

            case DIAMOND:
                return context.getResources().getColor(R.color.rakeback_diamond_color);

            default:
                throw new IllegalArgumentException("Player level not supported: " + this.getValue());
        }
    }
}
