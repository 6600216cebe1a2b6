/*
 * Builds the lobby tabs from server settings. Each game kind enabled in SettingsData adds one
 * PokerTab holding a title, the table type's value as its id, an icon and a fresh fragment. Tabs
 * are appended in a fixed order: play now, ring or private, sit-n-go, spin-n-go, tournament.
 * SectionPagerAdapter.initPager calls addTabs only while its tab list is empty, so the list is
 * filled once.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowGameFragment;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.SitNGoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.spinngo.SpinNGoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.util.List;

public class LobbySectionPagerAdapter extends SectionPagerAdapter {

    public LobbySectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected void addTabs(Context context, SettingsData settingsData, List<PokerTab> pokerTabs, boolean isLandscape) {
        // Every title is resolved up front, including titles for tabs that the settings leave out.
        final String playNowGameTitle = context.getResources().getString(R.string.play_now_game_tab_label);
        final String ringGameTitle = context.getResources().getString(R.string.ring_game_tab_label);
        final String privateGameTitle = context.getResources().getString(R.string.private_game_tab_label);
        final String sitNGoTitle = context.getResources().getString(R.string.sit_n_go_tab_label);
        final String spinNGoTitle = context.getResources().getString(R.string.spin_n_go_tab_label);
        final String tournamentTitle = context.getResources().getString(R.string.tourney_tab_label);

        // Titles show only when the flag for the current orientation is set. For example, with the
        // portrait flag true, the landscape flag false and a landscape screen, the result is false
        // and the tabs show icons only.
        final boolean showTabsTitle = (settingsData.shouldShowLobbyTabTitlePortrait() && !isLandscape) ||
                (settingsData.shouldShowLobbyTabTitleLandscape() && isLandscape);

        // The tab id is the table type's value, which getPageId later returns for that position.
        if (settingsData.shouldHavePlayNow()) {
            final PokerTab playNowTab = new PokerTab(
                    playNowGameTitle,
                    TableType.PLAY_NOW.getValue(),
                    R.drawable.tab_icon_play_now,
                    showTabsTitle,
                    new PlayNowGameFragment());

            pokerTabs.add(playNowTab);
        }
        if (settingsData.shouldHaveRing()) {
            final String tabTitle;
            // When play now is also enabled, the ring tab takes the private-games label; otherwise
            // it takes the ring label. Its table type is RING in both cases.
            if (settingsData.shouldHavePlayNow()) {
                tabTitle = privateGameTitle;
            } else {
                tabTitle = ringGameTitle;
            }
            // A new fragment instance is created on each call, and the adapter then keeps it for
            // the life of the tab.
            final PokerTab ringGameTab = new PokerTab(
                    tabTitle,
                    TableType.RING.getValue(),
                    R.drawable.tab_icon_ring,
                    showTabsTitle,
                    new RingGameFragment());

            pokerTabs.add(ringGameTab);
        }
        if (settingsData.shouldHaveSitNGo()) {
            final PokerTab sitNGoTab = new PokerTab(
                    sitNGoTitle,
                    TableType.SIT_N_GO.getValue(),
                    R.drawable.tab_icon_sng,
                    showTabsTitle,
                    new SitNGoFragment());

            pokerTabs.add(sitNGoTab);
        }
        if (settingsData.shouldHaveSpinNGo()) {
            final PokerTab spinNGoTab = new PokerTab(
                    spinNGoTitle,
                    TableType.SPIN_N_GO.getValue(),
                    R.drawable.tab_icon_spin,
                    showTabsTitle,
                    new SpinNGoFragment());

            pokerTabs.add(spinNGoTab);
        }
        if (settingsData.shouldHaveTournament()) {
            final PokerTab tournamentTab = new PokerTab(
                    tournamentTitle,
                    TableType.TOURNAMENT.getValue(),
                    R.drawable.tab_icon_tournament,
                    showTabsTitle,
                    new TournamentFragment());

            pokerTabs.add(tournamentTab);
        }
    }
}
