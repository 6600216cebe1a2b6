/*
 * Opens the player-note and player-info dialogs through the given fragment manager; init does
 * nothing. The Null variant suppresses init and the note dialog but inherits handleShowPlayerInfo,
 * so it still shows player info.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.SetPlayerNoteDialog;

public class PlayerInfoController
{
	public void init(AppCompatActivity activity)
	{

	}

	public void handleShowNote(int seat, String alias, FragmentManager fragmentManager)
	{
		showNoteDialog(seat, alias, fragmentManager);
	}

	private void showNoteDialog(int seat, String alias, FragmentManager fragmentManager)
	{
		SetPlayerNoteDialog.show(seat, alias, fragmentManager);
	}

	/**
	 * Forwards to the dialog with the table id moved to the last argument.
	 */
	public void handleShowPlayerInfo(boolean myself, PlayerData playerData, String tableId, CurrencyData defaultCurrency,
	                                 FragmentManager getSupportFragmentManager)
	{
		showPlayerInfoDialog(myself, playerData, tableId, defaultCurrency, getSupportFragmentManager);
	}

	private void showPlayerInfoDialog(boolean myself, PlayerData playerData, String tableId, CurrencyData defaultCurrency,
	                                  FragmentManager getSupportFragmentManager)
	{
		PlayerInfoDialog.show(getSupportFragmentManager, myself, playerData, defaultCurrency, tableId);
	}

	/**
	 * Leaves handleShowPlayerInfo inherited, so that call still opens the dialog.
	 */
	public static class Null extends PlayerInfoController
	{
		@Override
		public void init(final AppCompatActivity activity)
		{
		}

		@Override
		public void handleShowNote(final int seat, final String alias, final FragmentManager fragmentManager)
		{

		}
	}
}
