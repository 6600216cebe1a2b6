/*
 * Mutable holder for four card display flags, all false by default, whose setters return this so a
 * whole configuration can be built in one chained expression.
 */
package com.melsaro.mobilepoker.ui.pokerTable;

public class CardConfig {
    private boolean cardsNextToEachOther;
    private boolean enlargeCards;
    private boolean r2tSmallerCards;
    private boolean displayEveryHandStrength;

    public boolean isCardsNextToEachOther() {
        return cardsNextToEachOther;
    }

    /**
     * Returning this allows chains such as new
     * CardConfig().setEnlargeCards(true).setCardsNextToEachOther(true).
     */
    public CardConfig setCardsNextToEachOther(final boolean cardsNextToEachOther) {
        this.cardsNextToEachOther = cardsNextToEachOther;
        return this;
    }

    public boolean isEnlargeCards() {
        return enlargeCards;
    }

    public CardConfig setEnlargeCards(final boolean enlargeCards) {
        this.enlargeCards = enlargeCards;
        return this;
    }

    public boolean isR2tSmallerCards() {
        return r2tSmallerCards;
    }

    public CardConfig setR2tSmallerCards(final boolean r2tSmallerCards) {
        this.r2tSmallerCards = r2tSmallerCards;
        return this;
    }

    public boolean isDisplayEveryHandStrength() {
        return displayEveryHandStrength;
    }

    public CardConfig setDisplayEveryHandStrength(final boolean displayEveryHandStrength) {
        this.displayEveryHandStrength = displayEveryHandStrength;
        return this;
    }
}
