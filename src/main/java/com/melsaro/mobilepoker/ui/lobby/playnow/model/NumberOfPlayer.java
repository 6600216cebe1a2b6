/*
 * Wraps a player count so it can be listed, selected, compared by value and sorted in ascending
 * order.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

public class NumberOfPlayer implements Comparable {

  private int numberOfPlayer;

  public NumberOfPlayer(int numberOfPlayer) {
    this.numberOfPlayer = numberOfPlayer;
  }

  /**
   * Leaves the count at 0.
   */
  public NumberOfPlayer() {

  }

  public int getNumberOfPlayer() {
    return numberOfPlayer;
  }

  public void setNumberOfPlayer(int numberOfPlayer) {
    this.numberOfPlayer = numberOfPlayer;
  }

  @Override
  public int hashCode() {
    // For example, a count of 6 hashes to 186.
    int hash = numberOfPlayer * 31;
    return hash;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof NumberOfPlayer)) {
      return false;
    }
    return numberOfPlayer == ((NumberOfPlayer) obj).numberOfPlayer;
  }

  @Override
  public int compareTo(Object o) {
    NumberOfPlayer numberOfPlayer = ((NumberOfPlayer) o);
    boolean shouldSwap = numberOfPlayer.getNumberOfPlayer() < this.numberOfPlayer;
    // Returns 1 when this count is larger and -1 otherwise, which sorts counts in ascending order.
    return shouldSwap ? 1 : -1;
  }
}
