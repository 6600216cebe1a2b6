/*
 * Value type for a game choice: an integer variant plus a hi-lo flag. Equality, hashing and
 * ordering all use that pair.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

public class GameType implements Comparable{

  private int variant;
  private boolean isHiLo;

  public GameType() {
    // Integer.MAX_VALUE makes a default GameType sort after every other variant.
    variant = Integer.MAX_VALUE;
    isHiLo = false;
  }

  public GameType(int variant, boolean isHiLo) {
    this.variant = variant;
    this.isHiLo = isHiLo;
  }

  public int getVariant() {
    return variant;
  }

  public void setVariant(int variant) {
    this.variant = variant;
  }

  public boolean isHiLo() {
    return isHiLo;
  }

  public void setHiLo(boolean isHiLo) {
    this.isHiLo = isHiLo;
  }

  @Override
  public int hashCode() {
    int hash = variant + 17;
    // For example, variant 2 with hi-lo gives (2+17)*17+1 = 324.
    return hash * 17 + (isHiLo ? 1 : 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof GameType)) {
      return false;
    }
    return variant == ((GameType) obj).variant && isHiLo == ((GameType) obj).isHiLo;
  }

  @Override
  public int compareTo(Object o) {
    GameType gameType = ((GameType) o);
    // Orders by variant, then non-hi-lo before hi-lo.
    if (variant != gameType.getVariant()) {
      return variant < gameType.getVariant() ? -1 : 1;
    }
    return isHiLo == gameType.isHiLo() ? 0 : (isHiLo ? 1 : -1);
  }
}
