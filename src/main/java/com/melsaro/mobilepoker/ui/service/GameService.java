/*
 * Runs as a foreground Android service that owns one shared PokerData and one PokerConnection and
 * builds many controllers on them. In onCreate it shows the foreground notification, registers a
 * network-change receiver, fills controllersWithCallback and then registers a
 * ServiceActionReceiver on LocalBroadcastManager, handing it every action controller. Components
 * in the same process bind through LocalBinder, read the shared data and connection, and register
 * callback objects with setCallback, which routes each callback to the controllers whose callback
 * type it implements. onDestroy releases callbacks, empties the controller list, unregisters both
 * receivers, clears notifications, sends a local logout request and disconnects the web socket.
 */
package com.melsaro.mobilepoker.ui.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.googlePay.ShopDialogController;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.reconnect.NetworkChangeReceiver;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralController;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;
import com.melsaro.mobilepoker.ui.service.controlers.AppConnectedToSocketController;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyController;
import com.melsaro.mobilepoker.ui.service.controlers.BlindInformationController;
import com.melsaro.mobilepoker.ui.service.controlers.BonusController;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.CashierController;
import com.melsaro.mobilepoker.ui.service.controlers.CasinoController;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckRaiseController;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsController;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyController;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinController;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyController;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.controlers.DepositController;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorController;
import com.melsaro.mobilepoker.ui.service.controlers.FilterController;
import com.melsaro.mobilepoker.ui.service.controlers.FoldController;
import com.melsaro.mobilepoker.ui.service.controlers.GatewayController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatController;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayController;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppController;
import com.melsaro.mobilepoker.ui.service.controlers.LargeCardsGestureController;
import com.melsaro.mobilepoker.ui.service.controlers.LiveLobbySelectedController;
import com.melsaro.mobilepoker.ui.service.controlers.LobbyController;
import com.melsaro.mobilepoker.ui.service.controlers.LobbyRestartController;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedController;
import com.melsaro.mobilepoker.ui.service.controlers.LogoutController;
import com.melsaro.mobilepoker.ui.service.controlers.MessageInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableController;
import com.melsaro.mobilepoker.ui.service.controlers.MoneyController;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationController;
import com.melsaro.mobilepoker.ui.service.controlers.NotificationsController;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.OpenRecentTableController;
import com.melsaro.mobilepoker.ui.service.controlers.PaymentController;
import com.melsaro.mobilepoker.ui.service.controlers.PerformUserActionController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineController;
import com.melsaro.mobilepoker.ui.service.controlers.PokerConnectionController;
import com.melsaro.mobilepoker.ui.service.controlers.PokerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesController;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingController;
import com.melsaro.mobilepoker.ui.service.controlers.RecentBarController;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallController;
import com.melsaro.mobilepoker.ui.service.controlers.RingController;
import com.melsaro.mobilepoker.ui.service.controlers.RingDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.SecurityCodeLoginController;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionController;
import com.melsaro.mobilepoker.ui.service.controlers.ServerAvatarController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowMackCommandsController;
import com.melsaro.mobilepoker.ui.service.controlers.SitNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.SpinNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleController;
import com.melsaro.mobilepoker.ui.service.controlers.TableController;
import com.melsaro.mobilepoker.ui.service.controlers.TableGestureController;
import com.melsaro.mobilepoker.ui.service.controlers.TableHistoryLogController;
import com.melsaro.mobilepoker.ui.service.controlers.TicketsController;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentDetailController;
import com.melsaro.mobilepoker.ui.service.controlers.TourneyController;
import com.melsaro.mobilepoker.ui.service.controlers.TransactionsHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.TransferController;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataController;
import com.melsaro.mobilepoker.ui.service.controlers.VerifyController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListLobbyController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListTableController;
import com.melsaro.mobilepoker.ui.service.controlers.WithdrawController;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;

import java.util.ArrayList;
import java.util.List;

public class GameService extends android.app.Service {

    /**
     * Used only by the verbose start and stop log lines.
     */
    private static final String TAG = GameService.class.getSimpleName();

    /**
     * Field initializers run top to bottom, so pokerData and pokerConnection must stay above every
     * controller built on them; moved lower, those constructors would receive null. The Handler
     * made here binds to the Looper of the thread that constructs the service.
     */
    private PokerData pokerData = new PokerDataImpl(new Handler());
    private PokerConnection pokerConnection = new PokerConnectionImpl();

    /**
     * Created with the service but registered only in onCreate and unregistered in onDestroy.
     */
    private NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    /**
     * Built in registerServiceReceiver rather than here, because its controller list is only
     * complete after populateControllers has run; set back to null in onDestroy once unregistered.
     */
    private ServiceActionReceiver serviceActionReceiver;

    /**
     * These three controllers, plus killServiceController, go into the receiver's action list but
     * not into controllersWithCallback, so setCallback never hands them callbacks;
     * releaseControllers nulls all four in onDestroy.
     */
    private PokerDataController pokerDataController = new PokerDataController(this, pokerData);
    private PokerConnectionController pokerConnectionController = new PokerConnectionController(this, pokerConnection);

    private NotificationsController notificationsController = new NotificationsController(this);

    /**
     * Kept out of controllersWithCallback and appended last in getActionControllers.
     */
    private KillServiceController killServiceController = new KillServiceController(this);

    /**
     * From here down to globalChatController each controller is added to controllersWithCallback
     * in populateControllers; most are built on the shared pokerData, a few also on
     * pokerConnection or on this service, and the rest take no arguments.
     */
    private RingController ringController = new RingController(pokerData);
    private PlayNowController playNowController = new PlayNowController(pokerData);
    private SitNGoController sitNGoController = new SitNGoController(pokerData);
    private SpinNGoController spinNGoController = new SpinNGoController(pokerData);
    private TourneyController tourneyController = new TourneyController(pokerData);
    private TournamentDetailController tournamentDetailController = new TournamentDetailController(pokerData);
    private LobbyController lobbyController = new LobbyController(pokerData);
    private LobbyRestartController lobbyRestartController = new LobbyRestartController(pokerData);
    private TableController tableController = new TableController(pokerData);
    private DealerBountyController dealerBountyController = new DealerBountyController(pokerData);
    private StraddleController straddleController = new StraddleController(pokerData);
    private TripleDrawTableController tripleDrawTableController = new TripleDrawTableController(pokerData);
    private TableHistoryLogController tableHistoryLogController = new TableHistoryLogController(this, pokerData);
    private RingDialogController ringDialogController = new RingDialogController();
    private TransactionsHistoryController transactionsHistoryController = new TransactionsHistoryController();
    private VerifyController verifyController = new VerifyController();
    private WithdrawController withdrawController = new WithdrawController(pokerData);
    private GiftsController giftsController = new GiftsController(pokerData);
    private WaitListDialogController waitListDialogController = new WaitListDialogController(pokerData);
    private WaitListTableController waitListTableController = new WaitListTableController(pokerData);
    private WaitListLobbyController waitListLobbyController = new WaitListLobbyController(pokerData);
    private PreferencesController preferencesController = new PreferencesController();
    private LiveLobbySelectedController liveLobbySelectedController = new LiveLobbySelectedController(pokerData);
    private MoneyController moneyController = new MoneyController(pokerData);
    private CurrencyController currencyController = new CurrencyController(pokerData);
    private FilterController filterController = new FilterController(pokerData);
    /**
     * Receives the service itself, like killServiceController, but unlike it sits in the callback
     * group.
     */
    private KillAppController killAppController = new KillAppController(this);
    /**
     * One of two controllers in the callback group given pokerConnection; the other is
     * checkIfUserIsLoggedInController.
     */
    private LogoutController logoutController = new LogoutController(pokerData, pokerConnection);
    private LargeCardsGestureController largeCardsGestureController = new LargeCardsGestureController(pokerData);
    private NavigationController navigationController = new NavigationController();
    private PerformUserActionController performUserActionController = new PerformUserActionController(pokerData);
    private ChatMessageController chatMessageController = new ChatMessageController(pokerData);
    private OpenRecentTableController openRecentTableController = new OpenRecentTableController();
    private TransferController transferController = new TransferController(pokerData);
    private DepositController depositController = new DepositController(pokerData);
    private ShowEmptySeatsController showEmptySeatsController = new ShowEmptySeatsController(pokerData);
    private PlayerInfoController playerInfoController = new PlayerInfoController(pokerData);
    private FoldController foldController = new FoldController(pokerData);
    private CheckRaiseController checkRaiseController = new CheckRaiseController(pokerData);
    private ShowMackCommandsController showMackCommandsController = new ShowMackCommandsController(pokerData);
    /**
     * Gets its own Handler, separate from the one inside pokerData; both are tied to the
     * constructing thread's Looper.
     */
    private HandReplayController handReplayController = new HandReplayController(pokerData, new Handler());
    private UpdateMenuDataController updateMenuDataController = new UpdateMenuDataController(pokerData);
    private OpenBuyChipsDialogController openBuyChipsDialogController = new OpenBuyChipsDialogController(pokerData);
    private BonusController bonusController = new BonusController(pokerData);
    private AccountSetReferralController accountSetReferralController = new AccountSetReferralController(pokerData);
    private ClubSettingsController clubSettingsController = new ClubSettingsController(pokerData);
    private PaymentController paymentController = new PaymentController();
    private UpdateDrawerDataController updateDrawerDataController = new UpdateDrawerDataController(pokerData);
    private ShopDialogController shopDialogController = new ShopDialogController();
    private RecentBarController recentBarController = new RecentBarController(pokerData);
    private BlindInformationController blindInformationController = new BlindInformationController();
    private TicketsController ticketsController = new TicketsController();
    private ErrorController errorController = new ErrorController();
    private TableGestureController tableGestureController = new TableGestureController();
    private CustomizeSkinController customizeSkinController = new CustomizeSkinController();
    private MessageInfoController messageInfoController = new MessageInfoController();
    private CheckPasswordController checkPasswordController = new CheckPasswordController(pokerData);
    private AppIsReadyController appIsReadyController = new AppIsReadyController();
    private GatewayController gatewayController = new GatewayController(pokerData);
    private HandHistoryController handHistoryController = new HandHistoryController();
    private SelfExclusionController selfExclusionController = new SelfExclusionController();
    private CashierController cashierController = new CashierController(pokerData);
    private ReinstallController reinstallController = new ReinstallController();
    private SecurityCodeLoginController securityCodeLoginController = new SecurityCodeLoginController();
    private LoginFailedController loginFailedController = new LoginFailedController();
    private CheckIfUserIsLoggedInController checkIfUserIsLoggedInController = new CheckIfUserIsLoggedInController(pokerConnection);
    private AppConnectedToSocketController appConnectedToSocketController = new AppConnectedToSocketController(pokerData);
    private MixTableController mixTableController = new MixTableController(pokerData);
    private PlayerOnlineController playerOnlineController = new PlayerOnlineController();
    private CasinoController casinoController = new CasinoController();
    private ServerAvatarController serverAvatarController = new ServerAvatarController();
    private RabbitHuntingController rabbitHuntingController = new RabbitHuntingController(pokerData);
    private GlobalChatController globalChatController = new GlobalChatController(pokerData);

    /**
     * Raw-typed list of every controller that can accept UI callbacks; it also forms the middle
     * block of the receiver's action list. It is empty before onCreate and after onDestroy, so
     * setCallback and removeCallback do nothing at those times.
     */
    private List<DefaultController> controllersWithCallback = new ArrayList<>();

    /**
     * startForeground runs first, before the receivers and controllers are set up.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Log.v(TAG, "Started service");

        NotificationController notificationController = NotificationController.getInstance(this);
        Notification foregroundNotification = notificationController.getForegroundNotification(this);
        // The id must be non-zero; posting another notification with the same id replaces this
        // one, and stopForeground(true) here in onDestroy or in KillServiceController removes it.
        startForeground(9002, foregroundNotification);

        NetworkChangeReceiver.registerReceiver(this, networkChangeReceiver);

        // Fills the list that both setCallback and the receiver's action list depend on.
        populateControllers();

        registerServiceReceiver();
    }

    /**
     * START_NOT_STICKY means the system does not recreate the service after killing its process
     * unless new start intents are pending; the intent is otherwise ignored here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /**
     * Every bind returns the same LocalBinder, which hands out this instance directly, so only
     * clients in the same process can use it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "Stopped service");

        // Callbacks are released before releaseControllers clears the list; in the other order
        // releaseCallbacks would loop over an empty list and no controller would drop its
        // callbacks.
        releaseCallbacks();

        releaseControllers();

        // Stops further local broadcasts reaching the controllers; the field is cleared afterwards
        // so a stale receiver is not kept.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceActionReceiver);
        serviceActionReceiver = null;

        // Uses the Service's own unregisterReceiver, pairing with the static register call made in
        // onCreate.
        unregisterReceiver(networkChangeReceiver);
        NotificationController.getInstance(this).clearAllNotifications(this);
        // The logout request goes through the local message handler before the web socket is
        // closed on the next line.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLogoutRequest.create());
        WebSocketClient.disconnect();

        // Passing true also removes the foreground notification.
        stopForeground(true);

        super.onDestroy();
    }

    /**
     * A client in the same process casts the IBinder from onBind to LocalBinder and calls
     * getService to reach this instance and its getters and callback methods.
     */
    public class LocalBinder extends Binder {
        public GameService getService() {
            return GameService.this;
        }
    }

    // This is the object that receives interactions from clients.
    private final IBinder mBinder = new LocalBinder();

    /**
     * Must run after populateControllers: getActionControllers copies controllersWithCallback into
     * a new list at this call, so controllers added later would never reach the receiver.
     */
    private void registerServiceReceiver(){
        serviceActionReceiver = new ServiceActionReceiver(getActionControllers());
        LocalBroadcastManager.getInstance(this).registerReceiver(serviceActionReceiver,
                ServiceActionReceiver.createServiceReceiverIntentFilter());
    }

    /**
     * Returns the same PokerData instance the controllers were built on, so a bound client and the
     * controllers share its state.
     */
    public PokerData getPokerData(){
        return pokerData;
    }

    /**
     * The same connection instance given to pokerConnectionController, logoutController and
     * checkIfUserIsLoggedInController.
     */
    public PokerConnection getPokerConnection() {
        return pokerConnection;
    }

    /**
     * Adds the callback to every controller whose declared callback class is the callback's class
     * or a supertype of it. Example: an object implementing two controller callback interfaces is
     * added to every controller declaring either one, and a controller declaring the base Callback
     * type matches any callback. The raw DefaultController elements make addCallback an unchecked
     * call, hence the suppression; a null callback throws NullPointerException at getClass.
     */
    @SuppressWarnings("unchecked")
    public void setCallback(Callback callback) {
        for(DefaultController controller : controllersWithCallback) {
            if(controller.getCallbackClass().isAssignableFrom(callback.getClass()))
                controller.addCallback(callback);
        }
    }

    /**
     * Uses the same assignability test as setCallback, so it reaches the same controllers that
     * setCallback added to, provided the list has not changed between the two calls.
     */
    public void removeCallback(Callback callback) {
        for(DefaultController controller : controllersWithCallback) {
            if(controller.getCallbackClass().isAssignableFrom(callback.getClass()))
                controller.removeCallback(callback);
        }
    }

    /**
     * Lets each callback-capable controller drop all its callbacks at once, whichever client
     * registered them.
     */
    private void releaseCallbacks() {
        for(DefaultController controller : controllersWithCallback) {
            controller.releaseCallbacks();
        }
    }

    /**
     * After this, setCallback and removeCallback loop over nothing. Only the four action-only
     * controllers are nulled; the callback controller fields keep their objects.
     */
    private void releaseControllers() {
        controllersWithCallback.clear();

        killServiceController = null;
        pokerConnectionController = null;
        pokerDataController = null;
        notificationsController = null;
    }

    /**
     * Adds every controller field from ringController down to globalChatController, 73 in all; the
     * insertion order becomes their order in the receiver's action list. Adding one twice would
     * make setCallback call addCallback on it twice.
     */
    private void populateControllers() {
        controllersWithCallback.add(appIsReadyController);
        controllersWithCallback.add(playNowController);
        controllersWithCallback.add(ringController);
        controllersWithCallback.add(sitNGoController);
        controllersWithCallback.add(spinNGoController);
        controllersWithCallback.add(tourneyController);
        controllersWithCallback.add(tournamentDetailController);
        controllersWithCallback.add(lobbyController);
        controllersWithCallback.add(lobbyRestartController);
        controllersWithCallback.add(handReplayController);
        controllersWithCallback.add(tableController);
        controllersWithCallback.add(dealerBountyController);
        controllersWithCallback.add(straddleController);
        controllersWithCallback.add(tripleDrawTableController);
        controllersWithCallback.add(tableHistoryLogController);
        controllersWithCallback.add(ringDialogController);
        controllersWithCallback.add(transactionsHistoryController);
        controllersWithCallback.add(verifyController);
        controllersWithCallback.add(withdrawController);
        controllersWithCallback.add(giftsController);
        controllersWithCallback.add(waitListDialogController);
        controllersWithCallback.add(waitListTableController);
        controllersWithCallback.add(waitListLobbyController);
        controllersWithCallback.add(preferencesController);
        controllersWithCallback.add(liveLobbySelectedController);
        controllersWithCallback.add(moneyController);
        controllersWithCallback.add(currencyController);
        controllersWithCallback.add(filterController);
        controllersWithCallback.add(accountSetReferralController);
        controllersWithCallback.add(clubSettingsController);
        controllersWithCallback.add(paymentController);
        controllersWithCallback.add(logoutController);
        controllersWithCallback.add(largeCardsGestureController);
        controllersWithCallback.add(navigationController);
        controllersWithCallback.add(performUserActionController);
        controllersWithCallback.add(chatMessageController);
        controllersWithCallback.add(openRecentTableController);
        controllersWithCallback.add(transferController);
        controllersWithCallback.add(depositController);
        controllersWithCallback.add(showEmptySeatsController);
        controllersWithCallback.add(playerInfoController);
        controllersWithCallback.add(checkRaiseController);
        controllersWithCallback.add(foldController);
        controllersWithCallback.add(showMackCommandsController);
        controllersWithCallback.add(updateMenuDataController);
        controllersWithCallback.add(openBuyChipsDialogController);
        controllersWithCallback.add(bonusController);
        controllersWithCallback.add(updateDrawerDataController);
        controllersWithCallback.add(shopDialogController);
        controllersWithCallback.add(recentBarController);
        controllersWithCallback.add(blindInformationController);
        controllersWithCallback.add(killAppController);
        controllersWithCallback.add(ticketsController);
        controllersWithCallback.add(errorController);
        controllersWithCallback.add(tableGestureController);
        controllersWithCallback.add(customizeSkinController);
        controllersWithCallback.add(messageInfoController);
        controllersWithCallback.add(checkPasswordController);
        controllersWithCallback.add(gatewayController);
        controllersWithCallback.add(handHistoryController);
        controllersWithCallback.add(selfExclusionController);
        controllersWithCallback.add(cashierController);
        controllersWithCallback.add(reinstallController);
        controllersWithCallback.add(securityCodeLoginController);
        controllersWithCallback.add(loginFailedController);
        controllersWithCallback.add(checkIfUserIsLoggedInController);
        controllersWithCallback.add(appConnectedToSocketController);
        controllersWithCallback.add(mixTableController);
        controllersWithCallback.add(playerOnlineController);
        controllersWithCallback.add(casinoController);
        controllersWithCallback.add(serverAvatarController);
        controllersWithCallback.add(rabbitHuntingController);
        controllersWithCallback.add(globalChatController);
    }

    /**
     * Builds a fresh list on each call: the three action-only controllers first, then a copy of
     * controllersWithCallback in its current order, then killServiceController. It captures
     * whatever controllersWithCallback holds at the moment of the call.
     */
    private List<ActionController> getActionControllers() {
        List<ActionController> controllers = new ArrayList<>();

        controllers.add(pokerConnectionController);
        controllers.add(pokerDataController);
        controllers.add(notificationsController);

        controllers.addAll(controllersWithCallback);

        // Appended after all other controllers, so stopping the service comes at the end of the
        // list the receiver is given.
        controllers.add(killServiceController);

        return controllers;
    }
}
