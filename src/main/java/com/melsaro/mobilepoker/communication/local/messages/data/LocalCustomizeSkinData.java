/*
 * Holds an item name and its skin category, both set once in the constructor; either may be null
 * because nothing checks them.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload of a skin customization: the chosen item's name and the category it belongs to.
 */
public class LocalCustomizeSkinData extends BaseObject implements Serializable {

    private String name;
    private CustomizeSkinCategory category;

    public LocalCustomizeSkinData(String name, CustomizeSkinCategory category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public CustomizeSkinCategory getCategory() {
        return category;
    }

    /**
     * Six categories: card back, card front, table, table background, and the card sizes used for
     * the player's hand and for the table.
     */
    public enum CustomizeSkinCategory {
        CARD_BACK, CARD_FRONT, TABLE, TABLE_BACKGROUND, PLAYER_CARD_SIZE, TABLE_CARD_SIZE
    }
}
