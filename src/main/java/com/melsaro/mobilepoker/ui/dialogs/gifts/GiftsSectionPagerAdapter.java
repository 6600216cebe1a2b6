/*
 * Builds the gift dialog's tabs from server settings. Rake-back, bonuses and tickets tabs are
 * added in that order, each only when its setting flag is on. The tab ids stay 0, 1 and 2 whatever
 * subset is present.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;

import java.util.List;

public class GiftsSectionPagerAdapter extends SectionPagerAdapter {

    private static final int RAKEBACK_ID = 0;
    private static final int BONUSES_ID = 1;
    private static final int TICKETS_ID = 2;

    // region Initialization.

    public GiftsSectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // endregion

    // region SectionPagerAdapter.

    @Override
    protected void addTabs(@NonNull Context context, @NonNull SettingsData settingsData,
                           @NonNull List<PokerTab> tabsList, boolean isLandscape) {
        final Resources resources = context.getResources();
        String rakebackTitle = resources.getString(R.string.rake_back);
        String bonusesTitle = resources.getString(R.string.bonuses);
        String ticketsTitle = resources.getString(R.string.tickets);

        // Titles are shown when the flag for the current orientation is set. For example, in
        // landscape only `shouldShowGiftsTabTitleLandscape` matters, and the same value applies to
        // all tabs.
        final boolean shouldShowTabTitle = (settingsData.shouldShowGiftsTabTitlePortrait() && !isLandscape) ||
                (settingsData.shouldShowGiftsTabTitleLandscape() && isLandscape);

        if (settingsData.shouldHaveGiftsRakeBackTab()) {
            tabsList.add(new PokerTab(rakebackTitle, RAKEBACK_ID, R.drawable.tab_bonus_rakeback, shouldShowTabTitle, new RakeBackFragment()));
        }

        if (settingsData.shouldHaveGiftsBonusesTab()) {
            tabsList.add(new PokerTab(bonusesTitle, BONUSES_ID, R.drawable.tab_bonus_bonuses, shouldShowTabTitle, new BonusesFragment()));
        }
        // The tickets tab is controlled by `shouldHaveHistory`, not by a gifts-specific flag.
        if (settingsData.shouldHaveHistory()) {
            tabsList.add(new PokerTab(ticketsTitle, TICKETS_ID, R.drawable.tab_bonus_tickets, shouldShowTabTitle, new TicketsFragment()));
        }
    }

    // endregion
}
