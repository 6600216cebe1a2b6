/*
 * Fields are set once in the constructor and only getters are exposed. Because the class is
 * Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload of a card tap in a draw game: the card's index and whether it is now selected.
 */
public class LocalCardSelectedData extends BaseObject implements Serializable {

    /**
     * Position of the tapped card; no range check is made here.
     */
    private int index;
    private boolean selected;

    public LocalCardSelectedData(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }
}
