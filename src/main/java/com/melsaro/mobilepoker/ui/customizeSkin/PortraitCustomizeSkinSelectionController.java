/*
 * Portrait grid controller: the same as the landscape one except that its GridLayoutManager gets a
 * span count of four through NUM_ROWS. It is package-private, so it is created from within this
 * package, as the fragment does.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.theme.ThemeManager;

class PortraitCustomizeSkinSelectionController extends CustomizeSkinSelectionController {

  public static final int NUM_ROWS = 4;

  PortraitCustomizeSkinSelectionController(ThemeManager themeManager) {
    super(themeManager);
  }

  @Override
  protected RecyclerView.LayoutManager getLayoutManager(Context context) {
    return new GridLayoutManager(context, NUM_ROWS);
  }
}
