/*
 * Shows the info tab for one tournament: its status, schedule, buy-in, rebuy and add-on figures,
 * player counts, bounties, a countdown and a register or unregister button. onCreateView binds
 * every view, then onGameServiceConnected reads the active tournament summaries from PokerData and
 * passes them to tournamentInfo, the TournamentDetailsCallback method. tournamentInfo picks a
 * status branch that sets visibilities, the status text, the timer and the button, and only then
 * calls populateUI to fill in the values. The one countDownTimer field is shared by
 * tournamentInfo, startTimer and onDestroyView, and it must be cancelled before the views are torn
 * down.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A fragment that never queries the server itself: every value it shows arrives through
 * tournamentInfo, either from onGameServiceConnected or from whoever holds this callback.
 */
public class TournamentDetailsInfoFragment extends StockFragment implements TournamentDetailsCallback {

    private TextView statusLabel;
    private TextView tournamentNameLabel;
    private TextView startDateValue;
    private TextView buyInValue;
    private TextView startingChipsLabel;
    private TextView reBuyChipsLabel;
    private TextView addonChipsLabel;
    private TextView guaranteedLabel;
    private TextView blindIncreaseLabel;
    private TextView breakLabel;
    private TextView playersMinLabel;
    private TextView playersMaxLabel;
    private TextView playersRegisteredLabel;
    private LinearLayout playersRemainingLayout;
    private TextView playersRemainingLabel;
    private TextView placesLabel;
    private LinearLayout registerContainer;
    private TextView timerLabel;
    private TextView tournamentDescription;
    private TextView reBuyMaxValue;
    private TextView reBuyUsedAllPlayers;
    private TextView reBuyCost;
    private TextView addOnUsedAllPlayers;
    private TextView lateRegistrationValue;
    private TextView bountyValue;
    private TextView progressiveBountyValue;
    private View bountyLayout;
    private View progressiveBountyLayout;
    private View startTimeContainer;
    private View rebuyChipsContainer;
    private View addonChipsContainer;
    private View guaranteedPrizeContainer;
    private View maxRebuyContainer;
    private View rebuysUsedContainer;
    private View rebuyCostContainer;
    private View addonsUsedContainer;
    private View playersMaxContainer;
    private View lateRegistrationContainer;
    private View dividerView1;
    private View dividerView2;
    private View dividerView3;
    private AppCompatButton buttonRegister;

    /**
     * At most one countdown exists at a time. It is non-null from startTimer until it finishes or
     * is cancelled, and startTimer refuses to replace it.
     */
    private CountDownTimer countDownTimer;

    /**
     * These three views belong to the sit-and-go layout variant and are toggled by setSngFields
     * and the status branches.
     */
    private TextView tournamentInfoSngNumberOfPlayers;
    private TextView tournamentInfoSngPlayers;
    private TextView announcedLabel;

    /**
     * Every view used later is looked up once here. Whichever layout gets inflated must contain
     * each id, otherwise findViewById returns null and the first setText or visibility call on
     * that field throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        statusLabel = view.findViewById(R.id.tournament_info_registration_status);
        tournamentNameLabel = view.findViewById(R.id.tournament_info_tournament_name);
        startDateValue = view.findViewById(R.id.tournament_info_tournament_start_date);
        buyInValue = view.findViewById(R.id.tournament_info_tournament_buy_in);
        startingChipsLabel = view.findViewById(R.id.tournament_info_tournament_starting_chips);
        reBuyChipsLabel = view.findViewById(R.id.tournament_info_tournament_start_re_buy);
        addonChipsLabel = view.findViewById(R.id.tournament_info_tournament_start_addon);
        guaranteedLabel = view.findViewById(R.id.tournament_info_tournament_guaranteed_prize);
        blindIncreaseLabel = view.findViewById(R.id.tournament_info_tournament_blind_increase);
        breakLabel = view.findViewById(R.id.tournament_info_tournament_break);
        playersMinLabel = view.findViewById(R.id.tournament_info_tournament_min_players);
        playersRegisteredLabel = view.findViewById(R.id.tournament_info_tournament_registered_players);
        playersMaxLabel = view.findViewById(R.id.tournament_info_tournament_max_players);
        playersRemainingLabel = view.findViewById(R.id.tournament_info_tournament_remaining_players);
        placesLabel = view.findViewById(R.id.tournament_info_tournament_current_places_paid);
        registerContainer = view.findViewById(R.id.tournament_info_register_container);
        playersRemainingLayout = view.findViewById(R.id.tournament_info_players_remaining_layout);
        timerLabel = view.findViewById(R.id.tournament_info_timer);
        tournamentDescription = view.findViewById(R.id.tournament_info_description);
        buttonRegister = view.findViewById(R.id.tournament_info_register_button);
        // The register style is applied before any tournament data arrives, so the button looks
        // like a register button until setupRegisterButton restyles it for the player's real
        // state.
        buttonRegister.setBackgroundDrawable(ResourcesCompat
                .getDrawable(getContext().getResources(), R.drawable.tourney_register,
                             getContext().getTheme()));
        reBuyMaxValue = view.findViewById(R.id.tournament_info_tournament_re_buy_max);
        reBuyUsedAllPlayers = view.findViewById(R.id.tournament_info_tournament_re_buy_used_all_players);
        reBuyCost = view.findViewById(R.id.tournament_info_tournament_re_buy_cost);
        addOnUsedAllPlayers = view.findViewById(R.id.tournament_info_tournament_addon_used_all_players);
        lateRegistrationValue = view.findViewById(R.id.tournament_info_tournament_late_registration);
        bountyLayout = view.findViewById(R.id.bountyLayout);
        progressiveBountyLayout = view.findViewById(R.id.progressiveBountyLayout);
        bountyValue = view.findViewById(R.id.tournament_info_bounty);
        progressiveBountyValue = view.findViewById(R.id.tournament_info_progressive_bounty);
        startTimeContainer = view.findViewById(R.id.startTimeContainer);
        rebuyChipsContainer = view.findViewById(R.id.rebuyChipsContainer);
        addonChipsContainer = view.findViewById(R.id.addonChipsContainer);
        dividerView1 = view.findViewById(R.id.dividerView1);
        dividerView2 = view.findViewById(R.id.dividerView2);
        dividerView3 = view.findViewById(R.id.dividerView3);
        maxRebuyContainer = view.findViewById(R.id.maxRebuyContainer);
        rebuysUsedContainer = view.findViewById(R.id.rebuysUsedContainer);
        rebuyCostContainer = view.findViewById(R.id.rebuyCostContainer);
        addonsUsedContainer = view.findViewById(R.id.addonsUsedContainer);
        playersMaxContainer = view.findViewById(R.id.playersMaxContainer);
        lateRegistrationContainer = view.findViewById(R.id.lateRegistrationContainer);
        guaranteedPrizeContainer = view.findViewById(R.id.guaranteedPrizeContainer);
        tournamentInfoSngNumberOfPlayers = view.findViewById(R.id.tournamentInfoSngNumberOfPlayers);
        tournamentInfoSngPlayers = view.findViewById(R.id.tournamentInfoSngPlayers);
        announcedLabel = view.findViewById(R.id.announcedLabel);

        return view;
    }

    /**
     * onTick writes into timerLabel every second, so the countdown is cancelled and cleared before
     * the view is destroyed; otherwise it would keep running against a detached view.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Every landscape variant shares one layout, and anything else uses the portrait layout.
     */
    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_tournament_details_info_layout;
        } else {
            return R.layout.portrait_tournament_details_info_layout;
        }
    }

    /**
     * The summaries are looked up by the active table-details id. getCurrency is called on the
     * result directly, so that lookup must return a tournament here.
     */
    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(
                pokerData.getActiveTableDetailsSummariesId());
        tournamentInfo(tournamentSummaries, pokerData.getMemberProfile().getId(),
                       pokerData.getCurrencyForId(tournamentSummaries.getCurrency()),
                       pokerData.getSettings().getTournamentBreakMinutes(),
                       pokerData.getSettings().shouldShortenNumbers());
    }

    /**
     * Fills in every value row after tournamentInfo has already set the status-driven
     * visibilities. Rows whose condition fails are either set to the short "not available" text or
     * left holding whatever they showed before.
     */
    private void populateUI(TournamentSummaries tournamentSummaries, CurrencyData currency, int tournamentBreakMinutes,
                            boolean shouldShortenNumbers) {
        // This runs before any text is set, so the sit-and-go rows are hidden or shown first.
        setSngFields(tournamentSummaries.isSitNGoOrSpinNGoTournament());

        tournamentInfoSngNumberOfPlayers.setText(
                getString(R.string.players_registered_with_placeholders, tournamentSummaries.getNbPlayerRegistered(),
                          tournamentSummaries.getMinPlayers()));

        // If the start date cannot be parsed, the date view is hidden instead of showing an empty
        // or wrong value. Otherwise it is formatted with the device's default date-time style.
        Date startDate = TournamentUtil.parseDate(tournamentSummaries.getDateStarting());
        if (startDate == null) {
            startDateValue.setVisibility(View.GONE);
        } else {
            startDateValue.setVisibility(View.VISIBLE);
            startDateValue.setText(DateFormat.getDateTimeInstance().format(startDate));
        }
        buyInValue.setText(tournamentSummaries.getFormattedBuyInTitle(getContext(), currency, false));

        // The rebuy values are written only when a rebuy limit exists. With a limit of zero, these
        // three views keep their previous text.
        if (tournamentSummaries.getReBuyNbLimit() > 0) {
            reBuyMaxValue.setText(String.valueOf(tournamentSummaries.getReBuyNbLimit()));
            reBuyUsedAllPlayers.setText(FormattingUtil
                                                .getFormattedValue(tournamentSummaries.getNbRebuyUsed(),
                                                                   shouldShortenNumbers));

            // With no fees on rebuys and add-ons, the cost shown is just the entry fee converted
            // through the currency. Otherwise it shows the full buy-in title.
            String reBuyCostText = tournamentSummaries.isNoFeesOnRebuyAndAddOn() ?
                    currency.getUserFriendlyValue(tournamentSummaries.getEntryFee()) :
                    tournamentSummaries.getBuyInTitle(currency);

            reBuyCost.setText(reBuyCostText);
        }

        // The duration is in minutes, so 30 renders as "30 min". Zero or a negative value shows
        // the short "not available" text.
        if (tournamentSummaries.getLateRegistrationDuration() > 0) {
            lateRegistrationValue
                    .setText(String.format(Locale.getDefault(), "%d min", tournamentSummaries
                            .getLateRegistrationDuration()));
        } else {
            lateRegistrationValue.setText(getString(R.string.not_available_short));
        }

        // The rebuy chips row shows the same startup chip count as the starting chips row.
        reBuyChipsLabel.setText(
                FormattingUtil.getFormattedValue(tournamentSummaries.getTournamentStartupChips(), shouldShortenNumbers));

        if (tournamentSummaries.hasAddOn()) {
            // Add-on chips are shown as double the startup chips, so 10000 startup chips display
            // as 20000.
            addonChipsLabel.setText(FormattingUtil
                                            .getFormattedValue(tournamentSummaries.getTournamentStartupChips() * 2,
                                                               shouldShortenNumbers));
            addOnUsedAllPlayers.setText(FormattingUtil
                                                .getFormattedValue(tournamentSummaries.getNbAddonUsed(),
                                                                   shouldShortenNumbers));
        } else {
            addonChipsLabel.setText(getString(R.string.not_available_short));
            addOnUsedAllPlayers.setText(getString(R.string.not_available_short));
        }
        playersMinLabel.setText(String.valueOf(tournamentSummaries.getMinPlayers()));
        playersMaxLabel
                .setText(FormattingUtil.getFormattedValue(tournamentSummaries.getMaxPlayers(), shouldShortenNumbers));
        playersRegisteredLabel.setText(String.valueOf(tournamentSummaries.getNbPlayerRegistered()));
        playersRemainingLabel.setText(String.valueOf(tournamentSummaries.getNbPlayersActive()));
        startingChipsLabel.setText(
                FormattingUtil.getFormattedValue(tournamentSummaries.getTournamentStartupChips(), shouldShortenNumbers));
        guaranteedLabel.setText(currency.getUserFriendlyValue(tournamentSummaries.getPrizeGuaranteed()));
        tournamentDescription.setText(tournamentSummaries.getDescriptionExt());
        blindIncreaseLabel
                .setText(String.format(Locale.getDefault(), "%d minutes", tournamentSummaries.getPeriodDuration()));

        // A synchronized break uses the global break minutes from settings. Otherwise the interval
        // is the level length times the number of levels between breaks, so 10-minute levels with
        // a break every 6 levels show 60.
        if (tournamentSummaries.isSynchronizedBreak()) {
            breakLabel.setText(getString(R.string.break_every_hour, tournamentBreakMinutes));
        } else {
            breakLabel.setText(
                    getString(R.string.every_time_minutes, tournamentSummaries.getPeriodDuration() * tournamentSummaries
                            .getBreakEvery()));
        }

        tournamentNameLabel.setText(tournamentSummaries.getName());

        // The bounty and progressive bounty rows each appear only when their percentage is
        // positive, and are hidden again when it drops to zero.
        if (tournamentSummaries.getBounty() > 0) {
            AndroidUtil.showView(bountyLayout);
            bountyValue.setText(getString(R.string.number_with_percent, tournamentSummaries.getBounty()));
        } else {
            AndroidUtil.hideView(bountyLayout);
        }

        if (tournamentSummaries.getBountyProgressive() > 0) {
            AndroidUtil.showView(progressiveBountyLayout);
            progressiveBountyValue
                    .setText(getString(R.string.number_with_percent, tournamentSummaries.getBountyProgressive()));
        } else {
            AndroidUtil.hideView(progressiveBountyLayout);
        }
    }

    /**
     * For sit-and-go or spin-and-go tournaments, this hides the start time, late registration,
     * rebuy, add-on, maximum player and guarantee rows, plus the dividers and timer, and shows the
     * registered/minimum player count instead. The other branch only hides the two sit-and-go
     * views and leaves the remaining rows as they are.
     */
    private void setSngFields(boolean isSngOrSnG) {
        if (isSngOrSnG) {
            AndroidUtil.hideView(startTimeContainer);
            AndroidUtil.hideView(lateRegistrationContainer);
            AndroidUtil.hideView(addonsUsedContainer);
            AndroidUtil.hideView(addonChipsContainer);
            AndroidUtil.hideView(rebuyChipsContainer);
            AndroidUtil.hideView(rebuyCostContainer);
            AndroidUtil.hideView(rebuysUsedContainer);
            AndroidUtil.hideView(maxRebuyContainer);
            AndroidUtil.hideView(playersMaxContainer);
            AndroidUtil.hideView(guaranteedPrizeContainer);
            AndroidUtil.hideView(dividerView1);
            AndroidUtil.hideView(dividerView2);
            AndroidUtil.hideView(dividerView3);
            AndroidUtil.hideView(timerLabel);

            AndroidUtil.showView(tournamentInfoSngNumberOfPlayers);
            AndroidUtil.showView(tournamentInfoSngPlayers);
        } else {
            AndroidUtil.hideView(tournamentInfoSngPlayers);
            AndroidUtil.hideView(tournamentInfoSngNumberOfPlayers);
        }
    }

    /**
     * Can be called again with fresh data. It returns without changing anything, and leaves any
     * running countdown alone, when the summaries carry no TournamentInformationData.
     */
    @Override
    public void tournamentInfo(TournamentSummaries tournamentSummaries, int playerId, CurrencyData currency,
                               int tournamentBreakMinutes, boolean shouldShortenNumbers) {
        TournamentInformationData tournamentInformationData = tournamentSummaries.getTournamentInformationData();
        if (tournamentInformationData == null) {
            return;
        }
        // The old countdown is cancelled first because startTimer ignores requests while one
        // exists. Without this, a new end date from an update would never take effect.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Registration here means the player's id appears in the player list, whatever their chip
        // count.
        boolean isRegistered = isPlayerRegistered(tournamentInformationData, playerId);
        List<PrizesData> prizeList = tournamentInformationData.getPrizesDatas();
        // The places-paid count is the number of prize entries. When the list is null, the label
        // keeps its previous value.
        if (prizeList != null) {
            placesLabel.setText(String.valueOf(prizeList.size()));
        }
        // Each branch sets the status text and the visibility of the remaining-players row, the
        // announced label and the register container. Only the announced, late-registration and
        // registration-open branches start a countdown.
        switch (TourneyStatus.getByValue(tournamentSummaries.getStatus2())) {
            case ANNOUNCED:
                announced();
                // An announced tournament counts down to the moment registration opens. The
                // timestamp is read as epoch milliseconds by Date(long).
                startTimer(new Date(tournamentSummaries.getRegistrationsStartTimestamp()));
                break;
            case RUNNING_WITH_LATE_REGISTRATION:
                // Without re-entry, only a player who is not yet registered may register. With
                // re-entry, a registered player is allowed back in once they are no longer
                // playing.
                boolean canRegister = !isRegistered;
                // with re-entry, a registered player who has no chips left may register again
                if (tournamentSummaries.isReEntry()) {
                    // For example, a registered player with 0 chips is not playing, so canRegister
                    // becomes true. A player who is not in the list also gets true.
                    canRegister = !isPlayerPlaying(tournamentSummaries.getTournamentInformationData(), playerId);
                }
                lateRegistration(canRegister);
                if (canRegister) {
                    // The late-registration countdown ends at start time plus the
                    // late-registration duration, so a 20:00 start with 30 minutes ends at 20:30.
                    // An unparseable start date passes null, which gives a zero-length countdown.
                    Date startDate = TournamentUtil.parseDate(tournamentSummaries.getDateStarting());
                    startTimer(startDate == null ? null : new Date(
                            startDate.getTime() + TournamentUtil
                                    .minutesToMilliseconds(tournamentSummaries.getLateRegistrationDuration())));
                }
                // The button is configured even when canRegister is false. In that case it becomes
                // an unregister button inside a container that lateRegistration has just hidden.
                setupRegisterButton(tournamentInformationData, canRegister);
                break;
            case REGISTRATION_OPEN:
                // The countdown runs to the tournament start. The button registers the player if
                // they are not yet registered and unregisters them otherwise.
                registrationOpen();
                startTimer(TournamentUtil.parseDate(tournamentSummaries.getDateStarting()));
                setupRegisterButton(tournamentInformationData, !isRegistered);
                break;
            case RUNNING_REGISTRATION_CLOSED:
                running();
                break;
            case COMPLETED:
                completed();
                break;
            case CANCELED:
                cancelled();
                break;
        }

        // populateUI runs after every status branch, but only when the early return above was not
        // taken.
        populateUI(tournamentSummaries, currency, tournamentBreakMinutes, shouldShortenNumbers);
    }

    /**
     * The first non-null entry with a matching id decides the result: the player is playing only
     * with more than zero chips. A player who is not listed counts as not playing.
     */
    private boolean isPlayerPlaying(TournamentInformationData data, int playerId) {
        for (TournamentInformationData.Players player : data.getPlayerDatas()) {
            if (player == null) {
                continue;
            }
            if (player.getIdPlayer() == playerId) {
                return player.getNbChips() > 0;
            }
        }
        return false;
    }

    /**
     * Does nothing while a countdown exists, which is why callers cancel first. The duration is
     * measured from now to endDate; a null end date gives 0 ms and a past end date gives a
     * negative value.
     */
    private void startTimer(Date endDate) {
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(getTimeDifference(new Date(), endDate), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The label is refreshed once a second with the remaining time formatted by
                // printDifference.
                String startTime = printDifference(millisUntilFinished);
                timerLabel.setText(startTime);
            }

            @Override
            public void onFinish() {
                // Clearing the field lets a later startTimer start a new countdown. The label
                // keeps the text from the last tick.
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Completed and cancelled differ only in their status text. Both hide the remaining-players
     * row, the announced label and the whole register container.
     */
    private void completed() {
        AndroidUtil.hideView(playersRemainingLayout);
        AndroidUtil.hideView(announcedLabel);
        registerContainer.setVisibility(View.GONE);
        statusLabel.setText(R.string.tournament_compleated_text);
    }

    private void cancelled() {
        AndroidUtil.hideView(playersRemainingLayout);
        AndroidUtil.hideView(announcedLabel);
        registerContainer.setVisibility(View.GONE);
        statusLabel.setText(R.string.tournament_cancelled_text);
    }

    /**
     * A running tournament with closed registration shows the remaining players and no register
     * container.
     */
    private void running() {
        AndroidUtil.showView(playersRemainingLayout);
        AndroidUtil.hideView(announcedLabel);
        registerContainer.setVisibility(View.GONE);
        statusLabel.setText(R.string.tournament_running_text);
    }

    /**
     * The register container appears only when the player may register, so the timer and button
     * inside it stay hidden otherwise.
     */
    private void lateRegistration(boolean canRegister) {
        AndroidUtil.showView(playersRemainingLayout);
        AndroidUtil.hideView(announcedLabel);
        registerContainer.setVisibility(canRegister ? View.VISIBLE : View.GONE);
        statusLabel.setText(R.string.tournament_late_registration_text);
    }

    /**
     * The button is shown explicitly because the announced state hides it, and a status change
     * from announced to open reuses the same views.
     */
    private void registrationOpen() {
        AndroidUtil.hideView(playersRemainingLayout);
        AndroidUtil.hideView(announcedLabel);
        registerContainer.setVisibility(View.VISIBLE);
        buttonRegister.setVisibility(View.VISIBLE);
        statusLabel.setText(R.string.tournament_registration_open_text);
    }

    /**
     * The container stays visible, presumably for the countdown, while the button itself is hidden
     * because registration has not opened yet.
     */
    private void announced() {
        AndroidUtil.hideView(playersRemainingLayout);
        AndroidUtil.showView(announcedLabel);
        registerContainer.setVisibility(View.VISIBLE);
        playersRemainingLayout.setVisibility(View.GONE);
        buttonRegister.setVisibility(View.GONE);
        statusLabel.setText(R.string.tournament_registration_announced_text);
    }

    /**
     * Returns true for any non-null entry with a matching id. Unlike isPlayerPlaying, chip count
     * is ignored.
     */
    private boolean isPlayerRegistered(TournamentInformationData data, int playerId) {
        for (TournamentInformationData.Players player : data.getPlayerDatas()) {
            if (player == null) {
                continue;
            }
            if (player.getIdPlayer() == playerId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the text, background and click action between register and unregister. Each call
     * replaces the previous listener.
     */
    private void setupRegisterButton(TournamentInformationData data, boolean canRegister) {
        if (canRegister) {
            buttonRegister.setText(R.string.register);
            buttonRegister.setBackgroundDrawable(ResourcesCompat
                                                         .getDrawable(getContext().getResources(),
                                                                      R.drawable.tourney_register,
                                                                      getContext().getTheme()));
            // Registering does not contact the server directly. It sends a local navigation
            // request to the confirmation screen, carrying the tournament id in a one-entry bundle
            // under "tournament_id".
            buttonRegister.setOnClickListener((btn) -> {
                Bundle bundle = new Bundle(1);
                bundle.putInt("tournament_id", data.getIdTournament());
                MessageHandlerProvider.getLocalMessageHandler()
                        .sendMessage(LocalUserInteractionRequest
                                             .navigate(LocalUserInteractionNavigationData.NavigationItemType.CONFIRM_TOURNAMENT_REGISTRATION,
                                                       bundle));
            });
        } else {
            buttonRegister.setText(R.string.unregister);
            buttonRegister.setBackgroundDrawable(ResourcesCompat
                                                         .getDrawable(getContext().getResources(),
                                                                      R.drawable.tourney_unregister, getContext()
                                                                              .getTheme()));
            // Unregistering sends the server request immediately, with no confirmation step.
            buttonRegister.setOnClickListener(
                    (btn) -> MessageHandlerProvider.getMessageHandler()
                            .sendMessage(TournamentRegistrationRequest.unregister(data.getIdTournament())));
        }
    }

    /**
     * Returns end minus start in milliseconds. It is 0 when either date is null and negative when
     * the end has already passed.
     */
    private long getTimeDifference(Date start, Date end) {
        if (end == null || start == null) {
            return 0;
        }
        return end.getTime() - start.getTime();
    }

    /**
     * Breaks a millisecond count into days, hours, minutes and seconds by repeated division and
     * remainder, dropping leftover milliseconds. For example, 90061000 gives "1D : 1H : 1M : 1S".
     */
    private String printDifference(long different) {
        StringBuilder builder = new StringBuilder();

        long secondsInMillis = 1000;
        long minutesInMillis = secondsInMillis * 60;
        long hoursInMillis = minutesInMillis * 60;
        long daysInMillis = hoursInMillis * 24;

        long elapsedDays = different / daysInMillis;
        different = different % daysInMillis;

        // Days and hours appear only when they are non-zero, so 65000 ms gives "1M : 5S".
        if (elapsedDays > 0) {
            builder.append(elapsedDays);
            builder.append("D : ");
        }

        long elapsedHours = different / hoursInMillis;
        different = different % hoursInMillis;

        if (elapsedHours > 0) {
            builder.append(elapsedHours);
            builder.append("H : ");
        }

        long elapsedMinutes = different / minutesInMillis;
        different = different % minutesInMillis;

        // Minutes and seconds are always printed, even when zero, so the label never ends up
        // empty.
        builder.append(elapsedMinutes);
        builder.append("M : ");

        long elapsedSeconds = different / secondsInMillis;

        builder.append(elapsedSeconds);
        builder.append("S");

        return builder.toString();
    }

}
