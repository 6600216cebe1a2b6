/*
 * Holds one integer multiplier for the spin-and-go dialog. It shows the value as "X" followed by
 * the number, picks one of three background drawables by size, and counts two multipliers as equal
 * when their values match. The static factory builds a run of 60 multipliers drawn at random from
 * the given values, with the generator seeded from the clock.
 */
package com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Multiplier {
    private static final int COUNT_OF_ITEMS = 60;

    private int value;

    public Multiplier(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "X" + getValue();
    }

    /**
     * The thresholds are exclusive upper bounds: 299 is small, 300 through 499 is medium, and 500
     * or more is huge.
     */
    public int getBackgroundResId() {
        if (value < 300) {
            return R.drawable.small_multiplier_background;
        }

        if (value < 500) {
            return R.drawable.medium_multiplier_background;
        }

        return R.drawable.huge_multiplier_background;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Multiplier) {
            return ((Multiplier) obj).value == value;
        }

        return super.equals(obj);
    }

    public static List<Multiplier> getListOfMultipliers(ArrayList<Integer> integers) {
        final List<Multiplier> multipliers = new ArrayList<>();
        final Random random = new Random(System.currentTimeMillis());

        int lastRandom = -1;
        for (int i = 0; i < COUNT_OF_ITEMS; i++) {
            // nextInt throws IllegalArgumentException when the list is empty, so the caller must
            // pass at least one value.
            int next = random.nextInt(integers.size());
            // shift the index so the same entry is not picked twice in a row
            if (next == lastRandom) {
                // For example, with five values and a repeated index 4, the pick becomes (4 + 2) %
                // 5 = 1.
                next = (next + 2) % integers.size();
            }
            lastRandom = next;
            final Multiplier multiplier = new Multiplier(integers.get(lastRandom));
            multipliers.add(multiplier);
        }

        return multipliers;
    }
}
