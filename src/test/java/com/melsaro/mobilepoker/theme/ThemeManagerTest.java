/*
 * Builds a ThemeManager over the application's assets and display settings, and wraps the app in a
 * context whose resources are that manager, so views made in the tests resolve drawables and
 * dimensions through it. One test checks that card faces, card backs, table images and card sizes
 * map to the app's own resource ids, and that CardViewImageView and TwoStateTable end up with a
 * drawable. The other checks that names it does not hold give null or 0.
 */
package com.melsaro.mobilepoker.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.customizeSkin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.ui.views.TwoStateTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ThemeManager with no theme installed: names as CardView and TwoStateTable build them. */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    private ThemeManager themeManager;
    private Context context;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // Created over the same assets, metrics and configuration as the app's own resources.
        themeManager = new ThemeManager(app, app.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        // as the activities do: views see the ThemeManager as their context's resources
        context = new ContextThemeWrapper(app, R.style.AppTheme) {
            @Override
            public Resources getResources() {
                // Every resource lookup through this context goes to the ThemeManager.
                return themeManager;
            }
        };
    }

    @Test
    public void resolvesCardFaceBackTableAndCardSize() {
        assertEquals(R.drawable.card_table_heart_10, themeManager.getDrawableId(themeManager.getCardFront("table_heart_10")));
        // The saved back id must be set before getCardBack reads it; id 3 is expected to give
        // portrait_big_card_back_3.
        themeManager.saveCardBackId(3);
        assertEquals(R.drawable.portrait_big_card_back_3,
                themeManager.getDrawableId(themeManager.getCardBack(CardView.CARD_TABLE_TYPE_LARGE)));
        assertEquals(R.drawable.vertical_table, themeManager.getDrawableId(themeManager.getPokerTable(ScreenOrientation.REGULAR_PORTRAIT)));
        // getDimension gives a float, so it is cast to int to match what getCardWidth returns for
        // the default card size.
        assertEquals((int) themeManager.getDimension(R.dimen.table_card_size_normal_width),
                CardView.getCardWidth(context, themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE)));

        CardViewImageView face = new CardViewImageView(context, null);
        face.setImage(themeManager.getCardFront("table_spade_a"));
        assertNotNull(face.getDrawable());
        TwoStateTable table = new TwoStateTable(context);
        table.setImage(ScreenOrientation.REGULAR_LANDSCAPE);
        assertNotNull(table.getDrawable());
    }

    @Test
    public void nameItDoesNotHoldIsNotFound() {
        // Names the manager does not hold give null for drawables and 0 for ids.
        assertNull(themeManager.getDrawable("card_table_heart_1"));
        assertEquals(0, themeManager.getDrawableId("table_9"));
        assertEquals(0, themeManager.getDimenIdByName("table_card_size_huge_width"));
    }
}
