/*
 * Holds a single count that is fixed in the constructor. Zero means no card is selected, and
 * nothing here limits the count to the hand size.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload holding how many cards are selected for discarding.
 */
public class LocalDiscardCardCountData extends BaseObject implements Serializable {

    private int count;

    public LocalDiscardCardCountData(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
