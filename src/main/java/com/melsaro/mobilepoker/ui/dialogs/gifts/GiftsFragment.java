/*
 * Base fragment that lists gifts in the default currency and shows the player's points. Subclasses
 * choose which gifts appear through `getFilteredGifts`. Both `onGameServiceConnected` and
 * `updateGifts` go through `updateUI`, which rebuilds the list and the points label. Each row's
 * unlock button is enabled when the points cover the gift's cost, and pressing it sends an unlock
 * request to the server. `giftUnlocked` only shows a toast, and `playerBalanceChanged` refreshes
 * only the points label.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.List;

public abstract class GiftsFragment extends StockFragment implements GiftsCallback {

    /**
     * Receives the full list for the default currency. It returns a new list holding the subset
     * that this tab displays.
     */
    protected abstract List<GiftData> getFilteredGifts(List<GiftData> gifts);

    // region Implementation.

    private TextView yourPointsTextView;
    private RecyclerView itemsRecyclerView;

    // endregion

    // region Initialization.

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        itemsRecyclerView = (RecyclerView) view.findViewById(R.id.itemsRecyclerView);
        yourPointsTextView = (TextView) view.findViewById(R.id.yourPointsTextView);

        return view;
    }

    // endregion

    // region StockFragment.

    @Override
    protected void onGameServiceConnected(PokerData data) {
        // Reads the gifts and the points balance for the default currency from the service data,
        // then renders them through the same path as `updateGifts`.
        super.onGameServiceConnected(data);

        CurrencyData currencyData = data.getDefaultCurrency();
        CurrencyBalanceData pointBalanceData = data.getPointsCurrencyBalance(currencyData);
        List<GiftData> gifts = data.getGiftsForCurrency(currencyData.getId());
        updateUI(gifts, currencyData, pointBalanceData);
    }

    @Override
    protected int getLayout(@NonNull ScreenOrientation screenOrientation) {
        return R.layout.fragment_gifts_layout;
    }

    // endregion

    // region Implementation.

    protected void updateUI(@NonNull List<GiftData> gifts, @NonNull CurrencyData defaultCurrency, CurrencyBalanceData pointBalanceData) {
        // The rows and the label both use `pointBalanceData`, so the unlock buttons match the
        // points shown at this moment.
        setupRecyclerView(getFilteredGifts(gifts), defaultCurrency, pointBalanceData);
        setYourPoints(pointBalanceData);
    }

    private void setYourPoints(CurrencyBalanceData pointBalanceData) {
        // A null balance counts as 0 points.
        long yourPoints = pointBalanceData != null ? pointBalanceData.getValue() : 0;

        String yourPointsText = getString(R.string.your_points_with_placeholder, yourPoints);

        // Colours only the digits of the points value. For example, if the text were "Points: 40",
        // the span would run from index 8 to 10. It starts at the first place where the digits
        // appear in the formatted string.
        int startIndex = yourPointsText.indexOf(String.valueOf(yourPoints));
        int length = String.valueOf(yourPoints).length();
        int endIndex = startIndex + length;
        SpannableString spannableString = new SpannableString(yourPointsText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        yourPointsTextView.setText(spannableString);
    }

    private void setupRecyclerView(List<GiftData> gifts, @NonNull final CurrencyData currency,
                                   final CurrencyBalanceData pointsBalance) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Sets a new layout manager, binder and adapter on each call, so every update replaces the
        // whole list.
        itemsRecyclerView.setLayoutManager(linearLayoutManager);

        GiftItemHolderFactory itemHolderFactory = new GiftItemHolderFactory();
        RecyclerViewBinder recyclerViewBinder = new RecyclerViewBinder<GiftData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, GiftData giftData, int position) {
                if (viewHolder instanceof GiftItemHolderFactory.GiftViewHolder) {
                    onBindGiftItem((GiftItemHolderFactory.GiftViewHolder) viewHolder, giftData, currency, pointsBalance);
                }
            }

            @Override
            public int getItemType(int position) {
                // Every position reports type 1, which `GiftItemHolderFactory` maps to
                // `GiftViewHolder`.
                return 1;
            }
        };
        ListRecyclerAdapter listRecyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, recyclerViewBinder);
        // Gives the filtered list to the adapter before the adapter is attached to the
        // RecyclerView.
        listRecyclerAdapter.notify(gifts);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemsRecyclerView.getContext(), linearLayoutManager.getOrientation());
        itemsRecyclerView.addItemDecoration(dividerItemDecoration);

        itemsRecyclerView.setAdapter(listRecyclerAdapter);
    }

    private void onBindGiftItem(GiftItemHolderFactory.GiftViewHolder giftViewHolder, final GiftData giftData,
                                @NonNull CurrencyData currency, CurrencyBalanceData pointsBalance) {
        // The balance is the one captured at the last `updateUI`. `playerBalanceChanged` doesn't
        // rebind rows, so the buttons keep their enabled state until the next full update.
        long playerPoints = pointsBalance != null ?
                pointsBalance.getValue() : 0;

        // The button is enabled when the points meet or exceed the requirement. For example, 500
        // points against 750 required disables it, and a requirement of 0 enables it even with a
        // null balance.
        boolean isUnlockAvailable = playerPoints >= giftData.getPointsRequired();
        giftViewHolder.unlockButton.setEnabled(isUnlockAvailable);

        // The amount is formatted with the default currency passed down from `updateUI`, not with
        // a per-gift currency.
        giftViewHolder.valueTextView.setText(currency.getUserFriendlyValue(giftData.getAmountTotal(), true));

        String typeName;
        // getByValue returns null for unknown types, which get the same label as the default
        // branch.
        GiftType giftType = GiftType.getByValue(giftData.getType());
        if (giftType == null) {
            typeName = getString(R.string.not_available_short);
        } else switch (giftType) {
            case SIGNUP_BONUS:
                typeName = getString(R.string.signup_bonus);
                break;
            case DEPOSIT_BONUS:
                typeName = getString(R.string.deposit_bonus);
                break;
            case RAKE_BACK:
                typeName = getString(R.string.rake_back);
                break;
            case REFER_A_FRIEND_INVITED:
                typeName = getString(R.string.refer_a_friend_bonus_invited);
                break;
            case REFER_A_FRIEND_REFERRER:
                typeName = getString(R.string.refer_a_friend_bonus_referrer);
                break;
            case FREE_ROLLS:
                typeName = getString(R.string.free_rolls);
                break;
            default:
                typeName = getString(R.string.not_available_short);
        }
        giftViewHolder.typeTextView.setText(typeName);

        // The listener captures this row's `giftData`. A rebound holder gets a new listener, so a
        // click always targets the gift currently shown.
        giftViewHolder.unlockButton.setOnClickListener(view -> unlockGift(giftData));
    }

    // endregion

    // region GiftsCallback.

    @Override
    public void updateGifts(@NonNull List<GiftData> gifts, @NonNull CurrencyData defaultCurrency,
                            CurrencyBalanceData pointBalanceData) {
        updateUI(gifts, defaultCurrency, pointBalanceData);
    }

    @Override
    public void giftUnlocked(GiftUnlockedData giftUnlockedData) {
        // Only a confirmation toast appears. The list and the points change only when later
        // `updateGifts` or `playerBalanceChanged` calls arrive.
        Toast.makeText(getContext(), R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playerBalanceChanged(CurrencyBalanceData pointsBalanceData) {
        // Updates just the label. The enabled state of the row buttons stays as it was.
        setYourPoints(pointsBalanceData);
    }
    // endregion

    // region Actions.

    private void unlockGift(final GiftData giftData) {
        // Sends the gift id together with its total amount. Nothing changes locally until the
        // server answers through the callback methods.
        MessageHandlerProvider.getMessageHandler().sendMessage(GiftUnlockRequest
                .create(giftData.getId(), giftData.getAmountTotal()));
    }

    // endregion
}
