/*
 * Shows a live preview of the chosen skin: a table, its background, one card back, four table card
 * faces and a player seat with hold'em cards. onCreateView inflates through the base fragment,
 * looks up every preview view and then calls setupUI, which draws everything from the current
 * ThemeManager state. Afterwards, as a CustomizeSkinCallback, parameterChanged repaints only the
 * parts tied to the changed category. The five table cards always share one size, applied through
 * updateTableCardSizes both at setup and whenever the table card size changes.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.TablePlayerCardsController;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;

import java.util.Objects;

public class CustomizeSkinPreviewFragment extends StockFragment implements CustomizeSkinCallback {

    public static final String TAG = "CustomizeSkinPreviewFragment";
    private ImageView table;
    private ImageView tableBackground;
    private CardViewImageView cardBack;
    private CardViewImageView cardFront;
    private CardViewImageView cardFront2;
    private CardViewImageView cardFront3;
    private CardViewImageView cardFront4;
    private PlayerView playerView;

    public static CustomizeSkinPreviewFragment newInstance() {
        return new CustomizeSkinPreviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tableBackground = view.findViewById(R.id.preview_table_background);
        table = view.findViewById(R.id.preview_table);
        cardBack = view.findViewById(R.id.preview_card_back);
        cardFront = view.findViewById(R.id.preview_card_front);
        cardFront2 = view.findViewById(R.id.preview_card_front_2);
        cardFront3 = view.findViewById(R.id.preview_card_front_3);
        cardFront4 = view.findViewById(R.id.preview_card_front_4);
        playerView = view.findViewById(R.id.playerView);
        // setupUI has to run after every lookup above, because it dereferences all of these
        // fields.
        setupUI();
        return view;
    }

    protected void setupUI() {
        // The context's Resources object is cast to ThemeManager, so this works only where the
        // context supplies a ThemeManager as its resources; any other Resources type throws
        // ClassCastException.
        ThemeManager themeManager = (ThemeManager)getContext().getResources();
        Context context = Objects.requireNonNull(getContext());
        // Width and height both come from the table card size that themeManager returns when given
        // DEFAULT_TABLE_CARD_SIZE, turned into dimensions by CardView.
        int width = CardView.getCardWidth(context, themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
        int height = CardView.getCardHeight(context, themeManager.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
        // Arguments go height first, then width, matching updateTableCardSizes.
        updateTableCardSizes(height, width);

        tableBackground.setImageDrawable(themeManager.getDrawable(themeManager.getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
        table.setImageDrawable(themeManager.getDrawable(themeManager.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE)));
        cardBack.setImage(themeManager.getCardBack(""));
        cardFront.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
        cardFront2.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
        cardFront3.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
        cardFront4.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));
        // Player cards come last and are drawn by the player view's own cards controller, not
        // through the card image views above.
        setupPlayerCards();
    }

    private void setupPlayerCards() {
        // A new TablePlayerCardsController is attached on every call, so each redraw from
        // parameterChanged starts with a fresh controller.
        playerView.setCardsController(new TablePlayerCardsController());
        playerView.showHoldemPreview();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // The same layout is used for every orientation; the argument plays no part.
        return R.layout.fragment_customize_skin_preview;
    }

    @Override
    public void parameterChanged(LocalCustomizeSkinData data) {
        ThemeManager themeManager = (ThemeManager)getContext().getResources();
        Context context = Objects.requireNonNull(getContext());
        switch (data.getCategory()) {
            case TABLE:
                // For TABLE and TABLE_BACKGROUND, data's name is looked up as a drawable name in
                // the theme.
                table.setImageDrawable(themeManager.getDrawable(data.getName()));
                break;

            case TABLE_BACKGROUND:
                tableBackground.setImageDrawable(themeManager.getDrawable(data.getName()));
                break;

            case CARD_FRONT:
                // Unlike the other cases, the faces are not taken from data but re-read from
                // themeManager for the fixed sample cards, and the player cards are rebuilt so
                // they show the new faces too.
                cardFront.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
                cardFront2.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
                cardFront3.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
                cardFront4.setImage(themeManager.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));
                setupPlayerCards();
                break;

            case CARD_BACK:
                // The card back uses data's name directly as its image.
                cardBack.setImage(data.getName());
                break;

            case PLAYER_CARD_SIZE:
                // A player card size change is handled only by rebuilding the player cards; no
                // size is read from data here.
                setupPlayerCards();
                break;

            case TABLE_CARD_SIZE:
                // Here data's name is a table card size name, which CardView turns into a width
                // and a height.
                int width = CardView.getCardWidth(context, data.getName());
                int height = CardView.getCardHeight(context, data.getName());
                updateTableCardSizes(height, width);
                break;
        }
    }

    /**
     * Applies one size to all four face cards and the back, so the five preview cards always match
     * each other.
     */
    private void updateTableCardSizes(int height, int width) {
        setLayoutParams(cardFront, height, width);
        setLayoutParams(cardFront2, height, width);
        setLayoutParams(cardFront3, height, width);
        setLayoutParams(cardFront4, height, width);
        setLayoutParams(cardBack, height, width);
    }

    private void setLayoutParams(View view, int height, int width) {
        // Mutates the view's existing layout params, so the view must already carry params from
        // inflation; passing them back through setLayoutParams makes the change take effect in a
        // new layout pass.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }
}
