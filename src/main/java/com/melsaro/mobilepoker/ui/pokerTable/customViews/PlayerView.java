package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.CardsController;
import com.melsaro.mobilepoker.ui.views.ActivePlayerLeftAnimationDrawable;
import com.melsaro.mobilepoker.ui.views.ActivePlayerRightAnimationDrawable;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayerView extends LinearLayout {

    /**
     * Static field that delimit the time after bounty is hide once it is shown
     */
    public static final int BOUNTY_HIDE_DELAY = 3 * 1000;

    /**
     * Defines the duration of "bought chips" animation
     */
    public static final int CHIPS_BOUGHT_ANIMATION_DURATION = 2500;

    /**
     * Defines the area that receives clicks and touches on the player
     */
    private View clickArea;

    /**
     * Defines if the player view uses the inverse (right side) layout or not
     */
    protected boolean inverse;

    /**
     * This field define the text view used to show some player messages, i.e. Timer, Call, Raise...
     */
    protected TextView playerText;

    /**
     * Component used to show the dealer button
     */
    protected ImageView dealerView;

    /**
     * This field define the text view used to show the name of the player if isn't empty seat,
     * otherwise it shows Take A Seat.
     */
    protected TextView playerName;

    /**
     * Defines the text view used to show the value of current player balance
     */
    protected TextView playerBalance;

    /**
     * Defines the text view showing the chips gained by a buy-in
     */
    protected TextView chipsGainedTextView;

    /**
     * Defines the user icon at the center of the player
     */
    protected ImageView playerIcon;

    /**
     * Defines the bounty value that will be showed until bounty hide delay
     */
    protected TextView bountyValueTextView;

    /**
     * Defines the target icon shown in the bounty layout
     */
    protected ImageView targetIconImageView;

    /**
     * Defines the view used to show the bounty value and target icon
     */
    protected View playerBountyLayout;

    /**
     * Defines the background image that shows the player state
     */
    protected ImageView playerBackground;

    /**
     * Cards controller for this player object (Required for open and fold the cards)
     */
    protected CardsController cardsController;

    /**
     * Defines the image view of rock animation
     */
    protected ImageView rockView;

    /**
     * Defines the view used to show the actual hand strength of the player
     */
    private View handStrengthLayout;

    /**
     * Defines the chips view showing the player bid
     */
    private ChipsView chipsView;

    /**
     * Defines the text view used to show a chat window notification to the player
     */
    private TextView chat;

    /**
     * Time bar shown during the player turn
     */
    private AppCompatSeekBar progressBar;

    /**
     * Define if the avatar animation is been applied to the player background
     */
    private AnimationDrawable playerAnimation;

    /**
     * Defines if the player is current user or not
     */
    private boolean isMe = false;

    /**
     * Defines the id of the player sitting on this seat
     */
    private int playerId = -11;

    /**
     * Defines the player position for the current user
     */
    private int position = -11;

    /**
     * Defines the note image that indicates when the player has a note
     */
    private ImageView noteImageView;

    /**
     * Defines the note text that will indicate the note
     */
    private String note = "";

    /**
     * Defines the view showing the cards replaced by the player
     */
    private CardsReplacedLayout cardsReplacedLayout;

    /**
     * Defines if player is poker pro or not
     */
    private View proPlayerMark;

    /**
     * Handler used to hide chat bubbles after a delay
     */
    private final Handler chatBubbleHandler = new Handler(Looper.getMainLooper());
    private final Runnable chatBubbleHideRunnable = new Runnable() {
        @Override
        public void run() {
            chat.setText("");
            chat.setVisibility(View.GONE);
        }
    };

    /**
     * Defines if chat bubbles are forced to stay hidden over the player
     */
    private boolean forceHideBubble = false;
    private boolean chipsAnimationInProgress;

    /**
     * Seeded from the clock, so preview cards differ between instances.
     */
    Random random = new Random(System.currentTimeMillis());
    private final Handler bountyHandler = new Handler(Looper.getMainLooper());
    private final Runnable bountyRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check covers layouts that do not contain the bounty value view.
            if (bountyValueTextView != null) {
                AndroidUtil.hideView(bountyValueTextView);
            }
        }
    };

    /**
     * Constructor used when creating the PlayerView from code
     */
    public PlayerView(Context context) {
        super(context);
        initializeViews(context);
    }

    /**
     * Constructor that should be used when creating the PlayerView from xml
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    /**
     * Constructor that should be used when creating the PlayerView from xml with style
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainAttributes(context, attrs);
        initializeViews(context);
    }

    protected void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root adds the layout as children, and the right or left
        // layout is chosen by inverse.
        inflater.inflate(getPlayerViewLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // inverse is read here, so obtainAttributes must run before inflation, which the
        // constructors do.
        int dealerDrawable = inverse ? R.drawable.dealer_right : R.drawable.dealer_left;

        playerName = findViewById(R.id.playerName);
        playerBalance = findViewById(R.id.playerBalance);
        playerBackground = findViewById(R.id.playerBackground);
        playerText = findViewById(R.id.playerText);
        dealerView = findViewById(R.id.dealerButton);
        dealerView.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), dealerDrawable, getContext().getTheme()));
        progressBar = findViewById(R.id.time_bar);
        playerIcon = findViewById(R.id.playerIcon);
        clickArea = findViewById(R.id.clickArea);
        rockView = findViewById(R.id.rockView);
        chat = findViewById(R.id.chat_text);
        cardsReplacedLayout = findViewById(R.id.cardsReplacedLayout);
        noteImageView = findViewById(R.id.note_image_view);
        chipsGainedTextView = findViewById(R.id.chipsGainedTextView);
        bountyValueTextView = findViewById(R.id.bountyValueTextView);
        targetIconImageView = findViewById(R.id.targetIconImageView);
        playerBountyLayout = findViewById(R.id.playerBountyLayout);
        proPlayerMark = findViewById(R.id.proPlayerMark);
        // playerBountyLayout must exist in both layouts, or this line throws.
        playerBountyLayout.setOnClickListener(view -> togglePlayerBountyVisibility());

        if (playerIcon != null) {
            playerIcon.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(),
                                                                    R.drawable.avatar_default,
                                                                    getContext().getTheme()));
        }
    }

    /**
     * Toggles the bounty value in the player and schedules it to be hidden
     */
    protected void togglePlayerBountyVisibility() {
        AndroidUtil.toggleVisibility(bountyValueTextView);
        // Clearing the pending hide first makes the three second delay count from the latest
        // toggle. If the toggle just hid the value, the runnable hides it again, which has no
        // effect.
        bountyHandler.removeCallbacks(bountyRunnable);
        bountyHandler.postDelayed(bountyRunnable, BOUNTY_HIDE_DELAY);
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        // Index 0 is the first attribute of the PlayerView styleable. It defaults to the left
        // layout.
        inverse = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    /**
     * Returns if this player is the current user
     */
    public boolean isMe() {
        return isMe;
    }

    /**
     * Convenient method to show the empty player seat
     */
    public void showEmptySeat() {
        playerName.setText(getContext().getString(R.string.seat));
        playerBalance.setText(getContext().getString(R.string.empty));
        playerBackground.setImageDrawable(getSeatOutDrawable());
    }

    /**
     * Reset the player to default values
     */
    public void resetData() {
        //Reset cards
        resetCards();

        //Reset player data to default
        playerId = -11;
        position = -11;
        // INVISIBLE keeps the dealer button's space in the layout, unlike GONE.
        dealerView.setVisibility(View.INVISIBLE);
        if (chipsView != null) {
            if (chipsView.getAnimation() != null) {
                // The listener is detached before clearAnimation, so a running animation's end
                // callback does not act on the reset view.
                chipsView.getAnimation().setAnimationListener(null);
            }

            chipsView.clearAnimation();   // Clear previous animation
            chipsView.setBalance("0");
            chipsView.setVisibility(View.INVISIBLE);
        }
        setNote(null);
        progressBar.setVisibility(View.INVISIBLE);
        playerBackground.setImageDrawable(getTakeSeatDrawable());
        resetPlayerIcon();
        resetPlayerAndBalance();
        playerText.setVisibility(View.GONE);
        playerText.setTextColor(Color.WHITE);
        AndroidUtil.hideView(cardsReplacedLayout);
        AndroidUtil.hideView(proPlayerMark);
        AndroidUtil.hideView(playerBountyLayout);
        hideHandStrength();
    }

    /**
     * Auxiliary method to reset the player name and balance labels
     */
    protected void resetPlayerAndBalance() {
        playerName.setText(getResources().getString(R.string.take_a));
        playerBalance.setText(getResources().getString(R.string.seat));
    }

    /**
     * This method define the status of player in active state
     */
    public void startActivePlayerAnimation() {
        playerBackground.setImageDrawable(getAnimationDrawable());
        // The cast relies on getAnimationDrawable returning an AnimationDrawable. Subclasses
        // overriding it must keep that true.
        playerAnimation = (AnimationDrawable) playerBackground.getDrawable();
        playerText.setVisibility(View.VISIBLE);
        playerText.setText("");
        playerText.setTextColor(Color.RED);
        playerAnimation.start();
    }

    /**
     * This method define the player and related components to default state
     */
    public void stopActivePlayerAnimation() {
        // stop is only called when there is an animation. The animated drawable stays as the
        // background until setStatus replaces it.
        if (playerAnimation != null && playerAnimation.isRunning()) {
            playerAnimation.stop();
        }
        playerText.setVisibility(View.GONE);
        playerText.setTextColor(Color.WHITE);
        playerText.setText("");
    }

    /**
     * Assign a card controller to this player
     */
    public void setCardsController(CardsController cardsController) {
        this.cardsController = cardsController;
        // The controller is given this view as soon as it is assigned. Card methods throw until
        // this has been called.
        this.cardsController.populateCardsList(this);
    }

    /**
     * Assign a click listener to current player. Used to detect a click on an empty player
     */
    public void setPlayerListener(View.OnClickListener listener) {
        // The tag lets a shared listener find which PlayerView was clicked.
        clickArea.setTag(this);
        clickArea.setOnClickListener(listener);
    }

    /**
     * Method used to assign touch listener to the user current seat
     */
    public void setPlayerTouchListener(View.OnTouchListener listener) {
        clickArea.setOnTouchListener(listener);
    }

    /**
     * Assign a click listener to current player bubble
     */
    public void setOnBubbleClickListener(View.OnClickListener listener) {
        chat.setOnClickListener(listener);
    }

    public void setPlayerBalance(String playerBalance) {
        this.playerBalance.setText(playerBalance);
    }

    /**
     * Showed the balance value gained by the buy-in action over the ChipsBuy view
     */
    public void playerBoughtChips(String balance) {
        double previousBalance;
        // The current balance label may hold non-numeric text such as the seat or seating strings.
        // In that case the whole new balance counts as the amount added.
        try {
            previousBalance = FormattingUtil.getValueFromString(playerBalance.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            previousBalance = 0;
        }
        // The old balance must be read before this line overwrites the label.
        setPlayerBalance(balance);
        double newBalance = FormattingUtil.getValueFromString(balance);
        double amountAdded = newBalance - previousBalance;

        // If the previous gain label is still floating, its amount is added to this one, so two
        // quick buy-ins show their sum. For example, a "+50" still on screen and a new gain of 30
        // show as 80. This relies on getValueFromString reading the label made from
        // R.string.add_value.
        if (this.chipsAnimationInProgress) {
            amountAdded = amountAdded + FormattingUtil.getValueFromString(chipsGainedTextView.getText().toString());
        }
        // Zero or negative differences show no animation, so a balance that drops leaves the label
        // untouched.
        if (amountAdded > 0) {
            chipsGainedTextView.setVisibility(VISIBLE);
            chipsGainedTextView.setAlpha(1);
            chipsGainedTextView.setText(getContext().getString(R.string.add_value, FormattingUtil.getFormattedValue(amountAdded)));

            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -150f);
            // The listener sits on the translate part only. Its start and end set the in-progress
            // flag that the merge above depends on.
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    chipsAnimationInProgress = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the label at the end keeps the faded text from reappearing at full
                    // alpha once the animation is cleared.
                    chipsGainedTextView.setVisibility(GONE);
                    chipsAnimationInProgress = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            // The duration is set on the set, which applies it to both children, so the move and
            // the fade finish together.
            animationSet.setDuration(CHIPS_BOUGHT_ANIMATION_DURATION);
            chipsGainedTextView.startAnimation(animationSet);
        }
    }

    public ChipsView getChipsView() {
        return chipsView;
    }

    public void setChipsView(ChipsView chips) {
        this.chipsView = chips;
    }

    public void setHandStrengthLayout(View handStrengthLayout) {
        this.handStrengthLayout = handStrengthLayout;
    }

    public void setDealerViewVisible() {
        this.dealerView.setVisibility(VISIBLE);
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Shows the icon of the current player
     */
    protected void showPlayerIcon() {
        playerIcon.setVisibility(View.VISIBLE);
    }

    protected void setAvatar(String resourceUri) {
        ImageUtil.setAvatarImage(resourceUri, playerIcon, ResourcesCompat.getDrawable(getContext().getResources(),
                                                                            R.drawable.avatar_default,
                                                                            getContext().getTheme()));
    }

    /**
     * Resets the player icon in the current player
     */
    protected void resetPlayerIcon() {
        this.playerIcon.setVisibility(View.INVISIBLE);
        playerIcon.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(),
                                                                R.drawable.avatar_default,
                                                                getContext().getTheme()));
    }

    /**
     * Assign a note text to the player
     */
    public void setNote(String note) {
        // Both null and empty hide the note icon. The note itself is stored as given, so getNote
        // can return null.
        noteImageView.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * This method fills the player view from the given player, currency and card data
     */
    public void parsePlayerData(PlayerData playerData,
                                CurrencyData currencyData,
                                String note,
                                boolean isShowCards,
                                CardConfig cardConfig, GameStatus gameStatus) {
        // Reset first
        resetData();

        if (playerData == null) {
            return;
        }

        // isMe is only updated when player data is present. A null call keeps the previous value.
        isMe = isShowCards;

        setVisibility(View.VISIBLE);
        playerId = playerData.getId();
        position = playerData.getRank();

        setNote(note);

        // Avatar
        showPlayerIcon();
        setAvatar(playerData.getAvatar());

        PlayerStatus playerStatus = PlayerStatus.getByValue(playerData.getStatus());
        // A player at the cashier shows the seating text instead of name and balance. setStatus
        // below still paints the sit-out background for that status.
        if (PlayerStatus.CASHIER.equals(playerStatus)) {
            onPlayerIsSeating();
        } else {
            playerName.setText(playerData.getName());
            playerBalance.setText(currencyData.getUserFriendlyValueWitRespectToTournament(playerData.getMoney()));
        }

        // Set player player background based on status
        setStatus(playerStatus, playerData.isHasFold());

        // Set dealer
        if (playerData.isDealer()){
            dealerView.setVisibility(View.VISIBLE);
        } else {
            dealerView.setVisibility(View.INVISIBLE);
        }
        // Cards are added after the reset inside resetData, so they are never added twice. This
        // needs setCardsController to have been called beforehand.
        parseCards(playerData, isShowCards, cardConfig);

        // Chips
        if (playerData.getMoneyBid() > 0){
            chipsView.setVisibility(VISIBLE);
            chipsView.setBalance(currencyData.getUserFriendlyValueWitRespectToTournament(playerData.getMoneyBid()));
        } else {
            chipsView.setVisibility(INVISIBLE);
        }

        if (playerData.getBounty() > 0){
            AndroidUtil.showView(playerBountyLayout);
            bountyValueTextView.setText(currencyData.getUserFriendlyValue(playerData.getBounty(), true));
            if (playerIcon != null) {
                // The listener is only attached when there is a bounty. resetData does not remove
                // it, so a later seat without a bounty can still toggle the hidden layout's value.
                playerIcon.setOnClickListener(view -> togglePlayerBountyVisibility());
            }
        } else {
            AndroidUtil.hideView(playerBountyLayout);
        }

        proPlayerMark.setVisibility(playerData.isProPlayer() ? View.VISIBLE : View.GONE);

        updateRockStatus(playerData);

        //Update card replaced
        boolean isCardReplacing = gameStatus != null && gameStatus.isCardReplacing();
        updateCardReplacedCount(playerData, isCardReplacing);
    }

    public void parseCards(PlayerData playerData, boolean isShowCards, CardConfig cardConfig) {
        // A folded player gets no cards at all. This overload does not reset cards, so it depends
        // on the caller having reset them first.
        boolean gaveUpOnHand = playerData.isHasFold(); //If player gave up, dont show the cards

        //Obtain the array of cards for each player
        List<CardData> seatCards = playerData.getCardDatas();

        //Push the card for the players without "Fold" status and with cards setted
        if (!gaveUpOnHand && seatCards != null && shouldAddCards(isShowCards)) {
            addCards(seatCards, cardConfig);
        }
    }

    public void parseCards(PlayerData playerData, CardConfig cardConfig, boolean handInProgress) {
        // This overload always clears the cards, even when the hand is not in progress.
        resetCards();
        //Obtain the array of cards for each player
        List<CardData> seatCards = playerData.getCardDatas();
        //Add the cards to the current table if the hand is in progress
        if (handInProgress && seatCards != null) {
            addCards(seatCards, cardConfig);
        }
    }

    /**
     * Preview mode shows a name and two random enlarged cards on a blank, non-clickable seat.
     */
    public void showHoldemPreview(){
        resetData();
        setClickable(false);

        playerName.setText(getContext().getString(R.string.player_name));
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(true);
        List<CardData> cardDataList = new ArrayList<>();
        cardDataList.add(generateRandomCard());
        cardDataList.add(generateRandomCard());
        addCards(cardDataList, cardConfig);
    }

    private CardData generateRandomCard() {
        // The rank ranges over 2 to 14 and the suit index over 0 to 3.
        return new CardData(random.nextInt(13) + 2, random.nextInt(4));

    }

    /**
     * update number of cards Palyer replaced
     *
     * @param playerData
     */
    public void updateCardReplacedCount(PlayerData playerData, boolean isCardReplacing) {
        // A null list and an empty list both hide the replaced cards view.
        if (playerData.getReplacedCards() == null || playerData.getReplacedCards().size() == 0) {
            AndroidUtil.hideView(cardsReplacedLayout);
        } else {
            AndroidUtil.showView(cardsReplacedLayout);
            cardsReplacedLayout.setCardsReplaced(playerData.getReplacedCards(), isCardReplacing);
        }
    }

    /**
     * This method define the status of player in seating state
     */
    protected void onPlayerIsSeating() {
        playerName.setText(getContext().getString(R.string.player_is));
        playerBalance.setText(getContext().getString(R.string.seating));
    }

    /**
     * Auxiliary method to add cards into this player
     */
    protected void addCards(List<CardData> cardDataList, CardConfig cardConfig) {
        cardsController.addCards(cardDataList, "card_player_type", cardConfig, isMe);
    }

    /**
     * Call the card controller to reset the cards of the current player
     */
    protected void resetCards() {
        cardsController.resetCards();
    }

    /**
     * This method define the status of player: fold, player seat(active), disconnected, sitOut
     *
     * @param playerStatus
     * @param hasFold
     */
    public void setStatus(PlayerStatus playerStatus, boolean hasFold) {

        playerText.setText("");
        playerText.setVisibility(View.GONE);
        playerText.setTextColor(Color.WHITE);

        // The player text is cleared above, so only sit-out and cashier show a label. Statuses not
        // listed keep the previous background.
        switch (playerStatus) {
            case READY:
            case LEFT_NEXT_HAND:
            case SIT_OUT_NEXT_HAND:
                playerBackground.setImageDrawable(getPlayerActiveDrawable());
                setActiveAvatarBackground();
                break;
            case DISCONNECTED:
                playerBackground.setImageDrawable(getPlayerDisconnectedDrawable());
                setDisconnectedAvatarBackground();
                break;
            case CASHIER:
            case SIT_OUT:
                playerBackground.setImageDrawable(getFoldDrawable());
                setFoldAvatarBackground();
                playerText.setText(getContext().getString(R.string.sit_out_2_rows).toUpperCase());
                playerText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // A fold overrides the status background, including the disconnected one, but it keeps the
        // sit-out text.
        if (hasFold) {
            setFoldBackground();
            setFoldAvatarBackground();
        }
    }

    /**
     * Render a player fold background
     */
    public void setFoldBackground() {
        playerBackground.setImageDrawable(getFoldDrawable());
    }

    /**
     * Shows the "fold" word as a text on the player view
     */
    protected void setFoldTextOnPlayer() {
        playerText.setText(getContext().getString(R.string.fold).toUpperCase());
        playerText.setVisibility(View.VISIBLE);
        playerText.setTextColor(Color.WHITE);
    }

    /**
     * This method hides the player fold text
     */
    public void resetFoldText() {
        playerText.setVisibility(View.GONE);
        playerText.setText("");
    }

    /**
     * This method shows all related to the player turn and red flash over the image player
     *
     * @param isMyTurn
     * @param status
     * @param hasFold
     */
    public void playerTurn(boolean isMyTurn, PlayerStatus status, boolean hasFold) {
        // The bar starts full at 100, and updatePlayerTime then lowers it.
        if (isMyTurn) {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.VISIBLE);
            startActivePlayerAnimation();
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            stopActivePlayerAnimation();
            // Status is reapplied after stopping, because the animation replaced the background
            // drawable.
            setStatus(status, hasFold);
        }
    }

    /**
     * This method shows all related to the new hand of current players
     */
    public void handStart(PlayerStatus status, boolean hasFold) {
        cardsController.onHandStart();
        dealerView.setVisibility(View.INVISIBLE);
        // The bid is cleared at each hand start, and playerBidAction shows it again.
        chipsView.setBalance("0");
        chipsView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        setStatus(status, hasFold);

        playerText.setVisibility(View.GONE);
        playerText.setTextColor(Color.WHITE);
    }

    /**
     * This method show the player bid and balance values in the player components
     */
    public void playerBidAction(String playerBid, String balance) {
        chipsView.setBalance(playerBid);
        chipsView.setVisibility(View.VISIBLE);
        playerBalance.setText(balance);
    }

    /**
     * This method show the pot in the player
     */
    public void setPot(int pot, CurrencyData currencyData) {
        chipsView.setBalance(currencyData.getUserFriendlyValueWitRespectToTournament(pot));
        // The balance text is set even for zero, and the view is then just hidden.
        if (pot > 0) {
            chipsView.setVisibility(VISIBLE);
        } else {
            chipsView.setVisibility(INVISIBLE);
        }
    }

    /**
     * This method update the progress bar of player
     */
    public void updatePlayerTime(UpdatePlayerTimeData updatePlayerTimeData) {
        if (updatePlayerTimeData.isTimeBank()) {
            // During time bank the remaining whole seconds are written into the player text, which
            // startActivePlayerAnimation made visible and red.
            playerText.setText(String.valueOf(updatePlayerTimeData.getTimeLeft() / 1000));
        }
        // Whole seconds of the turn length give the percent per second. For example, a time of
        // 20000 ms gives 20 seconds and 5 percent per second. A time under 1000 ms truncates to 0
        // here, and the float division then yields Infinity.
        float timeIntervalPercentage = 100f / (int) (updatePlayerTimeData.getTime() / 1000);
        int timeLeftSeconds = (int) (updatePlayerTimeData.getTimeLeft() / 1000);
        // The time left is also truncated to whole seconds before scaling. For example, 12500 ms
        // left of 20000 ms gives 12 × 5 = 60 percent, not 62.5.
        progressBar.setProgress(Math.round(timeLeftSeconds * timeIntervalPercentage));
    }

    /**
     * This method set the player time bar to hide
     */
    public void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Method to set the text for the player
     *
     * @param chatMessage Chat message
     */
    public void setChatMessage(String chatMessage) {
        // While the flag is set, messages are dropped rather than queued. They are not shown after
        // allowChatBubbles is called.
        if (forceHideBubble) {
            return;
        }
        chat.setText(chatMessage);
        chat.setVisibility(View.VISIBLE);

        //Remove previous removal task and post a new one
        chatBubbleHandler.removeCallbacks(chatBubbleHideRunnable);
        chatBubbleHandler.postDelayed(chatBubbleHideRunnable, 5000);// Chat will hide after 5 seconds
    }

    /**
     * Allows again the player bubble to be rendered
     */
    public void allowChatBubbles() {
        forceHideBubble = false;
    }

    /**
     * Hides and removes chat runnable from the queue
     */
    public void forceHideChatBubble() {
        forceHideBubble = true;

        // Dropping the pending delayed hide keeps it from running a second time later.
        chatBubbleHandler.removeCallbacks(chatBubbleHideRunnable);
        // Posting at the front makes the hide run before other queued work, so a bubble already
        // showing disappears at once while new messages stay blocked by the flag.
        chatBubbleHandler.postAtFrontOfQueue(chatBubbleHideRunnable);
    }

    /**
     * Animation for active player panel
     */
    protected Drawable getAnimationDrawable() {
        if (inverse) {
            return new ActivePlayerRightAnimationDrawable(getContext().getResources());
        } else {
            return new ActivePlayerLeftAnimationDrawable(getContext().getResources());
        }
    }

    /**
     * Render empty seat left or right
     */
    protected Drawable getTakeSeatDrawable() {
        if (inverse) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.take_a_seat_right, getContext().getTheme());
        } else {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.take_a_seat_left, getContext().getTheme());
        }
    }

    /**
     * Render out seat left or right
     */
    protected Drawable getSeatOutDrawable() {
        if (inverse) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sitout_right, getContext().getTheme());
        } else {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.sitout_left, getContext().getTheme());
        }
    }

    /**
     * Render a player left or right fold background
     */
    protected Drawable getFoldDrawable() {
        if (inverse) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.fold_right, getContext().getTheme());
        } else {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.fold_left, getContext().getTheme());
        }
    }

    /**
     * Render the left or right player active background
     */
    protected Drawable getPlayerActiveDrawable() {
        if (inverse) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.default_player_right, getContext().getTheme());
        } else {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.default_player_left, getContext().getTheme());
        }
    }

    protected Drawable getPlayerDisconnectedDrawable() {
        if (inverse) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.disconnected_right, getContext().getTheme());
        } else {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.disconnected_left, getContext().getTheme());
        }
    }

    /**
     * Obtain the layout
     */
    protected int getPlayerViewLayout() {
        if (!inverse) {
            return R.layout.player_layout;
        } else {
            return R.layout.player_layout_inverse;
        }
    }

    /**
     * Set the active background of the avatar.
     */
    protected void setActiveAvatarBackground() {
    };

    /**
     * Set the background for the fold state.
     */
    protected void setFoldAvatarBackground() {
    };

    /**
     * Set the background for the disconnected state.
     */
    protected void setDisconnectedAvatarBackground() {
    };

    /**
     * @return true if the cards of the player should be added.
     */
    protected boolean shouldAddCards(boolean isShowCards) {
        // The default always adds cards, and subclasses may restrict this based on whether the
        // cards are shown.
        return true;
    }

    public void onPlayerFold() {
        // Notify the cards controller about the fold
        cardsController.onPlayerFold();
        // Set the player fold background
        setFoldBackground();
        // Set the fold text
        setFoldTextOnPlayer();

    }

    /**
     * Add cards to the player
     *
     * @param cardDataList the cards vector
     */
    public void onCardHidden(List<CardData> cardDataList, CardConfig cardConfig) {
        addCards(cardDataList, cardConfig);
    }

    public void onRevealCard(RevealCardData revealCardDataList, CardConfig cardConfig) {
        cardsController.revealCards(revealCardDataList.getCardDataList(), "card_player_type", cardConfig);
    }

    public void onCardDiscard(CardDiscardData cardDiscardData) {
        this.cardsController.onDiscardCards(cardDiscardData);
    }

    public void updateRockStatus(PlayerData playerData) {
        rockView.setVisibility(playerData.isRock() ? VISIBLE : GONE);
    }

    /**
     * Displays the Hand strength {@code information} in the client view
     * @param information Hand strength information
     */
    public void displayHandStrength(String information) {
        // This does nothing until setHandStrengthLayout provides a layout.
        if (handStrengthLayout != null) {
            AndroidUtil.showView(handStrengthLayout);
            TextView informationTextView = handStrengthLayout.findViewById(R.id.informationTextView);
            informationTextView.setText(information);
        }
    }

    /**
     * Hides the Hand strength view
     */
    public void hideHandStrength() {
        if (handStrengthLayout != null) {
            AndroidUtil.hideView(handStrengthLayout);
        }
    }

}
