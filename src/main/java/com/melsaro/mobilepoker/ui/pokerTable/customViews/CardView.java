/*
 * Draws one playing card as a themed image with overlays for faded, discard-selected, raised or
 * lowered, and rabbit-hunting states. setCardDrawable is the main entry point. It resets the image
 * size, picks a size from the card type and an optional CardConfig, builds a drawable name with
 * getCardName, maps that name through ThemeManager, and either shows it at once or flips the card
 * with a two-stage rotation. It then stores the rendered number, suit and flags. The view's
 * Resources object is cast to ThemeManager, so the hosting context must supply that type.
 * resetData returns the view to a plain back image and cancels any flip that is running. The
 * static helpers map number and suit to history drawables and read theme dimensions by name.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.customizeSkin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class CardView extends LinearLayout {

    /**
     * These type strings choose both the sizing branch and the name prefix. Any other string, such
     * as CARD_RECENT_BAR_TYPE, falls into getCardName's default "card_recent_bar_" prefix.
     */
    public static final String CARD_TABLE_TYPE = "card_table_type";
    public static final String CARD_PLAYER_TYPE = "card_player_type";
    public static final String CARD_TABLE_TYPE_LARGE = "big_card";

    public static final String CARD_RECENT_BAR_TYPE = "card_recent_bar_type";
    /**
     * Milliseconds for each half of the flip, so a full turn takes 600 ms.
     */
    public static final int CARD_ROTATION_DURATION = 300;

    private CardViewImageView cardDrawable;
    private ImageView cardFadedOverlayView;
    private ImageView cardDiscardView;
    private View raiseCardView;
    private View lowerCardView;
    private View rabbitHuntingView;
    /**
     * Overwritten from CardData on every setCardDrawable call and flipped locally by
     * selectDeselectCard.
     */
    private boolean isSelectedForDiscard = false;
    private boolean isHidden;
    private boolean isHighlighted;
    /**
     * The number, suit and the two flags that follow record the last rendered card, for toString.
     * resetData sets number and suit to -1.
     */
    private int number;
    private int suit;

    private ThemeManager themeManager;

    public CardView(Context context) {
        super(context);
        initializeViews(getContext());
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(getContext());
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(getContext());
    }

    public CardView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeViews(getContext());
    }

    /**
     * The cast throws ClassCastException if the context's Resources is not a ThemeManager. Child
     * references are looked up in onFinishInflate, not here, and every setter below relies on them
     * being set.
     */
    private void initializeViews(Context context) {
        themeManager = (ThemeManager) getContext().getResources();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.card_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardDrawable = findViewById(R.id.cardViewDrawable);
        cardFadedOverlayView = findViewById(R.id.cardFadedOverlayView);
        cardDiscardView = findViewById(R.id.cardDiscardView);
        raiseCardView = findViewById(R.id.raiseCardView);
        lowerCardView = findViewById(R.id.lowerCardView);
        rabbitHuntingView = findViewById(R.id.rabbitHuntingView);
    }

    public boolean isSelectedForDiscard() {
        return isSelectedForDiscard;
    }

    /**
     * With a null config, a CARD_TABLE_TYPE card takes its size from the theme's table card size.
     */
    public void setCardDrawable(String cardType, CardData cardData) {
        setCardDrawable(cardType, cardData, null);
    }

    public void setCardDrawable(String cardType, CardData cardData, CardConfig cardConfig) {
        setCardDrawable(cardType, cardData, cardConfig, false);
    }

    /**
     * shouldAnimate requests a flip from back to front, but the flip happens only once for each
     * CardData instance.
     */
    public void setCardDrawable(String cardType, CardData cardData, CardConfig cardConfig,
            boolean shouldAnimate) {
        int number = cardData.getNumber();
        int suit = cardData.getSuit();
        boolean isHidden = cardData.isHidden();
        boolean isHighlighted = cardData.isFaded();
        // Resets the image to WRAP_CONTENT on every call, so an explicit size from an earlier card
        // does not carry over to a combination that the branches below leave unsized.
        cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Table cards with no config read the theme's table card size name and look up
        // "<size>_width" and "<size>_height" dimensions.
        if (CARD_TABLE_TYPE.equals(cardType) && null == cardConfig) {
            int cardWidth = getCardWidth(getContext(),
                    themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
            int cardHeight = getCardHeight(getContext(),
                    themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
            cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        }

        String cardFront;
        // With a config, only two cases change the size. A face-up player card is enlarged when
        // isEnlargeCards is set. A table card uses the fixed r2t dimensions when isR2tSmallerCards
        // is set. Every other combination keeps WRAP_CONTENT.
        if (null != cardConfig) {
            if (cardConfig.isEnlargeCards() && CARD_PLAYER_TYPE.equals(cardType) && !cardData.isHidden()) {
                String newCardSize = themeManager.getPlayerCardSize(CustomizeSkinSelectionItem.DEFAULT_PLAYER_CARD_SIZE);
                int cardWidth = getCardWidth(getContext(), newCardSize);
                int cardHeight = getCardHeight(getContext(), newCardSize);
                // Enlarged player cards also get a themed bottom margin, read from
                // "<size>_margin_bottom".
                int cardMarginBottom = getPlayerCardBottomMargin(getContext(), newCardSize);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.setMargins(0, 0, 0, cardMarginBottom);
                cardDrawable.setLayoutParams(layoutParams);
            } else if (cardConfig.isR2tSmallerCards() && CARD_TABLE_TYPE.equals(cardType)) {
                int cardWidth = (int) getContext().getResources().getDimension(R.dimen.r2t_card_width);
                int cardHeight = (int) getContext().getResources().getDimension(R.dimen.r2t_card_height);
                cardDrawable.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
            }
            cardDrawable.invalidate();
        }
        // The back is fetched even for face-up cards because it is the first image shown during a
        // flip.
        String cardBack = themeManager.getCardBack(cardType);
        if (isHidden) {
            cardFront = cardBack;
        } else {
            // The name is built first and then themed for table and player cards. For example, a
            // table card with number 10 and suit 0 becomes "table_heart_10" and then goes to
            // getCardFront. A large card with number 10 and suit 0 becomes "hearts_t" and goes to
            // getBigCardFront. Other types use the raw name.
            cardFront = getCardName(cardType, number, suit);
            if (CARD_TABLE_TYPE.equals(cardType) || CARD_PLAYER_TYPE.equals(cardType)) {
                cardFront = themeManager.getCardFront(cardFront);
            } else if (CARD_TABLE_TYPE_LARGE.equals(cardType)) {
                cardFront = themeManager.getBigCardFront(cardFront);
            }
        }
        // animateCardTurning marks the CardData as animated, so drawing the same data again shows
        // the front directly with no second flip.
        if (shouldAnimate && !cardData.isAlreadyAnimated()) {
            animateCardTurning(cardBack, cardFront, cardData);
        } else {
            cardDrawable.setImage(cardFront);
        }

        // The faded overlay is updated only for face-up cards. A hidden card keeps whatever
        // overlay visibility it had before.
        if (!isHidden) {
            fadeCard(isHighlighted);
        }

        setVisibility(VISIBLE);

        this.isHidden = isHidden;
        this.isHighlighted = isHighlighted;
        this.number = number;
        this.suit = suit;
        this.isSelectedForDiscard = cardData.isSelectedForDiscard();

        // Only player cards refresh the discard overlay and the raise or lower markers. These two
        // markers are exclusive: public cards show the raise view, all others show the lower view.
        if (cardType.equals(CARD_PLAYER_TYPE)) {
            updateSelectedState();

            raiseCardView.setVisibility(cardData.isPublic() ? VISIBLE : GONE);
            lowerCardView.setVisibility(!cardData.isPublic() ? VISIBLE : GONE);
        }

        // Rabbit-hunting visibility is applied to every card type.
        rabbitHuntingView.setVisibility(cardData.isRabbitHunting() ? VISIBLE : GONE);
    }

    /**
     * The card shows its back and turns edge-on (90 degrees) over 300 ms. The end action then
     * swaps in the front, jumps to -90 degrees and turns back to 0 over another 300 ms, so the
     * front appears during the second half. withLayer draws the view through a hardware layer
     * while it turns. The CardData is marked animated before the turn starts.
     */
    private void animateCardTurning(String backCard, String frontCard, CardData cardData) {
        cardDrawable.setImage(backCard);
        cardData.setAlreadyAnimated(true);
        animate().withLayer()
                .rotationY(90)
                .setDuration(CARD_ROTATION_DURATION)
                .withEndAction(() -> {
                    cardDrawable.setImage(frontCard);
                    setRotationY(-90);
                    animate().withLayer()
                            .rotationY(0)
                            .setDuration(CARD_ROTATION_DURATION)
                            .start();
                }).start();
    }

    /**
     * The argument comes from CardData.isFaded(); true shows the overlay and false removes it.
     */
    private void fadeCard(boolean isHighlighted) {
        if (isHighlighted) {
            cardFadedOverlayView.setVisibility(VISIBLE);
        } else {
            cardFadedOverlayView.setVisibility(GONE);
        }
    }

    /**
     * Toggles the local selection and redraws the overlay. The next setCardDrawable replaces this
     * state with the value from CardData.
     */
    public void selectDeselectCard() {
        isSelectedForDiscard = !isSelectedForDiscard;
        updateSelectedState();
    }

    /**
     * Sets the select_overlay image on every call, then shows or hides it with AndroidUtil
     * according to isSelectedForDiscard.
     */
    private void updateSelectedState() {
        cardDiscardView.setImageResource(R.drawable.select_overlay);
        if (isSelectedForDiscard) {
            AndroidUtil.showView(cardDiscardView);
        } else {
            AndroidUtil.hideView(cardDiscardView);
        }
    }

    /**
     * Shows the generic card_back drawable instead of the themed back, clears the faded and
     * discard overlays, and stores -1 as number and suit.
     */
    public void resetData() {
        setPadding(0, 0, 0, 0);
        cardDrawable.setImage(R.drawable.card_back);
        cardFadedOverlayView.setVisibility(GONE);

        this.suit = -1;
        this.number = -1;
        this.isHighlighted = false;
        this.isHidden = false;

        isSelectedForDiscard = false;
        AndroidUtil.hideView(cardDiscardView);
        // clearAnimation stops any View animation, and the cancel in resetCardRotationAnimation
        // stops the property animation. Per ViewPropertyAnimator, an end action runs only when an
        // animation ends normally, so a cancelled first half never swaps in the front or starts
        // the second half. Resetting rotation keeps a card interrupted mid-flip from staying
        // edge-on or mirrored.
        clearAnimation();
        resetCardRotationAnimation();
    }

    private void resetCardRotationAnimation() {
        animate().cancel();
        setRotationY(0f);
    }


    /**
     * Maps number 2 to 14 (11 to 14 are jack, queen, king and ace) and suit 0 to 3 (hearts,
     * diamonds, clubs, spades) to a history drawable. For example, (10, 3) returns
     * history_card_spades_t. Any number or suit outside those ranges throws IllegalStateException.
     */
    public static int getHistoryCardDrawableId(int number, int suit) {
        switch (number) {
            case 2: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_2;
                    case 1:
                        return R.drawable.history_card_diamonds_2;
                    case 2:
                        return R.drawable.history_card_clubs_2;
                    case 3:
                        return R.drawable.history_card_spades_2;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 3: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_3;
                    case 1:
                        return R.drawable.history_card_diamonds_3;
                    case 2:
                        return R.drawable.history_card_clubs_3;
                    case 3:
                        return R.drawable.history_card_spades_3;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 4: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_4;
                    case 1:
                        return R.drawable.history_card_diamonds_4;
                    case 2:
                        return R.drawable.history_card_clubs_4;
                    case 3:
                        return R.drawable.history_card_spades_4;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 5: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_5;
                    case 1:
                        return R.drawable.history_card_diamonds_5;
                    case 2:
                        return R.drawable.history_card_clubs_5;
                    case 3:
                        return R.drawable.history_card_spades_5;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 6: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_6;
                    case 1:
                        return R.drawable.history_card_diamonds_6;
                    case 2:
                        return R.drawable.history_card_clubs_6;
                    case 3:
                        return R.drawable.history_card_spades_6;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 7: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_7;
                    case 1:
                        return R.drawable.history_card_diamonds_7;
                    case 2:
                        return R.drawable.history_card_clubs_7;
                    case 3:
                        return R.drawable.history_card_spades_7;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 8: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_8;
                    case 1:
                        return R.drawable.history_card_diamonds_8;
                    case 2:
                        return R.drawable.history_card_clubs_8;
                    case 3:
                        return R.drawable.history_card_spades_8;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 9: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_9;
                    case 1:
                        return R.drawable.history_card_diamonds_9;
                    case 2:
                        return R.drawable.history_card_clubs_9;
                    case 3:
                        return R.drawable.history_card_spades_9;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 10: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_t;
                    case 1:
                        return R.drawable.history_card_diamonds_t;
                    case 2:
                        return R.drawable.history_card_clubs_t;
                    case 3:
                        return R.drawable.history_card_spades_t;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 11: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_j;
                    case 1:
                        return R.drawable.history_card_diamonds_j;
                    case 2:
                        return R.drawable.history_card_clubs_j;
                    case 3:
                        return R.drawable.history_card_spades_j;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 12: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_q;
                    case 1:
                        return R.drawable.history_card_diamonds_q;
                    case 2:
                        return R.drawable.history_card_clubs_q;
                    case 3:
                        return R.drawable.history_card_spades_q;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 13: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_k;
                    case 1:
                        return R.drawable.history_card_diamonds_k;
                    case 2:
                        return R.drawable.history_card_clubs_k;
                    case 3:
                        return R.drawable.history_card_spades_k;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            case 14: {
                switch (suit) {
                    case 0:
                        return R.drawable.history_card_hearts_a;
                    case 1:
                        return R.drawable.history_card_diamonds_a;
                    case 2:
                        return R.drawable.history_card_clubs_a;
                    case 3:
                        return R.drawable.history_card_spades_a;
                    default:
                        throw new IllegalStateException("wrong card number");
                }
            }
            default: {
                throw new IllegalStateException("wrong card number");
            }
        }
    }

    /**
     * Builds the name as prefix, suit word, "_" and rank. The suit is singular except for the
     * large type, which makes it plural and adds no prefix. For example, player type with (14, 2)
     * gives "player_club_a", table type with (10, 3) gives "table_spade_10", and large type with
     * (10, 1) gives "diamonds_t". A suit outside 0 to 3 leaves the suit word empty instead of
     * throwing. A number outside 2 to 14 throws IllegalStateException.
     */
    private static String getCardName(String cardType, int cardNumber, int cardSuit) {
        String cardColorValue = "";
        String cardDrawablePrefixValue = "";
        switch (cardSuit) {
            case 0:
                cardColorValue = "heart";
                break;
            case 1:
                cardColorValue = "diamond";
                break;
            case 2:
                cardColorValue = "club";
                break;
            case 3:
                cardColorValue = "spade";
                break;
        }

        if (CARD_TABLE_TYPE_LARGE.equals(cardType)) {
            cardColorValue += "s";
        }

        if (CARD_TABLE_TYPE.equals(cardType)) {
            cardDrawablePrefixValue = "table_";
        } else if (CARD_TABLE_TYPE_LARGE.equals(cardType)) {
            cardDrawablePrefixValue = "";
        } else if (CARD_PLAYER_TYPE.equalsIgnoreCase(cardType)) {
            cardDrawablePrefixValue = "player_";
        } else {
            cardDrawablePrefixValue = "card_recent_bar_";
        }

        switch (cardNumber) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return cardDrawablePrefixValue + cardColorValue + "_" + cardNumber;
            // Tens are written "t" for player and large cards and "10" for table and recent-bar
            // cards, so the names must match the drawables each theme provides.
            case 10: {
                String tenString = "t";
                if (CARD_PLAYER_TYPE.equals(cardType) || CARD_TABLE_TYPE_LARGE.equals(cardType)) {
                    tenString = "t";
                } else {
                    tenString = "10";
                }
                return cardDrawablePrefixValue + cardColorValue + "_" + tenString;
            }
            case 11:
                return cardDrawablePrefixValue + cardColorValue + "_j";
            case 12:
                return cardDrawablePrefixValue + cardColorValue + "_q";
            case 13:
                return cardDrawablePrefixValue + cardColorValue + "_k";
            case 14:
                return cardDrawablePrefixValue + cardColorValue + "_a";
            default:
                throw new IllegalStateException("wrong card number " + cardNumber);
        }
    }

    /**
     * Appends "_width" to the size name, resolves the resource id through
     * ThemeManager.getDimenIdByName and reads the dimension in pixels. The int cast drops any
     * fraction.
     */
    public static int getCardWidth(Context context, String cardSize) {
        String widthName = cardSize + "_width";
        ThemeManager themeManager = (ThemeManager) context.getResources();
        return (int) context.getResources().getDimension(themeManager.getDimenIdByName(widthName));
    }

    /**
     * Same lookup as getCardWidth, using the "_height" suffix.
     */
    public static int getCardHeight(Context context, String cardSize) {
        String heightName = cardSize + "_height";
        ThemeManager themeManager = (ThemeManager) context.getResources();
        return (int) context.getResources().getDimension(themeManager.getDimenIdByName(heightName));
    }

    /**
     * Same lookup using the "_margin_bottom" suffix. setCardDrawable uses it only for enlarged
     * player cards.
     */
    public static int getPlayerCardBottomMargin(Context context, String cardSize) {
        String bottomMarginName = cardSize + "_margin_bottom";
        ThemeManager themeManager = (ThemeManager) context.getResources();
        return (int) context.getResources().getDimension(themeManager.getDimenIdByName(bottomMarginName));
    }

    /**
     * Reports the values stored by the last setCardDrawable call, or -1 and false after resetData.
     */
    @Override
    public String toString() {
        return "CardData{" +
                "number=" + number +
                ", suit=" + suit +
                ", isHidden=" + isHidden +
                ", isHighlighted=" + isHighlighted +
                '}';
    }
}
