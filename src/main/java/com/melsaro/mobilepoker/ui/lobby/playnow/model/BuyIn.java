/*
 * Value type for one buy-in option: amount, currency, low and high blinds, and player count.
 * equals and hashCode identify an option by its amount, both blinds and currency id, and leave the
 * player count out. compareTo orders options by amount for sorting.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

public class BuyIn implements Comparable{

  private long buyIn;
  private CurrencyData currencyData;
  private long blindHigh;
  private long blindLow;
  private int players;

  /**
   * Leaves the amount, blinds and players at 0, and unlike the full constructor does not change
   * where the currency places its symbol.
   */
  public BuyIn(CurrencyData currencyData) {
    this.currencyData = currencyData;
  }

  public BuyIn(long buyIn, CurrencyData currencyData, long blindLow, long blindHigh, int players) {
    this.buyIn = buyIn;
    this.currencyData = currencyData;
    // Changes the CurrencyData that was passed in, so all other code sharing that instance also
    // formats with the symbol before the value.
    currencyData.setAddSymbolAfterValue(false);
    this.blindLow = blindLow;
    this.blindHigh = blindHigh;
    this.players = players;
  }

  public long getBuyIn() {
    return buyIn;
  }

  public void setBuyIn(long buyIn) {
    this.buyIn = buyIn;
  }

  public CurrencyData getCurrencyData() {
    return currencyData;
  }

  public void setCurrencyData(CurrencyData currencyData) {
    this.currencyData = currencyData;
  }

  public long getBlindLow() {
    return blindLow;
  }

  public void setBlindLow(long blindLow) {
    this.blindLow = blindLow;
  }

  public long getBlindHigh() {
    return blindHigh;
  }

  public void setBlindHigh(long blindHigh) {
    this.blindHigh = blindHigh;
  }

  public int getPlayers() {
    return players;
  }

  public void setPlayers(int players) {
    this.players = players;
  }

  @Override
  public int hashCode() {
    // Same fields as equals, so equal buy-ins with different player counts hash alike.
    int hash = 31;
    // Each long is folded to an int by XOR-ing its two halves. Example with buyIn 100, blindHigh
    // 2, blindLow 1 and currency id 3: 31+100=131, 31*131+2=4063, 31*4063+1=125954,
    // 31*125954+3=3904577.
    hash = hash + (int) (buyIn ^ (buyIn >>> 32));
    hash = 31 * hash + (int) (blindHigh ^ (blindHigh >>> 32));
    hash = 31 * hash + (int) (blindLow ^ (blindLow >>> 32));
    hash = 31 * hash + currencyData.getId();
    return hash;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof BuyIn)) {
      return false;
    }
    // Both sides must have a non-null currencyData, since getId() is called on each.
    boolean areEqual =
        (buyIn == ((BuyIn) obj).buyIn &&
            blindHigh == ((BuyIn) obj).blindHigh &&
            blindLow == ((BuyIn) obj).blindLow &&
            currencyData.getId() == ((BuyIn) obj).getCurrencyData().getId()) ?
            true :
            false;
    return areEqual;
  }

  @Override
  public int compareTo(Object o) {
    BuyIn buyIn = ((BuyIn) o);
    // Returns 1 when this amount is larger and -1 otherwise, which sorts buy-ins in ascending
    // order.
    return buyIn.buyIn < this.buyIn ? 1 : -1;
  }
}
