/*
 * Drives the poker table screen by turning table events, each carrying the shared TableData
 * snapshot, into updates on ten seat views and on the pot, pause, dealer and info views. init
 * binds every view from the activity layout and must run first. tableInformation then lays out the
 * chairs, which map a game position to a seat view, so position-based updates depend on it;
 * id-based lookups scan the seats for a matching player id instead. Helper controllers own the
 * hand-won banner, bounties, table info and draw-game cards, and are reset together with the
 * views. Seat clicks and touches send requests through MessageHandlerProvider, with a main-looper
 * Handler timing the long press on a folded seat.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayerInfoRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayerShowFoldedCardsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.TableCardsAndPotsView;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.TwoStateTable;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class TableViewController {

    /**
     * Press length in milliseconds that splits a tap from a long press on the local folded seat.
     * The reveal request is posted after this delay on ACTION_DOWN, and ACTION_UP only forwards a
     * click when the press was shorter.
     */
    private static final long LONG_CLICK_THRESHOLD = 300;

    /**
     * Seat views in layout order, index 0 holding tablePlayerView1. Results of
     * ChairsController.getChair are used directly as indexes into this list, so the add order in
     * init fixes which view each chair is drawn on.
     */
    private final List<PlayerView> playerViews = new ArrayList<>();
    private final ChairsController chairsController = new ChairsController();
    private final HandWonController handWonController = new HandWonController();
    private final DrawingGameController drawingGameController = new DrawingGameController();
    private final TableBountyViewController tableBountyViewController = new TableBountyViewController();
    private final TableInfoController tableInfoController = new TableInfoController();

    /**
     * Protected so subclasses can reach the table image. init gives it its orientation image, and
     * enableTip2Strip switches its tip strip on or off.
     */
    protected TwoStateTable tableImage;
    private TableCardsAndPotsView tableCardsAndPotsView;
    private TablePauseView tablePausedView;
    private ImageView tableDealerView;
    private TextView dealerText;
    /**
     * Player id to note text, as passed to the last updatePlayerNotes call. It stays null until
     * then, and parsePlayerData then hands each seat a null note.
     */
    private HashMap<Integer, String> notes;

    /**
     * Bound to the activity's main looper in init. In this class it only carries the delayed
     * folded-card reveal, which is why ACTION_UP can clear it wholesale.
     */
    private Handler handler;

    /**
     * Binds every view this class keeps by layout id and fills playerViews. Any other method that
     * touches views must come after this. The subclass's setTableBackgroundImage runs before the
     * table image is given its orientation image.
     */
    public void init(StockActivity activity, ScreenOrientation orientation) {
        tableCardsAndPotsView = activity.findViewById(R.id.cardContainer);
        AndroidUtil.showView(tableCardsAndPotsView);
        tablePausedView = activity.findViewById(R.id.table_pause);

        // The pot container and the total-pot view come from the activity layout rather than from
        // inside the cards view, so they are handed to it here.
        tableCardsAndPotsView.setChipsPotContainer((ViewGroup) activity.findViewById(R.id.tableBalanceContainer));
        tableCardsAndPotsView.setTotalPot(activity.findViewById(R.id.tableTotalPotContainer));

        // Each helper controller binds its own views from the same activity before the table image
        // is set up.
        handWonController.init(activity);
        tableInfoController.init(activity);
        drawingGameController.init(activity);
        tableBountyViewController.init(activity);
        tableImage = activity.findViewById(R.id.tableImage);
        tableDealerView = activity.findViewById(R.id.tableDealerView);
        dealerText = activity.findViewById(R.id.dealerText);
        setTableBackgroundImage(activity);
        tableImage.setImage(activity.getScreenOrientation());
        AndroidUtil.showView(tableImage);

        // Seat 1 gets a chips view and a cards controller but, unlike seats 2 to 10, no
        // hand-strength layout. Every seat uses RegularPortraitCardsController in regular portrait
        // and TablePlayerCardsController otherwise.
        PlayerView tablePlayerView = activity.findViewById(R.id.tablePlayerView1);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView1));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView2);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView2));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength2));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView3);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView3));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength3));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView4);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView4));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength4));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView5);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView5));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength5));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView6);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView6));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength6));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView7);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView7));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength7));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView8);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView8));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength8));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView9);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView9));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength9));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        tablePlayerView = activity.findViewById(R.id.tablePlayerView10);
        tablePlayerView.setChipsView(activity.findViewById(R.id.tableChipsView10));
        tablePlayerView.setHandStrengthLayout(activity.findViewById(R.id.playerHandStrength10));
        tablePlayerView.setCardsController(
                orientation.isRegularPortrait() ? new RegularPortraitCardsController() : new TablePlayerCardsController()
        );
        playerViews.add(tablePlayerView);

        this.handler = new Handler(activity.getMainLooper());
    }

    /**
     * Maps a game position (a player's rank) to its seat through the chair layout from
     * setupChairs. For example, if getChair(3) gave 5, position 3 would be drawn by
     * tablePlayerView6. An index outside the list makes List.get throw.
     */
    PlayerView getPlayerViewByPosition(int gamePosition) {
        return playerViews.get(chairsController.getChair(gamePosition));
    }

    /**
     * Clears and hides every seat, then resets the draw-game cards, bounty, hand-won and info
     * controllers, and the pot and pause views. tableInformation and onHandReplayStopped both
     * start from this blank state.
     */
    private void resetViews() {
        for (PlayerView pv : playerViews) {
            pv.resetData();
            pv.setVisibility(View.INVISIBLE);
        }
        drawingGameController.resetMyCards();
        tableBountyViewController.resetState();
        handWonController.resetState();
        tableInfoController.resetState();
        tableCardsAndPotsView.resetData();
        tablePausedView.resetData();
    }

    /**
     * The event is dropped unless both the seat view and the player's data exist. The award
     * animation starts from that player's chips view. The table-wide bounty display and the
     * player's seat are then re-read from tableData.
     */
    public void bountyAwarded(TableData tableData, BountyRingData bountyData, CardConfig cardConfig) {
        PlayerView playerView = getPlayerViewById(bountyData.getPlayerId());
        PlayerData playerData = tableData.getPlayer(bountyData.getPlayerId());
        if (playerView != null && playerData != null) {
            tableBountyViewController.animateBountyWon(playerView.getChipsView(), bountyData);
            tableBountyViewController.parseBounty(tableData);
            parsePlayerData(playerData, tableData, cardConfig);
        }
    }

    /**
     * Same flow as bountyAwarded; only the animation played on the player's chips view differs.
     */
    public void bountyCollected(TableData tableData, BountyRingData bountyData, CardConfig cardConfig) {
        PlayerView playerView = getPlayerViewById(bountyData.getPlayerId());
        PlayerData playerData = tableData.getPlayer(bountyData.getPlayerId());
        if (playerView != null && playerData != null) {
            tableBountyViewController.animateBountyCollected(playerView.getChipsView(), bountyData);
            tableBountyViewController.parseBounty(tableData);
            parsePlayerData(playerData, tableData, cardConfig);
        }
    }

    /**
     * Full redraw from a snapshot. Views are reset first, so a snapshot lacking information or
     * summaries leaves the table blank. Chairs are laid out for the table's seat count and rotated
     * by the local player's rank, or by 0 when only watching. Listeners are attached, each listed
     * player is parsed into its seat, and then every chair gets its position and visibility. Turn,
     * pots, bounties, the tournament break, table info and the draw-game round follow.
     */
    public void tableInformation(TableData tableData, CardConfig cardConfig) {
        resetViews();

        TableInformationData information = tableData.getTableInformation();
        TableSummariesData summaries = tableData.getTableSummariesData();
        if (information == null || summaries == null)
            return;

        int maxClients = summaries.getMaxSeatsPerTable();
        chairsController.setupChairs(maxClients);
        PlayerData myData = tableData.getMyData();
        if (myData != null) {
            // The rotation has to be set before the player loop below, because parsePlayerData
            // maps each rank through the chairs.
            chairsController.setScaleRotationFactor(myData.getRank());
        } else {
            chairsController.setScaleRotationFactor(0);
        }
        // Listeners are rebuilt on every redraw so that they capture this snapshot's tableData.
        addPlayersListener(tableData);

        enableTip2Strip(tableData, myData);

        // Players are placed into chairs by rank; null entries in the list are skipped.
        List<PlayerData> playerList = information.getPlayers();
        if (playerList != null)
            for (PlayerData playerData : playerList) {
                if (playerData != null)
                    parsePlayerData(playerData, tableData, cardConfig);
            }

        int numberOfChairs = chairsController.getNumberOfChairs();
        for (int i = 0; i < numberOfChairs; i++) {
            // Chair i is given game position i, which a seat click later sends in TakeSeatRequest.
            PlayerView tablePlayer = playerViews.get(chairsController.getChair(i));
            tablePlayer.setPosition(i);
            // A negative player id marks an empty chair. Empty chairs follow the show-empty-seat
            // setting only when the local player is seated, in a tournament or in a hand replay.
            // For a watcher at a cash table, every chair, empty or not, is made visible.
            if ((myData != null || tableData.isTournament() || tableData.isHandReplay()) && tablePlayer.getPlayerId() < 0) {
                if (!PokerUtil.getShowEmptySeatStatus(tablePlayer.getContext())) {
                    tablePlayer.setVisibility(View.INVISIBLE);
                } else {
                    tablePlayer.showEmptySeat();
                    tablePlayer.setVisibility(View.VISIBLE);
                }
            } else {
                tablePlayer.setVisibility(View.VISIBLE);
            }
        }

        // Highlights the player whose id is the current turn; currentPlayerTurn ignores a null
        // player.
        currentPlayerTurn(tableData.getPlayer(information.getCurrentPlayerTurn()));

        tableCardsAndPotsView.parseTableInformationData(tableData, information);
        tableBountyViewController.parseBounty(tableData);

        // For tournaments the break end is turned into an absolute time. A stored timestamp of 0
        // is replaced by now plus getBreakEndIn seconds and written back, so later redraws reuse
        // it. For example, breakEndIn 90 at now 1,000,000 ms gives 1,090,000. The flag passed as
        // isStarting is true while the game start timestamp is still ahead of now.
        if (tableData.isTournament()) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) summaries;
            long timestamp = tournamentSummaries.getBreakEndTimestamp();
            if (timestamp == 0) {
                timestamp = System.currentTimeMillis() + tournamentSummaries.getBreakEndIn() * 1000L;
            }
            tournamentSummaries.setBreakEndTimestamp(timestamp);
            boolean isTableStarted = tournamentSummaries.getGameStartTimestamp() > System.currentTimeMillis();
            gamePause(timestamp, information.getId(), false, isTableStarted);
        }
        updateTableInfoData(tableData);
        drawingGameController.updateRoundNameAndVisibility(tableData);

    }

    /*
    * shows the dealer tip strip when the table allows tipping
    * */
    protected void enableTip2Strip(TableData tableData, PlayerData myData) {
        // Tipping needs both canTip and a dealer view in the layout. When tipping is on,
        // getDealerTipStatusData is dereferenced, so it must be non-null. The click listener
        // captures myData: a watcher's tap does nothing, while a seated player's tap asks the
        // local handler to open the dealer tip screen. Otherwise the dealer image and text are set
        // to GONE, so they take no layout space.
        if (tableData.getTableSummariesData().canTip() && tableDealerView != null) {
            tableImage.setTip2StripEnabled(true);
            tableDealerView.setVisibility(View.VISIBLE);
            dealerText.setVisibility(View.VISIBLE);
            dealerTipStatus(tableData.getDealerTipStatusData().getImageUrl());
            tableDealerView.setOnClickListener(view -> {
                if (myData == null) return;
                MessageHandlerProvider.getLocalMessageHandler()
                        .sendMessage(LocalUserInteractionRequest
                                .navigate(LocalUserInteractionNavigationData.NavigationItemType.DEALER_TIP));
            });
        } else {
            tableImage.setTip2StripEnabled(false);
            if (tableDealerView != null)
                tableDealerView.setVisibility(View.GONE);
            if (dealerText != null)
                dealerText.setVisibility(View.GONE);
        }
    }

    /**
     * This method and the two below pass straight through to TableInfoController.
     */
    public void updateTableInfoData(TableData tableData) {
        tableInfoController.updateData(tableData);
    }

    public void setTableInfoVisibility(boolean isVisible) {
        tableInfoController.updateVisibility(isVisible);
    }

    public void announceChangingVariant(TableData tableData) {
        tableInfoController.announceChangingVariant(tableData);
    }

    /**
     * Finds the seat by the player's rank through the chair mapping, so tableInformation must have
     * set up the chairs first.
     */
    public void parsePlayerData(PlayerData playerData, TableData tableData, CardConfig cardConfig) {
        PlayerView tablePlayerView = getPlayerViewByPosition(playerData.getRank());
        parsePlayerData(tablePlayerView, playerData, tableData, cardConfig);
    }

    /**
     * A null player is ignored. The player's note is looked up by id, and the local player's hole
     * cards also go to the draw-game controller before the seat parses everything. The game status
     * handed to the seat comes from the table information, which must be non-null here.
     */
    void parsePlayerData(PlayerView tablePlayerView, PlayerData playerData, TableData tableData, CardConfig cardConfig) {
        if (playerData == null)
            return;

        String playerNote = null;
        if (notes != null && notes.containsKey(playerData.getId())) {
            playerNote = notes.get(playerData.getId());
        }
        // The local player is the one whose id equals getMyData's id. With no local data, every
        // seat is treated as another player's.
        boolean isLocal = tableData.getMyData() != null && tableData.getMyData().getId() == playerData.getId();
        if (isLocal) {
            drawingGameController.setMyCards(playerData.getCardDatas());
        }
        GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());

        tablePlayerView.parsePlayerData(playerData, tableData.getCurrencyData(), playerNote, isLocal, cardConfig, gameStatus);
    }

    /**
     * Marks one seat as acting, found by id rather than by rank. A null player, or an id with no
     * seat, does nothing.
     */
    private void currentPlayerTurn(PlayerData playerData) {
        if (playerData != null) {
            PlayerView tablePlayerView = getPlayerViewById(playerData.getId());
            if (tablePlayerView != null)
                tablePlayerView.playerTurn(true, PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold());
        }
    }

    public void setDealer(int playerId) {
        PlayerView tablePlayerView = getPlayerViewById(playerId);
        if (tablePlayerView != null) {
            tablePlayerView.setDealerViewVisible();
        }
    }

    /**
     * Clears board cards and pots and refreshes bounties. Then it re-enables chat bubbles on every
     * seat and resets each seat whose player is in tableData, using that player's status and fold
     * flag. Seats whose id isn't found keep their current state.
     */
    public void handStart(TableData tableData) {

        tableCardsAndPotsView.resetData();

        tableBountyViewController.parseBounty(tableData);

        for (PlayerView playerView : playerViews) {
            playerView.allowChatBubbles();
            PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
            if (playerData != null) {
                playerView.handStart(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold());
            }
        }
    }

    /**
     * Hides the hand-won banner and clears the board and the draw-game cards. Each occupied seat
     * then gets its replaced-card count updated with false and its hand strength hidden, and is
     * returned to the same state handStart sets.
     */
    public void handEnd(TableData data) {
        handWonController.animateHandWonVisibility(false);

        tableCardsAndPotsView.resetData();
        drawingGameController.resetMyCards();
        for (PlayerView playerView : playerViews) {
            playerView.allowChatBubbles();
            PlayerData playerData = data.getPlayer(playerView.getPlayerId());
            if (playerData != null) {
                playerView.updateCardReplacedCount(playerData, false);
                playerView.hideHandStrength();
                playerView.handStart(PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold());
            }
        }
    }

    public void playerFold(int playerId) {
        PlayerView tablePlayerView = getPlayerViewById(playerId);
        if (tablePlayerView != null)
            tablePlayerView.onPlayerFold();
    }

    /**
     * Linear scan over the seats that returns the first one whose current player id matches, or
     * null when none does.
     */
    PlayerView getPlayerViewById(int id) {
        for (PlayerView playerView : playerViews)
            if (playerView.getPlayerId() == id)
                return playerView;

        return null;
    }

    /**
     * Shows the bet and the new balance as strings formatted by the currency data. The total pot
     * is refreshed even when no seat matches the player id.
     */
    public void playerBidAction(TableData data, PlayerBidActionData playerBidActionData) {
        PlayerView player = getPlayerViewById(playerBidActionData.getPlayerId());
        if (player != null)
            player.playerBidAction(data.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getMoneyBet()),
                    data.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getPlayerBalance()));
        setTotalPot(data);
    }

    /**
     * Only the balance is refreshed here; unlike playerBidAction, the total pot isn't recomputed.
     */
    public void playerBidCheck(TableData data, PlayerBidActionData playerBidActionData) {
        PlayerView player = getPlayerViewById(playerBidActionData.getPlayerId());
        if (player != null)
            player.setPlayerBalance(data.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerBidActionData.getPlayerBalance()));
    }

    public void forceHideChatBubble() {
        for (PlayerView playerView : playerViews) {
            playerView.forceHideChatBubble();
        }
    }

    public void communityCards(CommunityCardsData cardsData) {
        tableCardsAndPotsView.setCards(cardsData.getCardsShared(), cardsData.getCardsFirstSeries(), cardsData.getCardsSecondSeries(), true);
    }

    public abstract void cardDiscard(CardDiscardData cardDiscardData);

    /**
     * A null snapshot drops the event. Otherwise the new round's shared cards are added under the
     * current hand number. Every occupied seat loses its turn highlight and has its replaced-card
     * count updated with the status's isCardReplacing flag. The draw-game round name is then
     * refreshed.
     */
    public void gameStatusChanged(TableData data, GameStatusChangedData gameStatusChangedData) {
        if (data == null) {
            return;
        }
        tableCardsAndPotsView.addSharedCards(gameStatusChangedData, data.getTableInformation().getHandNumber(), null);
        for (PlayerView playerView : playerViews) {
            PlayerData playerData = data.getPlayer(playerView.getPlayerId());
            if (playerData != null) {
                playerView.playerTurn(false, PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold());
                playerView.updateCardReplacedCount(playerData, gameStatusChangedData.getGameStatus().isCardReplacing());
            }
        }
        drawingGameController.updateRoundNameAndVisibility(data);
    }

    /**
     * Walks every chair by game position, skipping seats without a positive player id. Where a
     * seat's chips view is visible, its chips are animated into the pot container. The seat's bid
     * and the table pots are only redrawn from tableData when that animation ends, so they show
     * the values current at that moment. Every seat walked has its progress bar hidden, whether or
     * not its chips moved.
     */
    public void moveToPot(TableData tableData) {
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView playerView = getPlayerViewByPosition(i);
            if (playerView == null || playerView.getPlayerId() <= 0)
                continue;

            if (playerView.getChipsView().getVisibility() == View.VISIBLE) {
                playerView.getChipsView().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
                        // A player missing from tableData by the time the animation ends shows a
                        // bid of 0.
                        int bid = playerData != null ? (int) playerData.getMoneyBid() : 0;
                        playerView.setPot(bid, tableData.getCurrencyData());
                        tableCardsAndPotsView.setPot(tableData, tableData.getTableInformation().getPotDetail());
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                playerView.getChipsView().moveToViewAnimation(tableCardsAndPotsView.getChipsPotContainer());
            }
            playerView.hideProgressBar();
        }
    }

    public void splitPot(TableData data) {
        tableCardsAndPotsView.setPot(data, data.getTableInformation().getPotDetail());
    }

    /**
     * The returned money shows up only through the new balance. The total pot is recomputed
     * afterwards whether or not a seat matched.
     */
    public void returnBackMoney(TableData data, ReturnBackMoneyData returnBackMoneyData) {
        PlayerView player = getPlayerViewById(returnBackMoneyData.getIdPlayer());
        if (player != null)
            player.setPlayerBalance(data.getCurrencyData().getUserFriendlyValueWitRespectToTournament(returnBackMoneyData.getPlayerBalance()));
        setTotalPot(data);
    }

    /**
     * Every occupied chair is updated, with true only for the seat whose id equals the new acting
     * player, so the previous highlight is cleared in the same pass.
     */
    public void playerTurnChange(TableData data, PlayerTurnChangeData playerTurnChangeData) {
        for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
            PlayerView tablePlayerView = getPlayerViewByPosition(i);
            if (tablePlayerView == null)
                continue;

            PlayerData playerData = data.getPlayer(tablePlayerView.getPlayerId());
            if (playerData != null)
                tablePlayerView.playerTurn(tablePlayerView.getPlayerId() == playerTurnChangeData.getIdPlayer(),
                        PlayerStatus.getByValue(playerData.getStatus()), playerData.isHasFold());
        }
    }

    /**
     * playerPosition is compared with getMyId and with seat ids, so it is matched as a player id.
     * When the local player leaves, the whole table is redrawn through tableInformation. Otherwise
     * the seat is cleared. With resetType set, or in a tournament, the seat follows the
     * show-empty-seat setting.
     */
    public void playerLeave(TableData data, int playerPosition, boolean resetType, CardConfig cardConfig) {
        if (data.getMyId() == playerPosition) {
            tableInformation(data, cardConfig);
        } else {
            PlayerView tablePlayer = getPlayerViewById(playerPosition);
            if (tablePlayer != null) {
                tablePlayer.resetData();
                if (resetType || data.isTournament()) {
                    if (!PokerUtil.getShowEmptySeatStatus(tablePlayer.getContext())) {
                        tablePlayer.setVisibility(View.INVISIBLE);
                    } else {
                        tablePlayer.showEmptySeat();
                        tablePlayer.setVisibility(View.VISIBLE);
                    }
                }
            }
            // In the remaining case, a cash table without resetType, every chair is made visible,
            // including the one just cleared.
            if (!resetType && !data.isTournament())
                for (int i = 0; i < chairsController.getNumberOfChairs(); i++) {
                    playerViews.get(chairsController.getChair(i)).setVisibility(View.VISIBLE);
                }
        }
    }

    public abstract void playerTakeSeat(TableData data, PlayerData playerData, boolean joinedAsWatcher, CardConfig cardConfig);

    protected abstract void setTableBackgroundImage(StockActivity activity);

    /**
     * Unknown ids are ignored. The chip amount is formatted with the tournament-aware formatter
     * before the seat shows it.
     */
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData buyChipsData) {
        PlayerView player = getPlayerViewById(buyChipsData.getPlayerId());
        if (player == null)
            return;
        player.playerBoughtChips(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(buyChipsData.getChips()));
    }

    /**
     * Unknown ids are ignored. The won amount goes onto the winner's chips view. The installed
     * listener replaces the seat balance with the final balance when the chips animation ends, and
     * it is set before setBalance is called.
     */
    public void winnerData(TableData tableData, WinnerData winnerData) {
        PlayerView playerView = getPlayerViewById(winnerData.getIdPlayer());
        if (playerView == null) {
            return;
        }
        playerView.getChipsView().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playerView.setPlayerBalance(
                        tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getBalance())
                );
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        playerView.getChipsView().setBalance(
                tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(winnerData.getMoneyWin())
        );
    }

    /**
     * Order matters. handlePot redraws the pots, sends this pot's chips to the winners and then
     * zeroes its stored amount. handlePlayers shows hand strength and cards for each player. Only
     * after both does the hand-won controller display the result.
     */
    public void displayWinner(TableData data, PotData potData, CardConfig cardConfig) {
        handlePot(data, potData);
        handlePlayers(data, cardConfig, potData);
        handWonController.displayWinner(data, potData);
    }

    /**
     * For each listed player that has a seat, the hand result is searched in the pot's winners,
     * then its losers. A hand-strength text is shown only when the hand type is known and the
     * result carries at least one card. Cards are parsed for every seated player whether or not a
     * result exists, with isMe marking the local player.
     */
    protected void handlePlayers(TableData data, CardConfig cardConfig, PotData potData) {
        if (data.getTableInformation().getPlayers() != null) {
            for (PlayerData playerData : data.getTableInformation().getPlayers()) {
                if (playerData == null) continue;
                PlayerView playerView = getPlayerViewById(playerData.getId());
                if (playerView == null) continue;
                boolean isMe = data.getMyData() != null && data.getMyData().getId() == playerData.getId();
                PlayerHandResultData handResultData = getPlayerResult(potData, playerData);
                if (handResultData != null) {
                    HandType handType = HandType.getByValue(handResultData.getHandResult());
                    if (handType != null && handResultData.getCardDataList() != null && handResultData.getCardDataList().size() > 0) {
                        playerView.displayHandStrength(
                                HandStrengthController.getHandTypeText(handType, handResultData.getCardDataList(), playerView.getContext()));
                    }
                }
                playerView.parseCards(playerData, isMe, cardConfig);
            }
        }
    }

    /**
     * Winners are searched before losers, so a player in both lists is returned as a winner; null
     * means the player is in neither. Both lists are iterated directly, so neither may be null.
     */
    private PlayerHandResultData getPlayerResult(PotData potData, PlayerData playerData) {
        for (PlayerHandResultData winner : potData.getWinnersResult()) {
            if (winner.getIdPlayer() == playerData.getId())
                return winner;
        }
        for (PlayerHandResultData loser : potData.getLosersResult()) {
            if (loser.getIdPlayer() == playerData.getId())
                return loser;
        }
        return null;
    }

    /**
     * The pot index selects both the chip child in the pot container and the entry in the pot
     * detail list. Each winner's chips view gets its won amount and animates out from that pot
     * chip, after which the pot chip is hidden. If any winner has no seat view, the method returns
     * at once, leaving the pot chip shown and the detail untouched. Otherwise the detail amounts
     * are set to 0, so later redraws of the same snapshot show the pot emptied.
     */
    private void handlePot(TableData data, PotData potData) {
        tableCardsAndPotsView.parseTableInformationData(data, data.getTableInformation());
        ViewGroup potChips = tableCardsAndPotsView.getChipsPotContainer();
        int indexPot = potData.getIndexPot();
        // getChildAt gives null for an index outside the container's children; that skips the
        // animations, but the stored pot below is still zeroed.
        ChipsView potChip = (ChipsView) potChips.getChildAt(indexPot);
        if (potChip != null) {
            for (PlayerHandResultData playerResult : potData.getWinnersResult()) {
                PlayerView playerView = getPlayerViewById(playerResult.getIdPlayer());
                if (playerView == null) {
                    return;
                }
                playerView.getChipsView().setBalance(
                        data.getCurrencyData().getUserFriendlyValueWitRespectToTournament(playerResult.getMoneyWin())
                );
                playerView.getChipsView().moveFromViewAnimation(potChip);
            }
            potChip.setVisibility(View.GONE);
        }
        // Bounds check on the detail list: for example, indexPot 2 needs at least 3 entries.
        if (data.getTableInformation().getPotDetail() != null &&
                data.getTableInformation().getPotDetail().size() > indexPot) {
            data.getTableInformation().getPotDetail().get(indexPot).setAmount(0L);
            data.getTableInformation().getPotDetail().get(indexPot).setAmountRake(0);
        }
    }

    /**
     * Unknown player ids are ignored.
     */
    public void updatePlayerTime(UpdatePlayerTimeData updatePlayerTimeData) {
        PlayerView playerView = getPlayerViewById(updatePlayerTimeData.getIdPlayer());
        if (playerView == null)
            return;
        playerView.updatePlayerTime(updatePlayerTimeData);
    }

    /**
     * Forwards to the pause view; tableInformation passes an absolute end time in milliseconds.
     */
    public void gamePause(long pauseEndTimestamp, int position, boolean isTournamentStarting, boolean isStarting) {
        tablePausedView.gamePause(pauseEndTimestamp, position, isTournamentStarting, isStarting);
    }

    /**
     * Builds one click listener and one touch listener, shared by all seats and both capturing
     * tableData. Each reads its PlayerView from the touched view's tag, so it relies on that tag
     * holding the seat view.
     */
    private void addPlayersListener(TableData tableData) {
        View.OnClickListener onClickListener = view -> {
            PlayerView playerView = (PlayerView) view.getTag();
            // A tap on the chat text opens the chat screen and does nothing else.
            if (view.getId() == R.id.chat_text) {
                MessageHandlerProvider.getLocalMessageHandler()
                        .sendMessage(LocalUserInteractionRequest
                                .navigate(LocalUserInteractionNavigationData.NavigationItemType.CHAT));
                return;
            }
            // For an occupied seat, the local player's own seat toggles the draw-game card popup
            // in the variants shouldShowCardPopup accepts. Any other occupied seat, or the local
            // seat in other variants, sends a player-info request with the seat's note and
            // currency data.
            if (playerView.getPlayerId() > 0) {
                if (playerView.isMe() && shouldShowCardPopup(tableData)) {
                    drawingGameController.toggleMyCards(tableData.getPlayer(playerView.getPlayerId()));
                } else {
                    MessageHandlerProvider.getLocalMessageHandler()
                            .sendMessage(LocalPlayerInfoRequest
                                    .create(playerView.isMe(), tableData.getPlayer(playerView.getPlayerId()), playerView.getNote(),
                                            tableData.getCurrencyData()));
                }
            }
            if (tableData == null)
                return;
            // Seat taking happens only at cash tables outside a hand replay. A seat whose id is
            // -11 sends a take-seat request for its chair position, unless the local player is
            // already sitting at the table.
            if (!tableData.isTournament() && !tableData.isHandReplay()) {
                if (playerView.getPlayerId() == -11 && !tableData.getTableSummariesData().isImSitOnTheTable())
                    MessageHandlerProvider.getMessageHandler()
                            .sendMessage(TakeSeatRequest.create(tableData.getTableInformation().getId(),
                                    playerView.getPosition()));
            }
        };

        // Only the local player's seat after folding reacts. ACTION_DOWN schedules the reveal and
        // returns true, so the following ACTION_UP reaches this listener. ACTION_UP cancels any
        // pending reveal, sends a hide request and replays a click when the press was short. For
        // example, a 120 ms press never shows the cards and gets the click; a 500 ms press has
        // already shown them and now hides them, without a click.
        View.OnTouchListener onSeatTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PlayerView playerView = (PlayerView) view.getTag();
                if (playerView == null || !playerView.isMe())
                    return false;
                PlayerData playerData = tableData.getPlayer(playerView.getPlayerId());
                if (playerData == null || !playerData.isHasFold())
                    return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scheduleShowingFoldedCards(playerData, tableData.getTableInformation().getId());
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Press duration, from the event's own down and event times.
                    long elapsedTime = event.getEventTime() - event.getDownTime();
                    // A null token clears every callback and message on this handler, which in
                    // this class is only the pending reveal.
                    handler.removeCallbacksAndMessages(null);
                    MessageHandlerProvider.getLocalMessageHandler()
                            .sendMessage(LocalPlayerShowFoldedCardsRequest
                                    .create(playerData, false,
                                            tableData.getTableInformation().getId()));
                    if (elapsedTime < LONG_CLICK_THRESHOLD) {
                        view.performClick();
                    }
                }
                // Returning false lets the view's own handling see ACTION_UP and every other
                // action.
                return false;
            }
        };
        // Every seat gets the same listeners, for the seat itself, its chat bubble and its
        // touches.
        for (PlayerView playerView : playerViews) {
            playerView.setPlayerListener(onClickListener);
            playerView.setOnBubbleClickListener(onClickListener);
            playerView.setPlayerTouchListener(onSeatTouch);
        }
    }

    /**
     * Posts a show request on the main looper after LONG_CLICK_THRESHOLD. The player data and
     * table id are captured when the finger goes down, and the post is cancelled if the finger
     * lifts first.
     */
    private void scheduleShowingFoldedCards(PlayerData playerData, int tableId) {
        handler.postDelayed(() -> {
            MessageHandlerProvider.getLocalMessageHandler()
                    .sendMessage(LocalPlayerShowFoldedCardsRequest
                            .create(playerData, true, tableId));
        }, LONG_CLICK_THRESHOLD);
    }

    /**
     * Looks the seat up by id, so a player without a seat is ignored; show is handed on to the
     * seat's parseCards.
     */
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean show) {
        PlayerView playerView = getPlayerViewById(playerData.getId());
        if (playerView != null) {
            playerView.parseCards(playerData, cardConfig, show);
        }
    }

    public abstract void revealCard(RevealCardData revealCardData, CardConfig cardConfig);

    public abstract void playerStatus(TableData data, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig);

    /**
     * True only for variant codes 17, 18 and 19. For any other variant, a tap on the local seat
     * sends the player-info request instead.
     */
    private boolean shouldShowCardPopup(TableData data) {
        return data.getVariant() == 17 || data.getVariant() == 18 || data.getVariant() == 19;
    }

    /**
     * Stores the map for later parsePlayerData calls, even when it is null. A null map leaves
     * notes already on the seats unchanged. Otherwise each occupied seat gets its note, or null
     * when it has none, and empty seats are cleared.
     */
    public void updatePlayerNotes(LinkedHashMap<Integer, String> notes) {
        this.notes = notes;
        if (notes == null) return;
        for (PlayerView view : playerViews) {
            if (view.getPlayerId() > 0) {
                if (notes.containsKey(view.getPlayerId()))
                    view.setNote(notes.get(view.getPlayerId()));
                else
                    view.setNote(null);
            } else {
                view.setNote(null);
            }
        }
    }

    /**
     * A null or empty URL, or a missing dealer view, keeps the current image. Picasso loads the
     * image asynchronously, and fit() resizes it to the view's bounds.
     */
    public void dealerTipStatus(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || tableDealerView == null) return;
        Picasso.get().load(imageUrl).fit().into(tableDealerView);
    }

    /**
     * Unlike the other balance updates, this one formats with getUserFriendlyValue rather than the
     * tournament-aware formatter.
     */
    public void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long newAmount) {
        PlayerView playerView = getPlayerViewById(playerId);
        if (playerView == null) return;
        playerView.setPlayerBalance(tableData.getCurrencyData().getUserFriendlyValue(newAmount));
    }

    public abstract void onCardClicked(TableData tableData, CardConfig cardConfig);

    /**
     * Formats the snapshot's total pot with the tournament-aware formatter before the cards view
     * shows it.
     */
    private void setTotalPot(TableData data) {
        String strTotalPot = data.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getTotalPot());
        tableCardsAndPotsView.setTotalPot(strTotalPot, true);
    }

    /**
     * The bubble is shown only when finished is false and the sender has a seat.
     */
    public void chatMessageArrived(ChatData chatData, boolean finished) {
        PlayerView player = getPlayerViewById(chatData.getPlayerId());
        if (player != null && !finished) {
            player.setChatMessage(chatData.getMessageText());
        }
    }

    /**
     * Refreshes rock status on the seat of each listed player that has one. The player list itself
     * must be non-null here.
     */
    public void rockPlayer(TableData data) {
        for (PlayerData playerData : data.getTableInformation().getPlayers()) {
            if (playerData != null) {
                PlayerView playerView = getPlayerViewById(playerData.getId());
                if (playerView != null) {
                    playerView.updateRockStatus(playerData);
                }
            }
        }
    }

    /**
     * Only the local player's cards matter here: the draw-game controller's cards are cleared,
     * then replaced with the given list.
     */
    public void sendCardHidden(List<CardData> cardDataList, int tableId, CardConfig config, boolean isMe) {
        if (isMe) {
            drawingGameController.resetMyCards();
            drawingGameController.setMyCards(cardDataList);
        }
    }

    public void discardSelectedCards(int noOfCards, int position, boolean removeSelected) {
        drawingGameController.discardSelectedCards(noOfCards, position, removeSelected);
    }

    /**
     * Leaves every seat hidden and all controllers reset, with no redraw after.
     */
    public void onHandReplayStopped() {
        resetViews();
    }

    /**
     * Only flop, turn, river and showdown clear the fold text on each listed player's seat; other
     * statuses do nothing. A missing snapshot, table information or player list ends the call
     * early.
     */
    public void resetPlayerFoldText(TableData tableData, GameStatusChangedData gameStatusChangedData) {
        switch (gameStatusChangedData.getGameStatus()) {
            case RIVER:
            case TURN:
            case FLOP:
            case SHOWDOWN:
                if (tableData == null || tableData.getTableInformation() == null || tableData.getTableInformation().getPlayers() == null)
                    return;
                for (PlayerData playerData : tableData.getTableInformation().getPlayers()) {
                    if (playerData == null) continue;
                    PlayerView tablePlayer = getPlayerViewById(playerData.getId());
                    if (tablePlayer != null)
                        tablePlayer.resetFoldText();
                }
        }
    }

    /**
     * Gives the overridden entry points empty bodies and makes both seat lookups return null. Its
     * init binds no views.
     */
    public static class Null extends TableViewController {
        @Override
        public void init(StockActivity activity, ScreenOrientation orientation) {
        }

        @Override
        PlayerView getPlayerViewById(int id) {
            return null;
        }

        @Override
        PlayerView getPlayerViewByPosition(int gamePosition) {
            return null;
        }

        @Override
        public void tableInformation(TableData tableData, CardConfig cardConfig) {

        }

        @Override
        protected void setTableBackgroundImage(StockActivity activity) {

        }

        @Override
        public void cardDiscard(CardDiscardData cardDiscardData) {
        }

        @Override
        public void updatePlayerTime(UpdatePlayerTimeData updatePlayerTimeData) {

        }

        @Override
        public void playerTakeSeat(TableData data, PlayerData playerData, boolean joinedAsWatcher, CardConfig cardConfig) {

        }

        @Override
        public void playerStatus(TableData data, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig) {

        }

        @Override
        public void revealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        }

        @Override
        void parsePlayerData(PlayerView tablePlayerView, PlayerData playerData, TableData tableData, CardConfig cardConfig) {

        }

        @Override
        public void setDealer(int position) {

        }

        @Override
        public void handStart(TableData data) {

        }

        @Override
        public void handEnd(TableData data) {

        }

        @Override
        public void playerFold(int position) {

        }

        @Override
        public void playerBidAction(TableData data, PlayerBidActionData playerBidActionData) {

        }

        @Override
        public void playerBidCheck(TableData data, PlayerBidActionData playerBidActionData) {
        }

        @Override
        public void forceHideChatBubble() {

        }

        @Override
        public void communityCards(CommunityCardsData cardsData) {

        }

        @Override
        public void gameStatusChanged(TableData data, GameStatusChangedData gameStatusChangedData) {

        }

        @Override
        public void moveToPot(TableData tableData) {

        }

        @Override
        public void returnBackMoney(TableData data, ReturnBackMoneyData returnBackMoneyData) {

        }

        @Override
        public void playerTurnChange(TableData data, PlayerTurnChangeData playerTurnChangeData) {

        }

        @Override
        public void playerLeave(TableData data, int playerPosition, boolean resetType, CardConfig cardConfig) {

        }

        @Override
        public void playerBuyChips(TableData data, PlayerBuyChipsData buyChipsData) {

        }

        @Override
        public void winnerData(TableData tableData, WinnerData winnerData) {
        }

        @Override
        public void splitPot(TableData data) {
        }

        @Override
        public void displayWinner(TableData data, PotData potData, CardConfig cardConfig) {
        }

        @Override
        public void onHandReplayStopped() {
        }

        @Override
        public void gamePause(long secondsToEnd, int position, boolean isTournamentStarting, boolean isStarting) {
        }

        @Override
        public void onCardClicked(TableData tableData, CardConfig cardConfig) {

        }

        @Override
        public void updatePlayerNotes(LinkedHashMap<Integer, String> map) {
        }

        @Override
        public void chatMessageArrived(ChatData chatData, boolean finished) {
        }

        /**
         * The only override here that calls the base method, which clears and refills the
         * draw-game cards when isMe is true.
         */
        @Override
        public void sendCardHidden(List<CardData> cardDataList, int tableId, CardConfig config, boolean isMe) {
            super.sendCardHidden(cardDataList, tableId, config, isMe);
        }
    }
}
