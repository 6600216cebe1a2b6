package com.melsaro.mobilepoker.ui.pokerTable.customViews;

/**
 * Keeps the slider percent and the bet amount in step, snapping both to whole segments.
 */
final class SliderStateController {
    // current pot from 0 to maxPot or current pot + raiseValue;
    private long maxValue = 100;
    // current bet
    private long currentPot = 0;
    // current min value
    private long minValue = 0;
    private long segmentValue = 0;
    private double segmentPercent = 0;
    // current percent from 0 to 100;
    private double currentPercent = 0;

    void setMax(final long maxValue) {
        this.maxValue = maxValue;
    }

    void setMin(final long minValue) {
        this.minValue = minValue;
    }

    void setSegmentValue(final long segmentValue) {
        // A segment's share of the slider, in percent, is its value divided by one percent of
        // maxValue, so it must be called after setMax. Example: maxValue 800, segment 100 gives 100
        // / 8 = 12.5.
        segmentPercent =  segmentValue / (maxValue / 100.0);
        this.segmentValue = segmentValue;
    }

    void setProgress(double progress) {
        if (progress < 0 || progress > 100) {
            throw new IllegalStateException("Must be between 0 and 100! progress: " + progress);
        }

        // Only if current Progress is not 100, we want to make sure it is snapped to the nearest segment.
        // If we have 8 segments, each will be 12,5 %.
        if (progress != 100) {
            // Snaps to the nearest segment; a zero count is lifted to one segment so a nonzero
            // slider never shows an empty bet.
            double segmentCount = Math.round(progress / segmentPercent);
            if (segmentCount == 0) {
                progress = segmentPercent;
            } else {
                progress = segmentCount * segmentPercent;
            }
        }
        currentPercent = progress;
        // If we are on over 98.5 % we need to make sure the pot is set to max, because it is set to max - smallest segment
        if (currentPercent > 98.5) {
            currentPercent = 100;
            currentPot = maxValue;
            // If it is under 1.5 we want to set the pot to minimal and not minimal + first Segment.
        } else if (currentPercent < 1.5) {
            currentPercent = 0;
            currentPot = minValue;
        } else {
            // Maps the percent linearly onto minValue..maxValue, then clamps and rounds down to a
            // whole segment. Example: min 100, max 900, 50 % gives 500.
            currentPot = (long) ((maxValue - minValue) * currentPercent / 100) + minValue;
            currentPot = (currentPot <= maxValue) ? currentPot : maxValue;
            currentPot = Math.max(currentPot - currentPot%segmentValue, minValue);
        }
    }

    double getCurrentPercent() {
        return currentPercent;
    }

    void setCurrentPot(final long currentPot) {
        if (currentPot > maxValue) {
            throw new IllegalStateException("Max value smaller than pot!, maxValue: " + maxValue + " pot: " + currentPot);
        }

        // Inverse of the mapping in setProgress; maxValue equal to minValue divides by zero and
        // yields a non-finite percent.
        this.currentPercent = (currentPot - minValue) / (double)(maxValue - minValue) * 100;

        this.currentPot = currentPot;
    }
    long getCurrentPot() { return currentPot; }
}
