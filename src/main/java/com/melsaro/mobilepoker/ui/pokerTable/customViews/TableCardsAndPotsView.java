/*
 * Shows the table's community cards in two rows of five card views, along with one chip view per
 * pot and a total-pot label. The card views are looked up in onFinishInflate, but the total-pot
 * and chips containers are handed in from outside through setTotalPot(View) and
 * setChipsPotContainer. Those two setters must therefore run before resetData, setPot or the text
 * form of setTotalPot. parseTableInformationData does a full refresh: it rebuilds the pot chips,
 * sets the total pot and then lays out every card without animation. addSharedCards updates only
 * the first row, with animation, as cards arrive during a hand.
 */
package com.melsaro.mobilepoker.ui.pokerTable.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

import java.util.ArrayList;
import java.util.List;

public class TableCardsAndPotsView extends LinearLayout {
    /**
     * First row of five card views; index i holds the i-th board card.
     */
    private final List<CardView> cards = new ArrayList<>();
    /**
     * Second row of five card views, used for the second board when the hand is run twice; each
     * index lines up with the same index in cards.
     */
    private final List<CardView> cardsTwice = new ArrayList<>();
    protected View totalPotContainer;
    private TextView totalPot;
    private ViewGroup chipsPotContainer;

    public TableCardsAndPotsView(final Context context) {
        super(context);
        initializeViews(context);
    }

    public TableCardsAndPotsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public TableCardsAndPotsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    protected void initializeViews(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.table_cards_layout, this);
    }

    /**
     * Uses chipsPotContainer, totalPot and totalPotContainer, so it needs both container setters
     * to have run first.
     */
    public void resetData() {
        resetCards();
        chipsPotContainer.setVisibility(INVISIBLE);
        chipsPotContainer.removeAllViews();
        totalPot.setText("0");
        totalPotContainer.setVisibility(INVISIBLE);
    }

    /**
     * First-row views become INVISIBLE so they keep their space; second-row views become GONE so
     * the extra row collapses.
     */
    private void resetCards() {
        for (CardView card : cards) {
            card.resetData();
            card.setVisibility(INVISIBLE);
        }
        for (CardView card : cardsTwice) {
            card.resetData();
            card.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lists can only be filled here, once the child card views exist; until then any card
        // method fails on an empty list.
        populateCardsList();
    }

    /**
     * The container is kept so its visibility can be toggled, and its tableTotalPot child holds
     * the amount text.
     */
    public void setTotalPot(final View child) {
        totalPotContainer = child;

        totalPot = totalPotContainer.findViewById(R.id.tableTotalPot);
    }

    public void setChipsPotContainer(final ViewGroup child) {
        chipsPotContainer = child;
    }

    private void populateCardsList() {
        cards.add((CardView) findViewById(R.id.tableCard1));
        cards.add((CardView) findViewById(R.id.tableCard2));
        cards.add((CardView) findViewById(R.id.tableCard3));
        cards.add((CardView) findViewById(R.id.tableCard4));
        cards.add((CardView) findViewById(R.id.tableCard5));

        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice1));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice2));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice3));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice4));
        cardsTwice.add((CardView) findViewById(R.id.tableCardTwice5));
    }

    public void setCards(final List<CardData> publicCards, final List<CardData> communityCardsR2T1, final List<CardData> communityCardsR2T2) {
        setCards(publicCards, communityCardsR2T1, communityCardsR2T2, false);
    }

    /**
     * Cards go in by index, so more than five cards in a row makes the list lookup throw. Example:
     * three public cards and two per run fill cards 0 to 2 with public cards, cards 3 and 4 with
     * the first run, and cardsTwice 3 and 4 with the second run.
     */
    public void setCards(final List<CardData> publicCards, final List<CardData> communityCardsR2T1, final List<CardData> communityCardsR2T2, final boolean allowAnimation) {
        int i = 0;

        if (publicCards != null) {
            for (; i < publicCards.size(); i++) {
                CardData cardData = publicCards.get(i);
                CardView cardView = cards.get(i);
                cardView.setCardDrawable("card_table_type", cardData, getPublicCardConfig(), allowAnimation);
            }
        }

        CardConfig cardsTwiceConfig = new CardConfig();
        cardsTwiceConfig.setR2tSmallerCards(true);

        // After the loop, i equals the number of public cards (or 0 when the list is null); both
        // runs start at that index.
        int publicCardsCount = i;
        int index = publicCardsCount;

        if (communityCardsR2T1 != null) {
            for (i = 0; i < communityCardsR2T1.size(); i++) {
                CardData cardData = communityCardsR2T1.get(i);

                // The matching second-row slot is set to INVISIBLE, so it keeps its space under
                // the first-run card.
                cardsTwice.get(index).setVisibility(INVISIBLE);

                cards.get(index).setCardDrawable("card_table_type", cardData, cardsTwiceConfig, allowAnimation);
                index++;
            }
        }

        if (communityCardsR2T2 != null) {
            // The second run fills the same positions as the first run, in the second row.
            index = publicCardsCount;
            for (i = 0; i < communityCardsR2T2.size(); i++) {
                CardData cardData = communityCardsR2T2.get(i);

                cardsTwice.get(index).setCardDrawable("card_table_type", cardData, cardsTwiceConfig, allowAnimation);
                index++;
            }
        }

    }

    /**
     * The total-pot label is shown only when the table's total pot is above zero.
     */
    public void parseTableInformationData(final TableData tableData, final TableInformationData data) {

        setPot(tableData, data.getPotDetail());

        setTotalPot(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.getTotalPot()),
                tableData.getTotalPot() > 0);

        setCards(data.getPublicCards(), data.getCommunityCardsR2T1(), data.getCommunityCardsR2T2());
    }

    public void addSharedCards(final GameStatusChangedData data, final int handId, final CardConfig config) {
        List<CardData> cardsFromServer = data.getAllCardsList();

        if(cardsFromServer == null){
            return;
        }

        try {
            // Each incoming card goes into the first-row view at the same index, so only cards not
            // drawn yet change in appearance.
            for (int i = 0; i < data.getAllCardsList().size(); i++) {
                CardData cardData = data.getAllCardsList().get(i);
                CardView cardView = cards.get(i);
                cardView.setCardDrawable("card_table_type", cardData, config, true);
            }
        }catch (IndexOutOfBoundsException e){
            String errorMessage = "HandId: " + handId + "; cardsFromServer: " + cardsFromServer.toString() + " ; alreadyAddedCards: " + cards.toString();
            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    /**
     * The chip views are always cleared first, so repeated calls never stack old pots. A null or
     * empty list hides the container and leaves the total-pot text as it was.
     */
    public void setPot(final TableData tableData, final List<PotDetailData> pots) {
        chipsPotContainer.removeAllViews();
        if (pots != null) {
            boolean atLeastOnePotAdded = false;

            for (PotDetailData pot : pots) {

                long potAmountToShow = pot.getAmount();

                if (tableData.isShowPotWithRakeAmount()) {
                    // With rake display on, the rake amount is added on top of the base amount.
                    potAmountToShow += pot.getAmountRake();
                }

                // A pot whose amount is zero still gets a chip view, but as GONE, so it takes no
                // space.
                addPot(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(potAmountToShow), potAmountToShow > 0);

                atLeastOnePotAdded = true;
            }

            if (atLeastOnePotAdded) {
                chipsPotContainer.setVisibility(VISIBLE);

                // The total shown here comes from tableData.calculatePot(), not from getTotalPot
                // as in parseTableInformationData.
                String totalPotValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.calculatePot());

                totalPot.setText(totalPotValue);
            } else {
                chipsPotContainer.setVisibility(INVISIBLE);
            }
        } else {
            chipsPotContainer.setVisibility(INVISIBLE);
        }
    }

    private void addPot(final String formattedPot, final boolean isVisible) {
        ChipsView chipsView = new ChipsView(getContext());
        chipsView.setBalance(formattedPot);
        // Padding values are in pixels, giving a 4 px gap above each chip view.
        chipsView.setPadding(0, 4, 0, 0);
        chipsView.setVisibility(isVisible ? VISIBLE : GONE);
        chipsPotContainer.addView(chipsView);
    }

    public void setTotalPot(String totalPotValue, boolean isVisible) {
        totalPot.setText(totalPotValue);

        // INVISIBLE rather than GONE keeps the label's space so the layout doesn't shift when the
        // pot becomes zero.
        int newVisibility = isVisible ? VISIBLE : INVISIBLE;
        totalPotContainer.setVisibility(newVisibility);
    }

    public ViewGroup getChipsPotContainer() {
        return chipsPotContainer;
    }

    /**
     * Returns null here; subclasses can override it to pass a config for the public cards in
     * setCards.
     */
    protected CardConfig getPublicCardConfig(){
        return null;
    }
}
