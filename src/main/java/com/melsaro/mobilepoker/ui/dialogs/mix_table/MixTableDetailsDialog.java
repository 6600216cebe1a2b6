/*
 * Dialog showing one ring table's summary and the ordered list of game variants it rotates
 * through. show() attaches a single instance under TAG, and its arguments carry the table id and
 * whether the buttons appear. onDialogViewCreated reads those arguments and looks up the views.
 * onGameServiceConnected then fills in the summary and either uses the mix details already held in
 * the summary or requests them and shows the loader. onMixTableDetails hides the loader and fills
 * the list. The currency field set in onGameServiceConnected is needed before any row is bound,
 * because every amount is formatted with it.
 */
package com.melsaro.mobilepoker.ui.dialogs.mix_table;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableGameVariantData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.MixTableDetailsRequest;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class MixTableDetailsDialog extends StockAlertDialogFragment implements MixTableDetailsCallback {

    /**
     * Bundle key for the int table id that onDialogViewCreated reads.
     */
    public static final String TABLE_ID = "table_id";
    /**
     * Bundle key for the flag that shows or hides the cancel and take-seat buttons; it defaults to
     * true when absent.
     */
    public static final String SHOW_BUTTONS  = "show_buttons";
    private static final String TAG = MixTableDetailsDialog.class.getSimpleName();
    private RecyclerView variantsRecyclerView;
    private TextView tableNameTextView;
    private TextView numOfPlayersTextView;
    private TextView rotateEveryTextView;
    private ProgressBar loaderProgressBar;
    /**
     * Set in onGameServiceConnected and used by formatCurrency; rows bound before then would hit a
     * null currency.
     */
    private CurrencyData currency;
    private int tableId;
    /**
     * Rows whose holder is not a variant item holder, such as a header or empty holder, are left
     * untouched.
     */
    private AbstractRecyclerViewBinder<MixTableGameVariantData> viewBinder = new AbstractRecyclerViewBinder<MixTableGameVariantData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, MixTableGameVariantData item, int viewType) {
            if (holder instanceof MixTableVariantItemHolderFactory.ItemViewHolder) {
                bindItem((MixTableVariantItemHolderFactory.ItemViewHolder) holder, item, viewType);
            }
        }
    };

    private void bindItem(MixTableVariantItemHolderFactory.ItemViewHolder holder, MixTableGameVariantData item, int viewType) {
        // The viewType argument is shown in front of the title as a number, for example viewType 3
        // gives "3. " followed by the variant name.
        holder.variantTextView.setText(viewType + ". " + PokerUtil.getVariantTitle(getContext(), item.getVariant()));
        holder.limitTextView.setText(PokerUtil.getLimitTitle(getContext(), item.getLimit()));
        // A zero or negative ante shows "-" instead of an amount, and bring-in below is handled
        // the same way.
        if(item.getAnte() > 0){
            holder.anteTextView.setText(formatCurrency(item.getAnte()));
        }else{
            holder.anteTextView.setText("-");
        }
        if(item.getBringIn() > 0){
            holder.bringInTextView.setText(formatCurrency(item.getBringIn()));
        }else{
            holder.bringInTextView.setText("-");
        }
        // The second blind is computed as twice the first: a blind of 50 shows as the formatted
        // pair "50/100".
        holder.blindsTextView.setText(formatCurrency(item.getBlind())+"/"+formatCurrency(2*item.getBlind()));
    }

    private String formatCurrency(long value) {
        return currency.getUserFriendlyValue(value, true);
    }

    /**
     * Reuses a dialog already registered under TAG, so repeated calls do not stack copies.
     * Arguments are applied and the dialog shown only when that instance is not yet added.
     */
    public static void show(FragmentManager fragmentManager, Bundle args){
        MixTableDetailsDialog statisticsDialog = (MixTableDetailsDialog) fragmentManager
                .findFragmentByTag(TAG);
        if (statisticsDialog == null) {
            statisticsDialog = new MixTableDetailsDialog();
        }
        statisticsDialog.setCancelable(true);
        if (!statisticsDialog.isAdded()) {
            statisticsDialog.setArguments(args);
            try {
                statisticsDialog.show(fragmentManager, TAG);
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage());
            }
        }

    }

    @Override
    protected Drawable getBackground() {
        // A transparent window background lets the rounded content drawable set in
        // onDialogViewCreated define the visible shape.
        return new ColorDrawable(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected Dialog onDialogViewCreated(View v, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Requires arguments to be set, as show() does; with none, getArguments() returns null and
        // this line throws.
        tableId = getArguments().getInt(TABLE_ID);
        boolean showButtons = getArguments().getBoolean(SHOW_BUTTONS, true);

        Resources res = getContext().getResources();
        View contentView = v.findViewById(R.id.contentContainer);
        contentView.setBackground(ResourcesCompat.getDrawable(res,R.drawable.add_chips_field, getContext().getTheme()));

        variantsRecyclerView = (RecyclerView) v.findViewById(R.id.variantsRecyclerView);
        tableNameTextView = (TextView) v.findViewById(R.id.tableNameTextView);
        numOfPlayersTextView = (TextView) v.findViewById(R.id.numOfPlayersTextView);
        rotateEveryTextView = (TextView) v.findViewById(R.id.rotateEveryTextView);
        loaderProgressBar = (ProgressBar) v.findViewById(R.id.loaderProgressBar);

        View cancelButton = v.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(view -> dismiss());

        View takeSeatButton = v.findViewById(R.id.takeSeatButton);
        // Both buttons share the one flag, so they are either both shown or both gone.
        takeSeatButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        takeSeatButton.setOnClickListener(view -> {
            // The seat request is sent first and the dialog closed afterwards, using the tableId
            // stored from the arguments.
            openTable(tableId);
            dismiss();
        });


        return builder.create();
    }



    private void openTable(int tableId) {
        // The join request always uses the RING table type.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        //Get table data
        final RingSummariesData tableData = pokerData.getRingSummaries(tableId);
        // With no summary for this id there is nothing to show, so the dialog closes at once.
        if(tableData == null){
            dismiss();
            return;
        }
        currency = pokerData.getCurrencyForId(tableData.getCurrency());
        updateTableDataUI(tableData);
        // Details already held in the summary are used at once. Otherwise a request goes out and
        // the loader stays visible until onMixTableDetails receives non-null data.
        if(tableData.getMixTableDetailsData() == null) {
            MessageHandlerProvider.getMessageHandler().sendMessage(MixTableDetailsRequest.create(tableId));
            displayLoader(true);
        }else{
            onMixTableDetails(tableData.getMixTableDetailsData());
        }
    }

    private void displayLoader(boolean visible) {
        loaderProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        // A null result is ignored, so the loader stays visible and the list stays empty.
        if(mixTableDetailsData == null){
            return;
        }
        displayLoader(false);
        //set UI details
        rotateEveryTextView.setText(getString(R.string.rotate_every_with_placeholder, mixTableDetailsData.getRotateEvery()));
        setupRecyclerView(mixTableDetailsData.getTables());
    }

    private void setupRecyclerView(List<MixTableGameVariantData> mixTableGameVariantDataList) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        variantsRecyclerView.setLayoutManager(layoutManager);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(variantsRecyclerView.getContext(),
                layoutManager.getOrientation());
        variantsRecyclerView.addItemDecoration(dividerItemDecoration);
        // Rows are created by MixTableVariantItemHolderFactory and filled by viewBinder; the third
        // argument is a flag passed as true.
        final ListRecyclerAdapter adapter = new ListRecyclerAdapter(new MixTableVariantItemHolderFactory(), viewBinder, true);

        variantsRecyclerView.setAdapter(adapter);
        // The data is handed over after the adapter is attached.
        adapter.notify(mixTableGameVariantDataList);
    }

    @Override
    public void mixTableVariantUpdated(TableData tableData) {
        //Ignored by this dialog
    }

    private void updateTableDataUI(RingSummariesData tableData) {
        tableNameTextView.setText(tableData.getName());
        int numOfPlayers = tableData.getPlayerCount();
        int maxPlayers = tableData.getMaxPlayers();
        int numOfWaitingList = tableData.getWaitingList();
        // Example: 4 of 6 seats taken with 2 waiting gives the players text, then " • ", then the
        // waiting text. With 0 waiting only the players text is shown.
        final String playersText = getString(R.string.players_with_placeholder, numOfPlayers, maxPlayers);
        final String waitingText = getString(R.string.players_waiting_with_placeholder, numOfWaitingList);
        final StringBuilder playersBuilder = new StringBuilder(playersText);
        if(numOfWaitingList > 0) {
            playersBuilder.append(" • ").append(waitingText);
        }
        numOfPlayersTextView.setText(playersBuilder);
    }

    @Override
    protected int getLayout() {
        return R.layout.mix_table_details_dialog_layout;
    }
}
