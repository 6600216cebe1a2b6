/*
 * Describes a navigation request from the user interface: a NavigationItemType naming the target,
 * plus an optional Android Bundle of extra arguments. Both fields are final and are set only by
 * one of the two constructors.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import android.os.Bundle;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionNavigationData extends BaseObject implements Serializable {

  private final NavigationItemType navigationItemType;
  private final Bundle bundle;

  /**
   * Used when no extras are needed; getBundle then returns null, so receivers must check for it.
   */
  public LocalUserInteractionNavigationData(NavigationItemType navigationItemType) {
    this.navigationItemType = navigationItemType;
    bundle = null;
  }

  public LocalUserInteractionNavigationData(NavigationItemType navigationItemType, Bundle bundle) {
    this.navigationItemType = navigationItemType;
    this.bundle = bundle;
  }

  public NavigationItemType getNavigationItemType() {
    return navigationItemType;
  }

  public Bundle getBundle() {
    return bundle;
  }

  /**
   * Plain constants with no fields, so the type carries only which item was chosen; any arguments
   * travel in the bundle instead.
   */
  public enum NavigationItemType {
    LOGOUT, CASHIER, ABOUT, CHANGE_SKIN, GIFTS, CHANGE_PASSWORD, SHOP, CLOSE_SHOP, RECENT_BAR_ITEM_CLICK,
    RECENT_BAR_HOME_CLICK, OPEN_FILTERS, LOBBY_SETTINGS, TABLE_SETTINGS, PICK_AVATAR_FROM_GALLERY, PICK_AVATAR_FROM_SERVER, CHANGE_AVATAR,
    HAND_HISTORY, CHAT, TABLE_HISTORY, FINISH_ACTIVITY, POKER_TABLE_ACTIVITY, LAUNCHER_ACTIVITY,
    LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS, DEALER_TIP, OPEN_SIT_N_GO_TABLE_DETAILS,
    OPEN_SPIN_N_GO_TABLE_DETAILS, OPEN_TOURNAMENT_TABLE_DETAILS, SHOW_PASSWORD_DIALOG, CUSTOMIZE_SKIN,
    CONFIRM_TOURNAMENT_REGISTRATION, SELF_EXCLUDE, RAKEBACK_LEVEL, MIX_TABLE_DETAILS, VERSION_CHANGELOG, CASINO_LIST,
    CASINO_AMOUNT_DIALOG, CASINO_WEB_VIEW, WEB_SIGN_UP, LOBBY_CHAT, LOBBY_LEGEND
  }
}
