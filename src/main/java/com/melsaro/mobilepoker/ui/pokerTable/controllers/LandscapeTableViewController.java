/*
 * Landscape version of the table view controller, routing card, seat and player-status events from
 * the table to the matching player view. Events are resolved to a player view by player id, except
 * seat-taking, which looks the view up by rank position. Card clicks are ignored on this layout.
 * The background is always loaded for the regular landscape orientation.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class LandscapeTableViewController extends TableViewController
{
	@Override
	public void init(final StockActivity activity, ScreenOrientation screenOrientation)
	{
		super.init(activity, screenOrientation);
	}

	/**
	 * The base class handles the card first; then the player view at that seat, if one exists,
	 * renders the hidden cards with the same config.
	 */
	@Override
	public void sendCardHidden(List<CardData> cardData, int playerSeat, final CardConfig cardConfig, final boolean isMine)
	{
		super.sendCardHidden(cardData, playerSeat, cardConfig, isMine);

		PlayerView playerView = getPlayerViewById(playerSeat);
		if (playerView != null)
		{
			playerView.onCardHidden(cardData, cardConfig);
		}
	}

	/**
	 * Intentionally empty on this layout.
	 */
	@Override
	public void onCardClicked(final TableData tableData, CardConfig cardConfig)
	{

	}

	@Override
	public void revealCard(final RevealCardData revealCardData, final CardConfig cardConfig)
	{
		PlayerView playerView = getPlayerViewById(revealCardData.getIdPlayer());
		if (playerView != null)
		{
			// The chat bubble is hidden before the reveal, and only when the player's view exists.
			forceHideChatBubble();
			playerView.onRevealCard(revealCardData, cardConfig);
		}
	}

	@Override
	public void cardDiscard(CardDiscardData cardDiscardData)
	{
		PlayerView playerView = getPlayerViewById(cardDiscardData.getIdPlayer());
		if (playerView != null)
		{
			playerView.onCardDiscard(cardDiscardData);
		}
	}

	@Override
	public void playerStatus(final TableData tableData, PlayerStatusData playerStatusData, final PlayerData mainPlayerData,
	                         final CardConfig cardConfig)
	{
		// Stops the active-player animation, then re-parses the view from mainPlayerData, the main
		// player's data, rather than from the status message itself.
		PlayerView playerView = getPlayerViewById(playerStatusData.getIdPlayer());
		if (playerView != null)
		{
			playerView.stopActivePlayerAnimation();
			parsePlayerData(playerView, mainPlayerData, tableData, cardConfig);
		}
	}

	@Override
	public void playerTakeSeat(final TableData tableData, final PlayerData playerData, boolean tableInformation,
	                           final CardConfig cardConfig)
	{
		// Looks the view up by rank position, not by player id as the other handlers do.
		PlayerView playerView = getPlayerViewByPosition(playerData.getRank());
		parsePlayerData(playerView, playerData, tableData, cardConfig);
		// When the flag is set, the whole table information is refreshed after the seat is filled.
		if (tableInformation)
		{
			tableInformation(tableData, cardConfig);
		}
	}

	@Override
	protected void setTableBackgroundImage(final StockActivity activity)
	{
		ImageView backgroundImageview = (ImageView) activity.findViewById(R.id.tableBackground);
		// The drawable always comes from the REGULAR_LANDSCAPE background, whatever orientation
		// the controller was initialised with.
		Drawable backgroundDrawable = activity.getResources().getDrawable(
				activity.getResources().getPokerTableBackground(ScreenOrientation.REGULAR_LANDSCAPE));
		backgroundImageview.setImageDrawable(backgroundDrawable);
	}
}
