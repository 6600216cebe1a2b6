/*
 * Drives the side navigation drawer on the landscape table screen, which shows the player's
 * profile, balances and a set of preference switches. `init` must run first, because it finds
 * every view and attaches the listeners that later update calls depend on. Switches for
 * server-side preferences (auto muck, run it twice, jump to table) send requests through the
 * message handler. Switches for device-side preferences (keep screen on, mute, fold warning, empty
 * seats, swipe to move) write through `PokerUtil` or `GestureController`, and some of them also
 * post a local message. Profile, balance and avatar updates pushed from elsewhere only rewrite the
 * cached views.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowEmptySeatsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwipeToMoveRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetAutoMuckRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetJumpToTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetRunItTwiceRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class LandscapeTableSettingsViewController extends TableSettingsViewController implements View.OnClickListener
{
	/**
	 * Avatar view in the drawer header; tapping it requests the change-avatar navigation.
	 */
	private ImageView				playerAvatar;
	/**
	 * Fallback drawable passed along with every avatar update, loaded once in init.
	 */
	private Drawable				defaultPlayerAvatar;
	private TextView				playerNickName;
	private TextView				verified;
	private TextView				balance;
	private TextView				points;
	private TextView				moneyOnTable;
	private SwitchCompat			autoMuckSwitchCompat;
	/**
	 * Switch for the run-it-twice preference sent without a table id; compare
	 * tableRun2TimesSwitchCompat.
	 */
	private SwitchCompat			run2TimesSwitchCompat;
	private SwitchCompat			jumpToTableSwitchCompat;
	/**
	 * Switch for run-it-twice on the current table; its listener is attached only in
	 * setupTableR2TControls, since the table id is not known in init.
	 */
	private SwitchCompat			tableRun2TimesSwitchCompat;

	@Override
	public void init(final StockActivity activity, final LobbyDrawerSettings lobbyDrawerSettings, final ScreenOrientation screenOrientation)
	{
		super.init(activity, lobbyDrawerSettings, screenOrientation);

		// Which drawer holds the controls depends on orientation: the right one in big-chip
		// portrait, otherwise the left one, and all later lookups search only inside it.
		View nView = activity.findViewById(screenOrientation.isBigChipPortrait() ? R.id.nav_view_right : R.id.nav_view_left);

		View logoutButton = nView.findViewById(R.id.navigation_item_logout_button);
		logoutButton.setOnClickListener(this);

		logoutButton = nView.findViewById(R.id.navigation_item_logout_button);

		logoutButton.setOnClickListener(this);

		// Keep-screen-on is applied first, so the window flag matches the stored preference before
		// anything else is set up.
		initKeepScreenOn(activity, nView);
		initAutoMuck(nView);
		initWorldRun2Times(nView);
		initTableRun2Times(nView);
		initMute(activity, nView);
		initJumpToTable(nView);
		initWornFold(activity, nView);
		initShowEmptySeat(activity, nView);
		initSwipeToMove(activity, nView);

		defaultPlayerAvatar = activity.getResources().getDrawable(R.drawable.avatar_default);
		playerAvatar = (ImageView) nView.findViewById(R.id.navigation_item_user_avatar);
		playerAvatar.setOnClickListener(this);

		playerNickName = (TextView) nView.findViewById(R.id.navigation_item_user_name);
		verified = (TextView) nView.findViewById(R.id.navigation_item_user_verified);

		balance = (TextView) nView.findViewById(R.id.navigation_item_available_number);
		points = (TextView) nView.findViewById(R.id.navigation_item_points_number);
		moneyOnTable = (TextView) nView.findViewById(R.id.navigation_item_on_table_number);
	}

	/**
	 * Maps a tapped drawer item to a navigation type and posts it on the local message handler.
	 * Views with any other id leave the type null, so nothing is sent.
	 */
	@Override
	public void onClick(View view)
	{
		LocalUserInteractionNavigationData.NavigationItemType type = null;
		switch (view.getId())
		{
			case R.id.navigation_item_user_avatar:
				type = LocalUserInteractionNavigationData.NavigationItemType.CHANGE_AVATAR;
				break;

			case R.id.navigation_open_settings:
				type = LocalUserInteractionNavigationData.NavigationItemType.TABLE_SETTINGS;
				break;

			case R.id.navigation_item_logout_button:
				type = LocalUserInteractionNavigationData.NavigationItemType.LOGOUT;
				break;
		}

		if (type != null)
		{
			MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(type));
		}
	}

	@Override
	public void updateMemberProfile(Context context, MemberProfileMessageData memberProfileMessageData,
	                                boolean firstTimeValidated, boolean validated)
	{
		// Without preference data the whole update is skipped, so the name, verified label and
		// avatar keep their old values as well.
		if (memberProfileMessageData.getPreferencesMessageData() == null)
		{
			return;
		}
		playerNickName.setText(memberProfileMessageData.getUsername());
		// INVISIBLE rather than GONE keeps the label's space, so the header layout does not shift
		// when verification changes.
		verified.setVisibility(validated ? View.VISIBLE : View.INVISIBLE);
		verified.setText(getVerifiedMessage(context, memberProfileMessageData, firstTimeValidated));

		ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), playerAvatar, defaultPlayerAvatar);

		boolean isAutoMuck = memberProfileMessageData.getPreferencesMessageData().isAutoMuck();
		boolean isRun2Times = memberProfileMessageData.getPreferencesMessageData().isRunItTwice();
		boolean isJumpToTable = memberProfileMessageData.getPreferencesMessageData().isJumpToTable();

		// setChecked fires the listeners attached in init whenever the state actually changes, so
		// each changed preference is also sent back as a request.
		autoMuckSwitchCompat.setChecked(isAutoMuck);
		run2TimesSwitchCompat.setChecked(isRun2Times);
		jumpToTableSwitchCompat.setChecked(isJumpToTable);
	}

	/**
	 * The inflater-based overload does nothing on this screen; balances arrive through the
	 * two-argument overload.
	 */
	@Override
	public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData defaultCurrency, LayoutInflater layoutInflater)
	{
	}

	/**
	 * Looks only at entries whose currency id matches the default currency. CASH sets the
	 * available label and POINTS sets the points label; if several entries of one type match, the
	 * last one wins. CASH_ON_TABLE entries are summed. For example, on-table strings that parse to
	 * 1.5 and 2.25 give 3.75, shown as "3.75". With no on-table entries the label shows "0.0", and
	 * an empty list leaves balance and points untouched.
	 */
	@Override
	public void updateBalance(List<CurrencyBalanceData> balances, CurrencyData defaultCurrency)
	{
		float onTableMoney = 0;
		for (CurrencyBalanceData currencyBalanceData : balances)
		{
			if ((currencyBalanceData.getCurrencyId() == defaultCurrency.getId()) && currencyBalanceData.getType() == AccountType.CASH)
			{
				balance.setText(currencyBalanceData.getUserFriendlyValue());
			}
			else if ((currencyBalanceData.getCurrencyId() == defaultCurrency.getId()) && currencyBalanceData.getType() == AccountType.POINTS)
			{
				points.setText(FormattingUtil.getFormattedValue(currencyBalanceData.getValue()));
			}
			else if ((currencyBalanceData.getCurrencyId() == defaultCurrency.getId()) && currencyBalanceData.getType() == AccountType.CASH_ON_TABLE)
			{
				// The on-table amount is rebuilt by parsing the display string back into a float,
				// since the sum needs numbers rather than text.
				onTableMoney += FormattingUtil.getValueFromString(currencyBalanceData.getUserFriendlyValue());
			}
		}
		moneyOnTable.setText(String.valueOf(onTableMoney));
	}

	@Override
	public void updateAvatar(AvatarUploadData avatarUploadData)
	{
		ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), playerAvatar, defaultPlayerAvatar);
	}

	/**
	 * Requires init to have run, because the switch is looked up there. The listener sends the
	 * table-scoped request and also mirrors the choice into the table summaries, so a later call
	 * to this method restores the same state. The listener is attached before setChecked, so the
	 * initial sync also fires it if the switch's current state differs.
	 */
	@Override
	public void setupTableR2TControls(final TableData tableData)
	{
		tableRun2TimesSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					MessageHandlerProvider.getMessageHandler().sendMessage(
							SetRunItTwiceRequest.createSetRunItTwiceOn(tableData.getTableInformation().getId()));
					tableData.getTableSummariesData().setRun2Times(true);
				}
				else
				{
					MessageHandlerProvider.getMessageHandler().sendMessage(
							SetRunItTwiceRequest.createSetRunItTwiceOff(tableData.getTableInformation().getId()));
					tableData.getTableSummariesData().setRun2Times(false);
				}
			}
		});

		tableRun2TimesSwitchCompat.setChecked(tableData.getTableSummariesData().isRun2Times());
	}

	private void initAutoMuck(View parentView)
	{
		autoMuckSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_auto_muck);
		autoMuckSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				MessageHandlerProvider.getMessageHandler().sendMessage(SetAutoMuckRequest.create(isChecked));
			}
		});
	}

	/**
	 * The switch and window flag are set from the stored value before the listener is attached, so
	 * the initial sync neither writes the preference nor recreates the activity.
	 */
	private void initKeepScreenOn(final AppCompatActivity activity, View parentView)
	{
		SwitchCompat keepScreenOnSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_keep_screen_on);

		boolean keepScreenOnStatus = PokerUtil.getKeepScreenOnStatus(activity);

		if (keepScreenOnStatus)
		{
			keepScreenOnSwitchCompat.setChecked(true);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			keepScreenOnSwitchCompat.setChecked(false);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		keepScreenOnSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					PokerUtil.putKeepScreenOnStatus(activity, true);
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					// Recreating the activity runs init again, which rebuilds the drawer and
					// reapplies the flag from the just-stored value.
					activity.recreate();
				}
				else
				{
					PokerUtil.putKeepScreenOnStatus(activity, false);
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					activity.recreate();
				}
			}
		});
	}

	/**
	 * Uses the factories without a table id, unlike the table switch, which passes the current
	 * table's id.
	 */
	private void initWorldRun2Times(View parentView)
	{
		run2TimesSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_run_2_times_world);
		run2TimesSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					MessageHandlerProvider.getMessageHandler().sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn());
				}
				else
				{
					MessageHandlerProvider.getMessageHandler().sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff());
				}
			}
		});
	}

	private void initTableRun2Times(View parentView)
	{
		tableRun2TimesSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_run_2_times_table);
	}

	/**
	 * Mute is stored only on the device, with no server request; MediaPlayerController checks this
	 * stored status before starting each sound.
	 */
	private void initMute(final AppCompatActivity activity, View parentView)
	{
		SwitchCompat muteSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_mute);
		boolean muteStatus = PokerUtil.getMuteStatus(activity);
		muteSwitchCompat.setChecked(muteStatus);

		muteSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				PokerUtil.putMuteStatus(activity, isChecked);
			}
		});
	}

	private void initJumpToTable(View parentView)
	{
		jumpToTableSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_jump_to_table);
		jumpToTableSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				MessageHandlerProvider.getMessageHandler().sendMessage(SetJumpToTableRequest.create(isChecked));
			}
		});
	}

	/**
	 * Stores the fold-warning preference locally only; no message is sent when it changes.
	 */
	private void initWornFold(final AppCompatActivity activity, View parentView)
	{
		SwitchCompat warnFoldSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_warn_fold);
		boolean warnFoldStatus = PokerUtil.getWarnFoldStatus(activity);
		warnFoldSwitchCompat.setChecked(warnFoldStatus);

		warnFoldSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				PokerUtil.putWarnFoldStatus(activity, isChecked);
			}
		});
	}

	/**
	 * Besides storing the preference, posts a local message so listeners can show or hide empty
	 * seats without reading the stored value again.
	 */
	private void initShowEmptySeat(final AppCompatActivity activity, View parentView)
	{
		SwitchCompat showEmptySeatSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_show_empty_seat);
		boolean showEmptySeatStatus = PokerUtil.getShowEmptySeatStatus(activity);
		showEmptySeatSwitchCompat.setChecked(showEmptySeatStatus);

		showEmptySeatSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				PokerUtil.putShowEmptySeatStatus(activity, isChecked);
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalShowEmptySeatsRequest.create(isChecked));
			}
		});
	}

	/**
	 * The stored value is read and written through GestureController rather than PokerUtil, and
	 * each change is also posted as a local message.
	 */
	private void initSwipeToMove(final AppCompatActivity activity, View parentView)
	{
		SwitchCompat swipeToMoveSwitchCompat = (SwitchCompat) parentView.findViewById(R.id.navigation_item_swipe_to_move);
		boolean swipeToMoveStatus = GestureController.getSwipeToMoveStatus(activity);
		swipeToMoveSwitchCompat.setChecked(swipeToMoveStatus);

		swipeToMoveSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				GestureController.putSwipeToMoveStatus(activity, isChecked);
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwipeToMoveRequest.create(isChecked));
			}
		});
	}
}
