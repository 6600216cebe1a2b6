/*
 * Holds one playing card as a plain data object: rank and suit as integers plus display flags,
 * with rank and suit names looked up from two static tables filled once at class load. The fields
 * marked with JSON property names map to keys of the server message, while the rest are set by
 * callers through the setters. A copy made by the copy constructor carries only part of this
 * state.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CardData extends BaseObject implements Serializable {
    /**
     * Rank table keyed 2 to 14, so an ace is 14 and never 1; any other key has no entry.
     */
    private static final Map<Integer, String> cardNumberMap;
    /**
     * Suit table keyed 0 to 3, the same integers that are stored in the suit field.
     */
    private static final Map<Integer, String> cardSuitMap;

    static {
        cardNumberMap = new HashMap<>();
        cardSuitMap = new HashMap<>();
        cardNumberMap.put(2, "2");
        cardNumberMap.put(3, "3");
        cardNumberMap.put(4, "4");
        cardNumberMap.put(5, "5");
        cardNumberMap.put(6, "6");
        cardNumberMap.put(7, "7");
        cardNumberMap.put(8, "8");
        cardNumberMap.put(9, "9");
        cardNumberMap.put(10, "10");
        cardNumberMap.put(11, "Jack");
        cardNumberMap.put(12, "Queen");
        cardNumberMap.put(13, "King");
        cardNumberMap.put(14, "Ace");

        cardSuitMap.put(0, "Heart");
        cardSuitMap.put(1, "Diamond");
        cardSuitMap.put(2, "Club");
        cardSuitMap.put(3, "Spade");
    }

    @JsonProperty("Number")
    int number;

    @JsonProperty("Suit")
    int suit;

    @JsonProperty("IsHidden")
    boolean isHidden;

    @JsonProperty("HandNumber")
    int handNumber;

    boolean isFaded;

    @JsonProperty("IsPublic")
    boolean isPublic;

    @JsonProperty("IsRabbitHunting")
    boolean isRabbitHunting;

    private boolean selectedForDiscard;

    /**
     * Starts true, so a card counts as already animated until a caller sets it to false.
     */
    private boolean isAlreadyAnimated = true;

    public CardData() {

    }

    public CardData(int number, int suit) {
        this.number = number;
        this.suit = suit;
        this.isHidden = false;
    }

    /**
     * Copies number, suit, hidden, hand number and faded only; isPublic, isRabbitHunting and
     * selectedForDiscard come back false, and isAlreadyAnimated comes back true from the field
     * defaults.
     */
    public CardData(CardData card) {
        this.number = card.number;
        this.suit = card.suit;
        this.isHidden = card.isHidden;
        this.handNumber = card.handNumber;
        this.isFaded = card.isFaded;
    }

    /**
     * Returns the table name for a rank, or null when the rank is outside 2 to 14; for example 12
     * gives "Queen" and 1 gives null.
     */
    public static String getCardNumberString(int number) {
        return cardNumberMap.get(number);
    }

    /**
     * Returns the suit name for 0 to 3, such as 3 giving "Spade", and null for any other value.
     */
    public static String getCardSuitString(int suit) {
        return cardSuitMap.get(suit);
    }

    public boolean isFaded() {
        return isFaded;
    }

    public void setFaded(boolean faded) {
        isFaded = faded;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSuit() {
        return suit;
    }

    public void setSuit(int suit) {
        this.suit = suit;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public void setRabbitHunting(boolean rabbitHunting) {
        isRabbitHunting = rabbitHunting;
    }

    @Override
    public String toString() {
        return "CardData{" +
                "number=" + number +
                ", suit=" + suit +
                ", isHidden=" + isHidden +
                ", isRaised=" + isFaded +
                '}';
    }

    public void setSelectedForDiscard(boolean selectedForDiscard) {
        this.selectedForDiscard = selectedForDiscard;
    }

    public boolean isSelectedForDiscard() {
        return selectedForDiscard;
    }

    public void setAlreadyAnimated(boolean alreadyAnimated) {
        isAlreadyAnimated = alreadyAnimated;
    }

    public boolean isAlreadyAnimated() {
        return isAlreadyAnimated;
    }
}
