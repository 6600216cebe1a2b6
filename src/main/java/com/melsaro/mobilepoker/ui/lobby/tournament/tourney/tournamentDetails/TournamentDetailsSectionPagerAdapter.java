/*
 * Builds the tournament-details tabs for the shared pager base class. Up to four tabs are added in
 * a fixed order: info, players and prizes, tables, structure. Each tab is added only when its
 * settings flag is on. Every tab gets the same title visibility, chosen from the portrait or
 * landscape setting.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info.TournamentDetailsInfoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes.TournamentDetailsPlayersAndPrizesFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure.TournamentDetailsStructureFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTablesFragment;

import java.util.List;

public class TournamentDetailsSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Ids are tied to tab type, not position, so a tab keeps its id when earlier tabs are turned
     * off; for example, with info off, the tables tab sits second but keeps id 2.
     */
    private static final int INFO_ID = 0;
    private static final int PLAYERS_AND_PRIZES_ID = 1;
    private static final int TABLES_ID = 2;
    private static final int STRUCTURE_ID = 3;

    public TournamentDetailsSectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void addTabs(Context context, SettingsData settingsData, List<PokerTab> pokerTabs, boolean isLandscapeOrientation) {
        String infoTabTitle = context.getResources().getString(R.string.tournament_details_info_tab_label);
        String playersAndPrizesTabTitle = context.getResources().getString(R.string.tournament_details_player_and_prizes_tab_label);
        String tablesTabTitle = context.getResources().getString(R.string.tournament_details_tables_tab_label);
        String structureTabTitle = context.getResources().getString(R.string.tournament_details_structure_tab_label);

        // Only the flag for the current orientation counts; in landscape, titles appear only if
        // the landscape flag is on, whatever the portrait flag says.
        boolean shouldShowTabsTitle = (settingsData.shouldShowTournamentTabTitlePortrait() && !isLandscapeOrientation)
                || (settingsData.shouldShowTournamentTabTitleLandscape() && isLandscapeOrientation);

        // Each call builds fresh fragment instances, and tabs are appended to the caller's list,
        // after anything already in it.
        if (settingsData.shouldHaveTournamentInfoTab()) {
            pokerTabs.add(new PokerTab(infoTabTitle, INFO_ID, R.drawable.tourney_info_tab_icon, shouldShowTabsTitle, new TournamentDetailsInfoFragment()));
        }
        if (settingsData.shouldHavePlayersAndPrizesTab()) {
            pokerTabs.add(new PokerTab(playersAndPrizesTabTitle, PLAYERS_AND_PRIZES_ID, R.drawable.tourney_prizes_tab_icon, shouldShowTabsTitle, new TournamentDetailsPlayersAndPrizesFragment()));
        }
        if (settingsData.shouldHaveTournamentTablesTab()) {
            pokerTabs.add(new PokerTab(tablesTabTitle, TABLES_ID, R.drawable.tourney_tables_tab_icon, shouldShowTabsTitle, new TournamentDetailsTablesFragment()));
        }
        if (settingsData.shouldHaveTournamentStructureTab()) {
            pokerTabs.add(new PokerTab(structureTabTitle, STRUCTURE_ID, R.drawable.tourney_structure_tab_icon, shouldShowTabsTitle, new TournamentDetailsStructureFragment()));
        }
    }
}
