/*
 * Builds the skin-customization screen: createControllers picks a grid controller by screen
 * orientation, and initControllers binds it to the fragment's view and fills its six lists (card
 * fronts, card backs, tables, table backgrounds, player card sizes and table card sizes) from
 * CustomizeSkinSelectionItem, each with the current theme choice flagged as selected. Both steps
 * get the ThemeManager by casting the context's Resources, and initControllers needs
 * createControllers to have run first.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class CustomizeSkinSelectionFragment extends StockFragment {

  public static final String TAG = CustomizeSkinSelectionFragment.class.getSimpleName();

  private CustomizeSkinSelectionController skinSelectionController;

  public static CustomizeSkinSelectionFragment newInstance() {
    return new CustomizeSkinSelectionFragment();
  }

  @Override
  public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
    // The cast succeeds only when the context's Resources object is a ThemeManager; otherwise a
    // ClassCastException is thrown here.
    final ThemeManager themeManager = (ThemeManager) getContext().getResources();
    // Any landscape variant gets the landscape controller, and every other orientation falls to
    // the portrait one.
    if (screenOrientation.isAnyLandscape()) {
      skinSelectionController = new LandscapeCustomizeSkinSelectionController(themeManager);
    } else {
      skinSelectionController = new PortraitCustomizeSkinSelectionController(themeManager);
    }
  }

  @Override
  public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
    final ThemeManager themeManager = (ThemeManager) getContext().getResources();

    // The controller is bound to the view before any list is pushed to it; if createControllers
    // has not run, the field is still null here.
    skinSelectionController.init(getContext(), getView());

    skinSelectionController.updateCardFrontList(CustomizeSkinSelectionItem.getCardFrontItems(themeManager));
    skinSelectionController.updateCardBackList(CustomizeSkinSelectionItem.getCardBackItems(themeManager));
    skinSelectionController.updateCardTableList(CustomizeSkinSelectionItem.getTableItems(themeManager));
    skinSelectionController.updateCardTableBackgroundList(CustomizeSkinSelectionItem.getTableBackgroundItems(themeManager));
    skinSelectionController.updatePlayerCardSizeList(CustomizeSkinSelectionItem.getPlayerCardSizeItems(themeManager));
    skinSelectionController.updateTableCardSizeList(CustomizeSkinSelectionItem.getTableCardSizeItems(themeManager));

  }

  @Override
  protected int getLayout(ScreenOrientation screenOrientation) {
    return R.layout.fragment_customize_skin_selection;
  }
}
