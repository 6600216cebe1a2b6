/*
 * Describes one choice in a skin picker and builds the fixed choice lists for each skin category.
 * An item is named in one of two ways: card fronts use a prefix and suffix wrapped around
 * DEFAULT_CARD, and every other category uses a plain name. Each factory method builds its list,
 * asks ThemeManager for the current value of that category, flags the item whose name equals it
 * and clears every other flag. getId turns an item's trailing digits into a number.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import android.text.TextUtils;

import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class CustomizeSkinSelectionItem {

  /**
   * prefix and suffix are set only by the two-argument constructor and name only by the
   * one-argument one, so an item starts with a single naming scheme; setName can add a name later.
   */
  private String prefix;
  private String suffix;
  private String name;
  private boolean selected = false;

  /**
   * Serves both as the default passed to the card-front theme lookup and as the middle part of
   * every card-front asset name.
   */
  public static String DEFAULT_CARD = "table_spade_a";
  public static String DEFAULT_CARD_2 = "table_heart_a";
  public static String DEFAULT_CARD_3 = "table_diamond_a";
  public static String DEFAULT_CARD_4 = "table_club_a";
  public static String DEFAULT_PLAYER_CARD_SIZE = "player_card_size_normal";
  public static String DEFAULT_TABLE_CARD_SIZE = "table_card_size_normal";

  // PLAYER CARD SIZE
  public static String PLAYER_CARD_SIZE_NORMAL = "player_card_size_normal";
  public static String PLAYER_CARD_SIZE_LARGE = "player_card_size_large";
  public static String PLAYER_CARD_SIZE_VERY_LARGE = "player_card_size_very_large";

  // TABLE CARD SIZE
  public static String TABLE_CARD_SIZE_NORMAL = "table_card_size_normal";
  public static String TABLE_CARD_SIZE_LARGE = "table_card_size_large";
  public static String TABLE_CARD_SIZE_VERY_LARGE = "table_card_size_very_large";

  public CustomizeSkinSelectionItem(String prefix, String suffix) {
    this.prefix = prefix;
    this.suffix = suffix;
  }

  public CustomizeSkinSelectionItem(String name) {
    this.name = name;
  }

  /**
   * Builds five front styles with suffixes "", "_2", "_3", "_5" and "_6"; for example, the third
   * item's asset name is "card_table_spade_a_3". The match uses getAssetName, so if the theme
   * returns a value equal to none of them, no item is selected.
   */
  public static List<CustomizeSkinSelectionItem> getCardFrontItems(ThemeManager themeManager) {
    final List<CustomizeSkinSelectionItem> cardFrontItems = new ArrayList<>();
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_", ""));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_", "_2"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_", "_3"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_", "_5"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_", "_6"));

    String themeCard = themeManager.getCardFront(DEFAULT_CARD);
    for (CustomizeSkinSelectionItem customizeSkinSelectionItem : cardFrontItems) {
      if (customizeSkinSelectionItem.getAssetName().equals(themeCard)) {
        customizeSkinSelectionItem.setSelected(true);
      } else {
        customizeSkinSelectionItem.setSelected(false);
      }
    }
    return cardFrontItems;

  }

  public static List<CustomizeSkinSelectionItem> getTableItems(ThemeManager themeManager) {
    final List<CustomizeSkinSelectionItem> cardFrontItems = new ArrayList<>();
    cardFrontItems.add(new CustomizeSkinSelectionItem("table"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_2"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_3"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_4"));

    // The table choice is always read for REGULAR_LANDSCAPE, whatever the current orientation.
    final String string = themeManager.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE);
    for (CustomizeSkinSelectionItem customizeSkinSelectionItem : cardFrontItems) {
      if (customizeSkinSelectionItem.getNonNullName().equals(string)) {
        customizeSkinSelectionItem.setSelected(true);
      } else {
        customizeSkinSelectionItem.setSelected(false);
      }
    }
    return cardFrontItems;
  }

  public static List<CustomizeSkinSelectionItem> getTableBackgroundItems(ThemeManager themeManager) {
    final List<CustomizeSkinSelectionItem> cardFrontItems = new ArrayList<>();
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_background"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_background_2"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_background_3"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("table_background_4"));
    final String string = themeManager.getPokerTableBackground(ScreenOrientation.ANY);

    for (CustomizeSkinSelectionItem customizeSkinSelectionItem : cardFrontItems) {
      if (customizeSkinSelectionItem.getNonNullName().equals(string)) {
        customizeSkinSelectionItem.setSelected(true);
      } else {
        customizeSkinSelectionItem.setSelected(false);
      }
    }
    return cardFrontItems;

  }

  public static List<CustomizeSkinSelectionItem> getCardBackItems(ThemeManager themeManager) {
    final List<CustomizeSkinSelectionItem> cardFrontItems = new ArrayList<>();
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_back"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_back_2"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_back_3"));
    cardFrontItems.add(new CustomizeSkinSelectionItem("card_back_4"));
    // null is passed where the other lookups pass a default or an orientation.
    final String string = themeManager.getCardBack(null);

    for (CustomizeSkinSelectionItem customizeSkinSelectionItem : cardFrontItems) {
      if (customizeSkinSelectionItem.getNonNullName().equals(string)) {
        customizeSkinSelectionItem.setSelected(true);
      } else {
        customizeSkinSelectionItem.setSelected(false);
      }
    }
    return cardFrontItems;
  }

  public static List<CustomizeSkinSelectionItem> getPlayerCardSizeItems(ThemeManager themeManager) {
    final List<CustomizeSkinSelectionItem> playerCardSizeItems = new ArrayList<>();
    playerCardSizeItems.add(new CustomizeSkinSelectionItem(PLAYER_CARD_SIZE_NORMAL));
    playerCardSizeItems.add(new CustomizeSkinSelectionItem(PLAYER_CARD_SIZE_LARGE));
    playerCardSizeItems.add(new CustomizeSkinSelectionItem(PLAYER_CARD_SIZE_VERY_LARGE));

    final String string = themeManager.getPlayerCardSize(DEFAULT_PLAYER_CARD_SIZE);
    setSelectedItem(playerCardSizeItems, string);

    return playerCardSizeItems;
  }

  /**
   * Shared selection pass for the card-size lists: it flags each item whose name equals the given
   * string and clears the rest. A null string matches nothing, because String.equals returns false
   * for null. The names in each list differ, so at most one item ends up selected.
   */
  private static void setSelectedItem(List<CustomizeSkinSelectionItem> playerCardSizeItems,
      String string) {
    for (CustomizeSkinSelectionItem customizeSkinSelectionItem : playerCardSizeItems) {
      if (customizeSkinSelectionItem.getNonNullName().equals(string)) {
        customizeSkinSelectionItem.setSelected(true);
      } else {
        customizeSkinSelectionItem.setSelected(false);
      }
    }
  }

  public static List<CustomizeSkinSelectionItem> getTableCardSizeItems(ThemeManager themeManager) {
    final List<CustomizeSkinSelectionItem> playerCardSizeItems = new ArrayList<>();
    playerCardSizeItems.add(new CustomizeSkinSelectionItem(TABLE_CARD_SIZE_NORMAL));
    playerCardSizeItems.add(new CustomizeSkinSelectionItem(TABLE_CARD_SIZE_LARGE));
    playerCardSizeItems.add(new CustomizeSkinSelectionItem(TABLE_CARD_SIZE_VERY_LARGE));

    final String string = themeManager.getTableCardSize(DEFAULT_TABLE_CARD_SIZE);
    setSelectedItem(playerCardSizeItems, string);

    return playerCardSizeItems;
  }

  /**
   * Card-front items have no name, and TextUtils.isEmpty is true for null or "", so they fall back
   * to getAssetName; named items return their name.
   */
  public String getNonNullName() {
    return TextUtils.isEmpty(name) ? getAssetName() : name;
  }

  /**
   * Concatenates the three parts, so "card_" + "table_spade_a" + "_2" gives
   * "card_table_spade_a_2".
   */
  public String getAssetName() {
    return prefix + DEFAULT_CARD + suffix;
  }

  /**
   * Prefix/suffix items parse the suffix after its leading character, so "_5" gives 5, and an
   * empty suffix gives null. Named items parse only the last character, so "table_4" gives 4 while
   * "table" gives null because "e" throws NumberFormatException. On that path, name must be
   * non-null.
   */
  public Integer getId() {
    Integer id = null;
    if (!TextUtils.isEmpty(prefix) || !TextUtils.isEmpty(suffix)) {
      if (!TextUtils.isEmpty(suffix)) {
        id = Integer.parseInt(suffix.substring(1));
      }
    } else {
      final String substring = name.substring(name.length() - 1);
      try {
        id = Integer.parseInt(substring);
      } catch (NumberFormatException ignored) { }
    }
    return id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
