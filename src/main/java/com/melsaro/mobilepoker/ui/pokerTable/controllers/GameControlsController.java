/*
 * Drives a poker table's action controls. setupControls reads the current TableData and chooses
 * one control set: hand replay, show/muck, active betting, passive pre-action checkboxes,
 * pay-big-blind, or none. The drawing of each set is left to subclass hooks. Presses come back
 * through GameCommandsClickListener, which turns them into bid, fold, show/hide, pay-blind,
 * discard and replay messages through MessageHandlerProvider, and which also rewrites the
 * pre-action state on the shared PlayerTurnChangeData. Bet amounts travel through TableData's
 * check/call and raise bets: setup seeds them, the slider and the shortcut buttons clamp them with
 * getValidPot, and the bid requests read them back.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDiscardCardsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOnHandReplayPlayPauseRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOnHandReplaySkipNextRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOnHandReplayStopRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShowMackCommandsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.PayBBOnNextHandRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ShowCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData.PreActionStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Base for the table's control panels. Subclasses supply every show/setup hook, while this class
 * decides which hooks run and which messages are sent. Null gives empty hooks but still inherits
 * the message-sending logic.
 */
public abstract class GameControlsController {

	/**
	 * Wait in milliseconds between a press starting and the first repeated click of a held button.
	 * It is static and not final, so every controller shares the same value.
	 */
	private static long initialRepeatDelay = 500;
	/**
	 * Gap in milliseconds between repeated clicks once repeating has begun. With 500 and 50, a
	 * button held for one second clicks once on press, then at 500 ms, and then roughly every 50
	 * ms, about eleven clicks in all.
	 */
	private static long repeatIntervalInMilliseconds = 50;

	/**
	 * Rebuilt on every setupControls call, so that fold and check from the dialog act on the
	 * TableData of the latest setup.
	 */
	FoldDialogCallback foldDialogCallback;

	/**
	 * Entry point, called with fresh table state. resetAllControls runs first so that each branch
	 * starts from a blank panel. Hand replay is handled before the table name and before the seat
	 * checks, because a replay needs no player data. After the fast-exit guard,
	 * getPlayerTurnChangeData is non-null, which isShowCard and isMyTurn rely on. The if/else
	 * chain gives a priority order: showing cards beats the player's turn, which beats passive
	 * pre-actions, which beats the big-blind offer. Reordering these would change which panel
	 * appears when several conditions hold at once.
	 */
	public void setupControls(final Context context, final FragmentManager fragmentManager, final TableData tableData) {
		resetAllControls();
		if (shouldSetupHandReplay(tableData)) {
			setupHandReplayCommands(tableData);
			return;
		}
		setupTableName(tableData);
		if (shouldFastExitFromCommandsSetup(tableData)) {
			fastExitFromSetupControls();
			return;
		}
		setupAndShowFoldDialogIfNeeded(tableData, fragmentManager);

		if (isShowCard(tableData)) {
			// Does not show the muck panel here. It posts a local message and leaves the panel to
			// whoever handles that request.
			MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalShowMackCommandsRequest.create());
		} else if (isMyTurn(tableData)) {
			setupActiveControls(context, tableData);
		} else if (shouldShowPassiveCommands(tableData)) {
			setupPassiveControls(context, tableData);
		} else if (shouldShowBigBlind(tableData)) {
			setupPayBigBlindControls(tableData);
		} else {
			fastExitFromSetupControls();
		}
	}

	/**
	 * Shows the replay panel, wires its buttons, and immediately posts a play/pause request, so
	 * the replay is toggled as soon as the panel appears.
	 */
	private void setupHandReplayCommands(TableData tableData) {
		showHandReplayCommands();
		setupHandReplayCommandsListener(new GameCommandsClickListener(tableData));
		MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOnHandReplayPlayPauseRequest.create());
	}

	/**
	 * When the game is halted, the show/muck buttons are offered. Otherwise no choice is shown and
	 * a hide-cards request is sent straight to the server for this table and hand.
	 */
	public void showMackCommands(boolean gameIsHalted, TableData tableData) {
		if (gameIsHalted) {
			setupMackControls(tableData);
		} else {
			requestHideCards(tableData);
		}
	}

	/**
	 * Lets a subclass turn a double tap on the cards into a check/call, using whatever check/call
	 * bet TableData holds at that moment.
	 */
	public void onDoubleClickCards(TableData tableData) {
		if (shouldBidOnCardDoubleTap()) {
			onBidCheck(tableData);
		}
	}

	protected abstract boolean shouldBidOnCardDoubleTap();

	/**
	 * The dialog is only re-shown if it is already showing. This hands the open dialog the new
	 * callback and never opens a dialog by itself.
	 */
	private void setupAndShowFoldDialogIfNeeded(TableData tableData, FragmentManager fragmentManager) {
		foldDialogCallback = createFoldDialogCallback(tableData);
		if (FoldDialog.isFoldDialogShown(fragmentManager)) {
			FoldDialog.showFoldDialog(fragmentManager, foldDialogCallback);
		}
	}

	/**
	 * Null-safe, so a null TableData skips replay mode and falls through to the later guards.
	 */
	private boolean shouldSetupHandReplay(TableData tableData) {
		return ((tableData != null) && tableData.isHandReplay());
	}

	/**
	 * Starts as true, so a null TableData, missing turn data, a missing seat lookup, a null
	 * getMyData result, or a sitting-out player all end setup early. Only a seated, active player
	 * with turn data gets past this check.
	 */
	private boolean shouldFastExitFromCommandsSetup(TableData tableData) {
		boolean fastExit = true;
		if ((tableData != null) && (tableData.getPlayerTurnChangeData() != null) && (tableData.getPlayer(tableData.getMyId()) != null)) {
			final PlayerData playerData = tableData.getMyData();
			fastExit = (playerData == null || playerData.isSitOut());
		}
		return fastExit;
	}

	private boolean isShowCard(final TableData tableData) {
		return tableData.getPlayerTurnChangeData().isShowCard();
	}

	private boolean isMyTurn(final TableData tableData) {
		return tableData.getPlayerTurnChangeData().isMyTurn();
	}

	/**
	 * Passive controls need a player who is dealt in, has not folded, holds cards and is not
	 * all-in. A player who is all-in gets no pre-action boxes.
	 */
	private boolean shouldShowPassiveCommands(TableData tableData) {
		final PlayerData myData = tableData.getMyData();
		return ((myData != null) && myData.isPlaying() && !myData.isHasFold() && (myData.getCardDatas() != null)
				&& !myData.isAllIn());
	}

	/**
	 * Stays true until the pay-big-blind button has been pressed, because the click handler sets
	 * that flag on TableData.
	 */
	private boolean shouldShowBigBlind(TableData tableData) {
		return !tableData.didUserPressBigBlind();
	}

	private void setupMackControls(TableData tableData) {
		showMackCommands();
		setupMackCommandsListener(new GameCommandsClickListener(tableData));
	}

	private void setupPayBigBlindControls(TableData tableData) {
		showBigBlindCommands();
		setupBigBlindCommandsListener(new GameCommandsClickListener(tableData));
	}

	/**
	 * Turns the pre-action status stored on the turn data back into checkbox states, so the boxes
	 * survive a redraw. The fold box appears only when someone has bet more than this player. The
	 * call amount is capped by the player's stack: with a highest bet of 100, 40 already bid and
	 * 30 in money, amountToCall is 60 but 30 is shown.
	 */
	private void setupPassiveControls(Context context, TableData tableData) {
		showPassiveCommands();
		resetPassiveCommandsUI();
		long theHighestBet = tableData.getPlayerTurnChangeData().getTheHighestBet();
		long moneyBid = tableData.getMyData().getMoneyBid();
		PreActionStatus preActionStatus = tableData.getPlayerTurnChangeData().getPreActionStatus();
		boolean showFoldBox = (theHighestBet > moneyBid);
		boolean showCallAnyBox = (preActionStatus == PreActionStatus.CALL_ANY);
		boolean checkFoldBoxState = (preActionStatus == PreActionStatus.FOLD) || (preActionStatus == PreActionStatus.CHECK_FOLD);
		boolean callCheckBoxState = (preActionStatus == PreActionStatus.CALL) || (preActionStatus == PreActionStatus.CHECK);
		long amountToCall = theHighestBet - moneyBid;
		long amountToCallTournamentAdjust = (amountToCall > tableData.getMyData().getMoney()) ? tableData.getMyData().getMoney() : amountToCall;
		String callMoneyValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(amountToCallTournamentAdjust);

		final boolean hasAlreadyPlayed = tableData.getMyData().hasAlreadyPlayedInThisRound();
		handlePassiveUi(context, showFoldBox, hasAlreadyPlayed, callMoneyValue, showCallAnyBox, checkFoldBoxState, callCheckBoxState);
		setupPassiveCommandsListener(new GameCommandsClickListener(tableData));
	}

	protected abstract void handlePassiveUi(Context context, boolean showFoldBox, boolean hasAlreadyPlayed, String callMoneyValue, boolean showCallAnyBox,
			boolean checkFoldBoxState, boolean callCheckBoxState);

	/**
	 * The listener is installed before the branch, so the card-replace view and the betting view
	 * both get the same click and slider handlers. In the betting branch, the check/call and raise
	 * bets on TableData are seeded here, and later bid requests send exactly those values.
	 */
	private void setupActiveControls(Context context, TableData tableData) {
		setupActiveCommandsListener(new GameCommandsClickListener(tableData), new GameCommandsSeekBarListener(tableData));
		// A card-replacing game status shows only the discard commands, and none of the bet sizing
		// below runs.
		if (GameStatus.getByValue(tableData.getTableInformation().getStatus()).isCardReplacing()) {
			showCardReplaceCommands();

		} else {
			showActiveCommands();
			long blind = tableData.getTableSummariesData().getBlind();
			final PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
			long maximumRaise = playerTurnChangeData.getMaximumRaise();
			long minimumRaise = playerTurnChangeData.getMinimumRaise();
			setCommandSeekBarLimitValues(maximumRaise, minimumRaise, blind);

			handlePreBetButtons(tableData, blind);
			CurrencyData currencyData = tableData.getCurrencyData();
			// A negative minimum bet marks a player who cannot cover the hand. Both the check/call
			// bet and the raise bet become the maximum raise, and the all-in UI shows the player's
			// balance.
			if (playerHasNoEnoughMoneyForHand(tableData)) {
				onCheckCallChanged(tableData, maximumRaise);
				onRaiseChanged(tableData, maximumRaise);
				final String potStringValue = currencyData.getUserFriendlyValueWitRespectToTournament(playerTurnChangeData.getPlayerBalance());
				setupAllInUI(context, potStringValue);
			} else {
				long minimumBet = playerTurnChangeData.getMinimumBet();
				long amountAlreadyBet = playerTurnChangeData.getPlayerAlreadyBet();

				// The check/call bet stored here is the full minimum bet, while the label passed
				// to setupCheckCallUI below shows only the part still owed. For example, a minimum
				// of 50 with 20 already bet sends 50 and displays 30.
				onCheckCallChanged(tableData, minimumBet);
				boolean playerCanCheck = ((minimumBet == 0) || (minimumBet == amountAlreadyBet));
				// playerCantRaise is tested first because its condition, a minimum raise of 0,
				// would also make playerCanOnlyAllIn true.
				if (playerCantRaise(tableData)) {
					onPlayerCantRaise();
				} else if (playerCanOnlyAllIn(tableData)) {
					onRaiseChanged(tableData, playerTurnChangeData.getMaximumRaise());
					final String potStringValue = currencyData.getUserFriendlyValueWitRespectToTournament(playerTurnChangeData.getPlayerBalance());
					setupOnlyAllInUI(context, playerTurnChangeData.getMaximumRaise(), potStringValue);
				} else {
					onRaiseChanged(tableData, playerTurnChangeData.getMinimumRaise());
					String minRaiseValue = currencyData.getUserFriendlyValueWitRespectToTournament(playerTurnChangeData.getMinimumRaise());

					String raiseValue = currencyData.getUserFriendlyValueWitRespectToTournament(playerTurnChangeData.getSevenStudDoubleBet());
					// With a fixed limit the slider is disabled, so the raise stays at the minimum
					// raise seeded just above.
					if (PokerUtil.isLimitFixed(tableData.getTableSummariesData().getLimit())) {
						enableBetSeekBar(false);
					}

					setupBetRaise(context, playerCanCheck, playerTurnChangeData.getSevenStudDoubleBet(), playerTurnChangeData.getMinimumRaise(), minRaiseValue,
							raiseValue);
				}
				setupCheckCallUI(context, playerCanCheck, playerTurnChangeData.isBringIn(),
						currencyData.getUserFriendlyValueWitRespectToTournament((minimumBet - amountAlreadyBet)));
			}
		}
	}

	/**
	 * Null-safe, because setupControls calls it before the fast-exit guard has checked TableData.
	 */
	private void setupTableName(TableData tableData) {
		if ((tableData != null) && (tableData.getTableSummariesData() != null)) {
			setupTableName(tableData.getTableSummariesData().getName());
		}
	}

	/**
	 * The anonymous callback captures this tableData, so a dialog answered after a later setup
	 * would act on that older state. For this reason setupAndShowFoldDialogIfNeeded rebuilds it on
	 * every setup.
	 */
	private FoldDialogCallback createFoldDialogCallback(final TableData tableData) {
		return new FoldDialogCallback() {
			@Override
			public void fold() {
				onBidFold(tableData);
			}

			@Override
			public void check() {
				onBidCheck(tableData);
			}
		};
	}

	/**
	 * Relies on the turn data using a negative minimum bet to mean the player's stack cannot meet
	 * it.
	 */
	private boolean playerHasNoEnoughMoneyForHand(TableData tableData) {
		return (tableData.getPlayerTurnChangeData().getMinimumBet() < 0);
	}

	/**
	 * True only when both bounds are zero. A zero minimum with a non-zero maximum is treated as
	 * all-in only by playerCanOnlyAllIn.
	 */
	private boolean playerCantRaise(TableData tableData) {
		boolean cantRaise = false;
		final PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		if ((playerTurnChangeData.getMinimumRaise() == 0) && (playerTurnChangeData.getMaximumRaise() == 0)) {
			cantRaise = true;
		}
		return cantRaise;
	}

	/**
	 * Two cases lead to all-in only. The first is a zero minimum raise. The second is an Omaha or
	 * Omaha-5 pot-limit table where the minimum raise equals the whole balance, e.g. a minimum
	 * raise of 300 with a balance of 300.
	 */
	private boolean playerCanOnlyAllIn(TableData tableData) {
		boolean playerCanOnlyAllIn = false;

		final PlayerTurnChangeData ptcData = tableData.getPlayerTurnChangeData();

		boolean isLimitPot = PokerUtil.isLimitPot(tableData.getTableSummariesData().getLimit());
		boolean isOmahaVariant = PokerUtil.isOmahaOrOmaha5(tableData.getVariant());

		if ((ptcData.getMinimumRaise() == 0) || (isOmahaVariant && isLimitPot && (ptcData.getMinimumRaise() == ptcData.getPlayerBalance()))) {
			playerCanOnlyAllIn = true;
		}
		return playerCanOnlyAllIn;
	}

	/**
	 * Called only for pot-limit tables. It offers the pot shortcut when the player's money exceeds
	 * the maximum raise, so that pressing it cannot ask for more than the stack.
	 */
	private void handleLimitGame(TableData tableData) {
		final PlayerTurnChangeData ptcData = tableData.getPlayerTurnChangeData();
		boolean playerBalanceIsHigherThanMaxRaiseValue = (tableData.getMyData().getMoney() > ptcData.getMaximumRaise());
		if (playerBalanceIsHigherThanMaxRaiseValue) {
			onShowPotCommand();
		}
	}

	/**
	 * Chooses the shortcut buttons. Preflop, with a minimum bet no higher than twice the blind, it
	 * offers 2BB and 3BB, enabled by stack size. With a blind of 10, doubleBlind is 20, 2BB needs
	 * a balance of 40 or more, and 3BB needs 60 or more. Otherwise it offers fractions of the pot.
	 * With a pot of 200, half needs 100 and three quarters needs 150 (integer division).
	 */
	private void handlePreBetButtons(TableData tableData, long blind) {
		final PlayerTurnChangeData ptcData = tableData.getPlayerTurnChangeData();
		final GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());
		boolean preflop = (gameStatus == GameStatus.PRE_FLOP);
		long minimumBet = ptcData.getMinimumBet();
		long doubleBlind = (2 * blind);
		if (preflop && !(minimumBet > doubleBlind)) {
			boolean show3BBCommandButtonState = (ptcData.getPlayerBalance() >= (3 * doubleBlind));
			boolean show2BBCommandButtonState = (ptcData.getPlayerBalance() >= (2 * doubleBlind));

			onShow2BBCommand(show2BBCommandButtonState);
			onShow3BBCommand(show3BBCommandButtonState);
		} else {
			boolean showHalfCommandButtonState = (ptcData.getPlayerBalance() >= (ptcData.getPot() / 2));
			boolean showThreeQuartersButtonState = (ptcData.getPlayerBalance() >= (ptcData.getPot() * 3 / 4));

			onShowHalfCommand(showHalfCommandButtonState);
			if (shouldShowThreeQuarters(tableData)) {
				onShowThreeQuartersCommand(showThreeQuartersButtonState);
			}

		}
		boolean isLimitPot = PokerUtil.isLimitPot(tableData.getTableSummariesData().getLimit());
		if (isLimitPot) {
			handleLimitGame(tableData);
		}
	}

	/**
	 * The default shows the three-quarters button only on pot-limit tables. Subclasses may widen
	 * this.
	 */
	protected boolean shouldShowThreeQuarters(TableData tableData) {
		return PokerUtil.isLimitPot(tableData.getTableSummariesData().getLimit());
	}

	/**
	 * Each bid path follows the same order: send the request, overwrite the turn's player id with
	 * -1, then hide the controls through fastExitFromSetupControls.
	 */
	private void onBidCheck(TableData tableData) {
		requestCheck(tableData);
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		playerTurnChangeData.setIdPlayer(-1);
		fastExitFromSetupControls();
	}

	private void onBidFold(TableData tableData) {
		requestFold(tableData);
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		playerTurnChangeData.setIdPlayer(-1);
		fastExitFromSetupControls();
	}

	/**
	 * Sends TableData's raise bet, which was last set by setup, the slider or a shortcut button.
	 */
	private void onBidRaise(TableData tableData) {
		requestRaise(tableData);
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		playerTurnChangeData.setIdPlayer(-1);
		fastExitFromSetupControls();
	}

	/**
	 * Bids the seven-stud double bet straight from the turn data, ignoring the raise bet stored on
	 * TableData.
	 */
	private void onBidDoubleRaise(TableData tableData) {
		MessageHandlerProvider.getMessageHandler().sendMessage(
				BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(),
						tableData.getPlayerTurnChangeData().getSevenStudDoubleBet()));
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		playerTurnChangeData.setIdPlayer(-1);
		fastExitFromSetupControls();
	}

	private void onCheckCallChanged(final TableData tableData, long bet) {
		tableData.setCheckCallBet(bet);
	}

	private void onRaiseChanged(final TableData tableData, long bet) {
		tableData.setRaiseBet(bet);
	}

	/**
	 * Posts a local discard request with the flag false. onReplaceNoCards sends the same request
	 * with true, so one local handler serves both buttons.
	 */
	private void onReplaceSelectedCards(TableData tableData) {
		MessageHandlerProvider.getLocalMessageHandler().sendMessage(
				LocalDiscardCardsRequest.create(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), false));
	}

	private void onReplaceNoCards(TableData data) {
		MessageHandlerProvider.getLocalMessageHandler().sendMessage(
				LocalDiscardCardsRequest.create(data.getTableInformation().getId(), data.getTableInformation().getHandNumber(), true));
	}

	/**
	 * When checked, it saves the current highest bet and picks FOLD if there is a bet to face, or
	 * CHECK_FOLD if not. When unchecked, it clears both values. All three pre-action handlers
	 * write the same status field, so the box toggled last decides the pre-action.
	 */
	private void onCheckFoldPreAction(boolean checkState, final PlayerTurnChangeData playerTurnChangeData, PlayerData myData) {
		if (checkState) {
			final long theHighestBet = playerTurnChangeData.getTheHighestBet();
			playerTurnChangeData.setPreActionMoneyBalance(theHighestBet);
			if (theHighestBet > myData.getMoneyBid()) {
				playerTurnChangeData.setPreActionStatus(PreActionStatus.FOLD);
			} else {
				playerTurnChangeData.setPreActionStatus(PreActionStatus.CHECK_FOLD);
			}
		} else {
			playerTurnChangeData.setPreActionMoneyBalance(0);
			playerTurnChangeData.setPreActionStatus(PreActionStatus.NOT_SET);
		}
	}

	/**
	 * Same pattern as check/fold: CALL when the highest bet exceeds what this player has bid,
	 * otherwise CHECK.
	 */
	private void onCheckCallPreAction(boolean checkState, final PlayerTurnChangeData playerTurnChangeData, PlayerData myData) {
		if (checkState) {
			final long theHighestBet = playerTurnChangeData.getTheHighestBet();
			playerTurnChangeData.setPreActionMoneyBalance(theHighestBet);
			if (theHighestBet > myData.getMoneyBid()) {
				playerTurnChangeData.setPreActionStatus(PreActionStatus.CALL);
			} else {
				playerTurnChangeData.setPreActionStatus(PreActionStatus.CHECK);
			}
		} else {
			playerTurnChangeData.setPreActionMoneyBalance(0);
			playerTurnChangeData.setPreActionStatus(PreActionStatus.NOT_SET);
		}
	}

	/**
	 * Call-any does not depend on the bet facing the player. It still records the highest bet at
	 * the time of ticking.
	 */
	private void onCallAnyPreAction(boolean checkState, final PlayerTurnChangeData playerTurnChangeData) {
		if (checkState) {
			final long theHighestBet = playerTurnChangeData.getTheHighestBet();
			playerTurnChangeData.setPreActionMoneyBalance(theHighestBet);

			playerTurnChangeData.setPreActionStatus(PreActionStatus.CALL_ANY);
		} else {
			playerTurnChangeData.setPreActionMoneyBalance(0);
			playerTurnChangeData.setPreActionStatus(PreActionStatus.NOT_SET);
		}
	}

	/**
	 * Checks instead of raising when raising is impossible or the caller asks to skip the raise.
	 */
	public void onCheckRaise(TableData tableData, boolean skipRaise) {
		if (playerCantRaise(tableData) || skipRaise) {
			onBidCheck(tableData);
		} else {
			onBidRaise(tableData);
		}
	}

	/**
	 * When checking costs nothing, a fold does not go to the server. It is handed to
	 * onPlayerCanCheck, and the subclass decides how to react. The listener's fold button follows
	 * the same rule.
	 */
	public void onFold(TableData tableData) {
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		if (playerCanCheck(playerTurnChangeData)) {
			onPlayerCanCheck();
		} else {
			onBidFold(tableData);
		}
	}

	abstract protected void onPlayerCantRaise();

	public abstract void init(StockActivity activity, SettingsData settingsData);

	/**
	 * Called after every bid and as the fallback branch in setupControls. Implementations should
	 * hide or disable the action controls.
	 */
	protected abstract void fastExitFromSetupControls();

	protected abstract void onPlayerCanCheck();

	// ------------------------------------------- active commands abstract functions -----------------------------------

	protected abstract void showActiveCommands();

	protected abstract void showCardReplaceCommands();

	protected abstract void enableBetSeekBar(boolean enable);

	protected abstract void setupActiveCommandsListener(final GameCommandsClickListener gameCommandsClickListener,
			final GameCommandsSeekBarListener gameCommandsSeekBarListener);

	protected abstract void setCommandSeekBarLimitValues(long maximumRaise, long minimumRaise, long blind);

	/**
	 * betValue is the formatted amount still owed (minimum bet minus amount already bet), not the
	 * bet that will be sent.
	 */
	protected abstract void setupCheckCallUI(final Context context, boolean playerCanCheckFlag, boolean isBringIn, String betValue);

	abstract protected void setupAllInUI(Context context, final String raiseValue);

	abstract protected void setupOnlyAllInUI(Context context, final long maximumRaise, final String raiseValue);

	protected abstract void setupBetRaise(Context context, boolean playerCanCheck, double sevenStudDoubleBet, long minimumRaise, String minimumRaiseValue,
			String sevenStudDoubleBetValue);

	protected abstract void onProgressChanged(Context context, final boolean playerCanCheck, final String checkBoxValue);

	// ------------------------------------------- passive commands abstract functions ------------------------------------------------


	protected abstract void setupPassiveCommandsListener(final GameCommandsClickListener gameCommandsClickListener);

	protected abstract void showPassiveCommands();

	protected abstract void resetPassiveCommandsUI();

	// ------------------------------------------- big blind commands abstract functions -------------------------------------

	protected abstract void showBigBlindCommands();

	protected abstract void setupBigBlindCommandsListener(final GameCommandsClickListener gameCommandsClickListener);

	// ------------------------------ mack commands abstract functions -----------------------------------------------------

	protected abstract void showMackCommands();

	protected abstract void setupMackCommandsListener(final GameCommandsClickListener gameCommandsClickListener);

	// ------------------------------ hand replay commands abstract functions ----------------------------------------------

	protected abstract void showHandReplayCommands();

	protected abstract void setupHandReplayCommandsListener(final GameCommandsClickListener gameCommandsClickListener);

	/**
	 * Empty default. Subclasses that track drag gestures may override this and
	 * onViewMovementStarted.
	 */
	public void onPlayerFinishedMove(float initialX, float initialY, float movePercent) {
	}

	public void onViewMovementStarted() {
	}

	/**
	 * Runs at the start of every setupControls call, before any branch chooses a panel.
	 */
	protected abstract void resetAllControls();

	protected abstract void setupTableName(String tableName);

	protected abstract void onBigBlindClicked();

	protected abstract void onCheckFoldPreActionChecked(boolean checkState);

	protected abstract void onCheckCallPreActionChecked(boolean checkState);

	protected abstract void onCallAnyPreActionChecked(boolean checkState);

	protected abstract void onHideCardsClicked();

	protected abstract void onShowCardsClicked();

	protected abstract void onShow3BBCommand(boolean enable);

	protected abstract void onShow2BBCommand(boolean enable);

	protected abstract void onShowHalfCommand(boolean enable);

	protected abstract void onShowPotCommand();

	protected abstract void onShowThreeQuartersCommand(boolean enable);

	protected abstract void onMinusCommand(long minusAdjustedValue);

	protected abstract void onPlusCommand(long plusAdjustedValue, long blind);

	protected abstract void onCommand1(long command1value);

	protected abstract void onCommand2(long command2value);

	protected abstract void onCommand3(long command3value);

	protected abstract void enableCardReplaceCommand(int selectedCardCount);

	protected abstract void disableCardReplaceCommand();

	public abstract void onHandReplayStarted();

	public abstract void onHandReplayPaused();

	public abstract void onHandReplayStopped();

	public abstract void onHandReplayNext();

	private void requestShowCards(TableData tableData) {
		MessageHandlerProvider.getMessageHandler().sendMessage(ShowCardsRequest.showCards(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber()));
	}

	private void requestHideCards(TableData tableData) {
		MessageHandlerProvider.getMessageHandler().sendMessage(ShowCardsRequest.hideCards(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber()));
	}

	/**
	 * Asks the server to post the big blind on the next hand, identified only by table id.
	 */
	private void requestBigBlindNextHand(TableData tableData) {
		MessageHandlerProvider.getMessageHandler().sendMessage(PayBBOnNextHandRequest.create(tableData.getTableInformation().getId()));
	}

	/**
	 * Takes the table id from the turn data, while the other requests use TableInformation's id.
	 */
	private void requestFold(TableData tableData) {
		PlayerTurnChangeData playerTurnChangeData = tableData.getPlayerTurnChangeData();
		MessageHandlerProvider.getMessageHandler().sendMessage(BidRequest.createFold(playerTurnChangeData.getIdTable(), tableData.getTableInformation().getHandNumber()));
	}

	private void requestCheck(TableData tableData) {
		MessageHandlerProvider.getMessageHandler().sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), tableData.getCheckCallBet()));
	}

	private void requestRaise(TableData tableData) {
		MessageHandlerProvider.getMessageHandler().sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), tableData.getRaiseBet()));
	}

	/**
	 * Checking is free when there is no minimum bet, or when the player has already put in the
	 * minimum. For example, a minimum of 40 with 40 already bet allows a check.
	 */
	protected boolean playerCanCheck(PlayerTurnChangeData playerTurnChangeData) {
		long minimumBet = playerTurnChangeData.getMinimumBet();
		long amountAlreadyBet = playerTurnChangeData.getPlayerAlreadyBet();
		return (minimumBet == 0) || (minimumBet == amountAlreadyBet);
	}

	/**
	 * One instance is built per panel setup and captures that setup's TableData. It serves as both
	 * click and touch listener, so holding a button repeats it.
	 */
	protected class GameCommandsClickListener implements View.OnClickListener, View.OnTouchListener {
		private final TableData tableData;

		GameCommandsClickListener(final TableData tableData) {
			this.tableData = tableData;
		}

		/**
		 * Always returns true, which consumes the touch, so clicks come only from the explicit
		 * performClick calls here and in the repeat runnable. Clearing the handler on a new press
		 * stops any repeat still running from an earlier press.
		 */
		@Override
		public boolean onTouch(final View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				v.getHandler().removeCallbacksAndMessages(null);
				v.performClick();
				performClickOnView(v);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				// Lifting the finger or a cancelled touch removes every pending callback on the
				// view's handler, and that is the only thing that ends the self-reposting runnable
				// from performClickOnView.
				v.getHandler().removeCallbacksAndMessages(null);
			}
			return true;
		}

		@Override
		public void onClick(final View v) {
			final PlayerTurnChangeData ptcData = tableData.getPlayerTurnChangeData();

			long blind = tableData.getTableSummariesData().getBlind();
			long pot = ptcData.getPot();

			boolean checkBoxState = false;
			String textValue = "";
			// CheckBox is checked first because it is itself a TextView. A checkbox therefore gets
			// a state but keeps an empty textValue.
			if (v instanceof CheckBox) {
				checkBoxState = ((CheckBox) v).isChecked();
			} else {
				if (v instanceof TextView) {
					TextView tv = (TextView) v;
					textValue = tv.getText().toString();
				}
			}
			switch (v.getId()) {
			case R.id.game_commands_hide_cards:
				onHideCardsClicked();
				requestHideCards(tableData);
				break;

			case R.id.game_commands_show_cards:
				onShowCardsClicked();
				requestShowCards(tableData);
				break;

			case R.id.game_commands_pay_big_blind:
				onBigBlindClicked();
				requestBigBlindNextHand(tableData);
				// Setting the flag makes shouldShowBigBlind false, so later setups do not offer
				// the blind again.
				tableData.userPressedBigBlind();
				break;

			case R.id.game_commands_passive_check_fold:
				onCheckFoldPreActionChecked(checkBoxState);
				onCheckFoldPreAction(checkBoxState, ptcData, tableData.getMyData());
				break;

			case R.id.game_commands_passive_call_check:
				onCheckCallPreActionChecked(checkBoxState);
				onCheckCallPreAction(checkBoxState, ptcData, tableData.getMyData());
				break;

			case R.id.game_commands_passive_call_any:
				onCallAnyPreActionChecked(checkBoxState);
				onCallAnyPreAction(checkBoxState, ptcData);
				break;

			case R.id.game_commands_fold:
				if (playerCanCheck(ptcData)) {
					onPlayerCanCheck();
				} else {
					onBidFold(tableData);
				}
				break;

			case R.id.game_commands_check_call:
				onBidCheck(tableData);
				break;

			case R.id.game_commands_bet_raise:
				onBidRaise(tableData);
				break;

			case R.id.game_commands_double_raise:
				onBidDoubleRaise(tableData);
				break;

			// Raises the stored bet by one blind, clamped. With a raise bet of 90, a blind of 20
			// and a maximum raise of 100, the result is 100.
			case R.id.game_commands_plus:
				long potAdjusted = tableData.getRaiseBet() + blind;

				long plusAdjustedValue = getValidPot(potAdjusted, ptcData);
				onPlusCommand(plusAdjustedValue, ptcData.getMinimumRaise());
				break;

			// If lowering by a blind drops below the minimum raise, the clamp lifts the value back
			// up. In that case the panel switches to check/call instead of lowering. For example,
			// 50 minus 20 is 30, a minimum of 40 gives 40, and 40 > 30, so check/call is shown.
			case R.id.game_commands_minus:
				long potAdjusted2 = tableData.getRaiseBet() - blind;

				long minusAdjustedValue = getValidPot(potAdjusted2, ptcData);

				if (minusAdjustedValue > potAdjusted2) {
					long minimumBet = ptcData.getMinimumBet();
					long amountAlreadyBet = ptcData.getPlayerAlreadyBet();
					boolean canChecked = ((minimumBet == 0) || (minimumBet == amountAlreadyBet));
					setupCheckCallUI(v.getContext(), canChecked, ptcData.isBringIn(), tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament((minimumBet - amountAlreadyBet)));
				} else {
					onMinusCommand(minusAdjustedValue);
				}

				break;

			case R.id.game_commands_1:
				// The button label chooses the amount: "1/2" means half the pot, and any other
				// label means four blinds. With a blind of 10, that is 40 before clamping.
				long potAdjusted1 = ((textValue.equals("1/2"))) ? (pot / 2) : (2 * blind) * 2;

				long command1Value = getValidPot(potAdjusted1, ptcData);

				onCommand1(command1Value);

				break;
			case R.id.game_commands_2:

				// "3/4" gives three quarters of the pot, with integer division, so a pot of 101
				// gives 75. "3BB" gives six blinds. Any other label leaves the full pot. The
				// result is then clamped.
				if (textValue.equals("3/4")) {
					pot = pot * 3 / 4;
				} else if (textValue.equals("3BB")) {
					pot = (2 * blind) * 3;
				}

				long command2Value = getValidPot(pot, ptcData);

				onCommand2(command2Value);
				break;
			case R.id.game_commands_3:

				// The third shortcut is always the maximum raise, with no clamping needed.
				long command3Value = ptcData.getMaximumRaise();

				onCommand3(command3Value);
				break;
			case R.id.game_commands_replace_none:
				onReplaceNoCards(tableData);
				break;
			case R.id.game_commands_replace_selected:
				onReplaceSelectedCards(tableData);
				break;
			case R.id.game_commands_hand_replay_play_pause:
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOnHandReplayPlayPauseRequest.create());
				break;
			case R.id.game_commands_hand_replay_stop:
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOnHandReplayStopRequest.create());
				break;
			case R.id.game_commands_hand_replay_skip_next:
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOnHandReplaySkipNextRequest.create());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reposts itself every repeatIntervalInMilliseconds after an initial initialRepeatDelay. It
	 * ends only when onTouch clears the view's handler on release or cancel.
	 */
	private void performClickOnView(final View v) {
		v.postDelayed(new Runnable() {
			@Override
			public void run() {
				v.performClick();
				v.postDelayed(this, repeatIntervalInMilliseconds);
			}
		}, initialRepeatDelay);
	}

	/**
	 * Clamps to the maximum first, then to the minimum, so if the minimum exceeds the maximum the
	 * minimum wins. With a minimum of 40 and a maximum of 500, 600 becomes 500 and 10 becomes 40.
	 */
	private long getValidPot(long potAdjusted1, final PlayerTurnChangeData ptcData) {
		if (potAdjusted1 > ptcData.getMaximumRaise()) {
			potAdjusted1 = ptcData.getMaximumRaise();
		}

		if (potAdjusted1 < ptcData.getMinimumRaise()) {
			potAdjusted1 = ptcData.getMinimumRaise();
		}
		return potAdjusted1;
	}

    /**
     * Any positive count enables the replace command with that count. Zero or less disables it.
     */
    public void discardCardCountChanged(int gotOrThreeSelectedCard) {
        if (gotOrThreeSelectedCard > 0) {
            enableCardReplaceCommand(gotOrThreeSelectedCard);
        } else {
            disableCardReplaceCommand();
        }
    }


    /**
     * Every hook is empty and double tap never bids. The inherited logic still runs, so
     * setupControls, bids and replay commands still send their messages.
     */
    public static class Null extends GameControlsController {

        @Override
        protected void disableCardReplaceCommand() {

        }

        @Override
        public void discardCardCountChanged(int gotOrThreeSelectedCard) {

        }

        @Override
        protected void enableCardReplaceCommand(int selectedCardCount) {

        }

        @Override
        public void onHandReplayStarted() {

        }

        @Override
        public void onHandReplayPaused() {

        }

        @Override
        public void onHandReplayStopped() {

        }

        @Override
        public void onHandReplayNext() {

        }

        @Override
        protected void setupTableName(String tableName) {

        }

        @Override
        protected void onBigBlindClicked() {

        }

        @Override
        protected void onCheckFoldPreActionChecked(boolean checkState) {

        }

        @Override
        protected void onCheckCallPreActionChecked(boolean checkState) {

        }

        @Override
        protected void onCallAnyPreActionChecked(boolean checkState) {

        }

        @Override
        protected void onHideCardsClicked() {

        }

        @Override
        protected void onShowCardsClicked() {

        }

        @Override
        protected void onShow3BBCommand(boolean enable) {

        }

        @Override
        protected void onShow2BBCommand(boolean enable) {

        }

        @Override
        protected void onShowHalfCommand(boolean enable) {

        }

        @Override
        protected void onShowPotCommand() {

        }

        @Override
        protected void onShowThreeQuartersCommand(boolean enable) {

        }

        @Override
        protected void onMinusCommand(long minusAdjustedValue) {

        }

        @Override
        protected void onPlusCommand(long plusAdjustedValue, long blind) {

        }

        @Override
        protected void onCommand1(long command1value) {

        }

        @Override
        protected void onCommand2(long command2value) {

        }

        @Override
        protected void onCommand3(long command3value) {

        }

        @Override
        protected void resetAllControls() {

        }

        @Override
        protected void showActiveCommands() {

        }

        @Override
        protected void showCardReplaceCommands() {

        }

        @Override
        protected void setupPassiveCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        }

        @Override
        public void init(StockActivity activity, SettingsData settingsData) {

        }

        @Override
        protected void fastExitFromSetupControls() {

        }

        @Override
        protected void onPlayerCanCheck() {

        }

        @Override
        protected void onPlayerCantRaise() {

        }

        @Override
        protected void enableBetSeekBar(boolean enable) {

        }

        @Override
        protected void setupCheckCallUI(Context context, boolean playerCanCheckFlag, boolean isBringIn, String betValue) {

        }

        @Override
        protected void setupAllInUI(Context context, String raiseValue) {

        }

        @Override
        protected void setupOnlyAllInUI(Context context, long maximumRaise, String raiseValue) {

        }

        @Override
        protected void setupBetRaise(Context context, boolean playerCanCheck, double sevenStudDoubleBet, long minimumRaise, String minimumRaiseValue, String sevenStudDoubleBetValue) {

        }

        @Override
        protected void onProgressChanged(Context context, boolean playerCanCheck, String checkBoxValue) {

        }

        @Override
        protected void resetPassiveCommandsUI() {

        }

        @Override
        protected void setupBigBlindCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        }

        @Override
        protected void showBigBlindCommands() {

        }

        @Override
        protected void setupMackCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        }

        @Override
        protected void showMackCommands() {

        }

        @Override
        protected boolean shouldBidOnCardDoubleTap() {
            return false;
        }

        @Override
        protected void setupHandReplayCommandsListener(GameCommandsClickListener gameCommandsClickListener) {

        }

        @Override
        protected void showHandReplayCommands() {

        }

        @Override
        protected void setCommandSeekBarLimitValues(long maximumRaise, long minimumRaise, long blind) {

        }

        @Override
        protected void setupActiveCommandsListener(GameCommandsClickListener gameCommandsClickListener, GameCommandsSeekBarListener gameCommandsSeekBarListener) {

        }

        @Override
        protected void showPassiveCommands() {

        }

        @Override
        protected void handlePassiveUi(Context context, boolean showFoldBox, boolean hasAlreadyPlayed, String callMoneyValue, boolean showCallAnyBox, boolean checkFoldBoxState, boolean callCheckBoxState) {

        }
    }


    /**
     * An inner class, so it can use the outer getValidPot and the UI hooks. It handles both the
     * custom slider and the typed amount for the TableData it captured.
     */
    public class GameCommandsSeekBarListener {
        private TableData tableData;

        GameCommandsSeekBarListener(TableData tableData) {
            this.tableData = tableData;
        }


        /**
         * Clamps the slider value and always stores it as the raise bet. If clamping raised the
         * value, the slider sits below the minimum raise, so check/call UI is shown and the amount
         * owed is returned. Otherwise bet/raise UI is shown and the formatted raise is returned.
         * For example, with a minimum of 40 and a maximum of 500, a progress of 30 returns the
         * call label, and 600 returns 500 formatted.
         */
        public String onCustomSliderProgressChanged(final Context context, long tableProgress) {
            final long minimumBet = tableData.getPlayerTurnChangeData().getMinimumBet();
            final long amountAlreadyBet = tableData.getPlayerTurnChangeData().getPlayerAlreadyBet();
            final long blindX2 = 2 * tableData.getTableSummariesData().getBlind();
            final long validPot = getValidPot(tableProgress, tableData.getPlayerTurnChangeData());
            boolean playerCanCheckFlag = false;

            // Check is offered only if checking is free and the clamped raise sits exactly at
            // twice the blind.
            playerCanCheckFlag = ((minimumBet == 0) || (minimumBet == amountAlreadyBet)) && (validPot == blindX2);

            onRaiseChanged(tableData, validPot);

            if (validPot > tableProgress) {
                String checkCallValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament((minimumBet - amountAlreadyBet));
                setupCheckCallUI(context, playerCanCheckFlag, tableData.getPlayerTurnChangeData().isBringIn(), checkCallValue);
                return checkCallValue;
            } else {
                String raiseValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(validPot);
                String maximumRaiseValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.getPlayerTurnChangeData().getMaximumRaise());
                setupBetRaise(context, playerCanCheckFlag, tableData.getPlayerTurnChangeData().getSevenStudDoubleBet(),
                        validPot, raiseValue, maximumRaiseValue);
                onProgressChanged(context, playerCanCheckFlag, raiseValue);
                return raiseValue;
            }
        }


        /**
         * Converts typed text into slider moves and returns what the field should show. Empty
         * input or a lone dot resets to the minimum raise and returns "". Input ending in a dot is
         * kept so the user can keep typing. Input below the minimum moves the slider to the
         * minimum but returns the raw text. Other input returns the slider's formatted value,
         * which may be clamped to the maximum.
         */
        public String onTextChanged(Context context, String editTextInput) {
            long minimumRaise = tableData.getPlayerTurnChangeData().getMinimumRaise();

            if (TextUtils.isEmpty(editTextInput) || ((editTextInput.length() == 1) && editTextInput.contains("."))) {
                onCustomSliderProgressChanged(context, minimumRaise);
                return "";
            }
            if (editTextInput.endsWith(".")) {
                // A trailing dot after an earlier dot is dropped: "1.5." becomes "1.5". A single
                // trailing dot, as in "12.", is kept.
                if (editTextInput.indexOf('.') != editTextInput.length() - 1) {
                    editTextInput = editTextInput.substring(0, editTextInput.length() - 1);
                }
                long potValue = tableData.getCurrencyData().getValueFromUserFriendly(FormattingUtil.getValueFromString(editTextInput));
                long valueProgress = potValue >= minimumRaise ? potValue : minimumRaise;
                onCustomSliderProgressChanged(context, valueProgress);
                return editTextInput;

            }
            long potValue = tableData.getCurrencyData().getValueFromUserFriendly(FormattingUtil.getValueFromString(editTextInput));
            if (potValue < minimumRaise) {
                onCustomSliderProgressChanged(context, minimumRaise);
                return editTextInput;
            } else {
                return onCustomSliderProgressChanged(context, potValue);
            }

        }
    }


}
