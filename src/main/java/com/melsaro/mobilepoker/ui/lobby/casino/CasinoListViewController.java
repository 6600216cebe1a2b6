/*
 * Fills the casino RecyclerView and turns a tap on a tile into a request for the cash amount
 * dialog. init builds a ListRecyclerAdapter from the holder factory and the binder, and
 * updateCasinoList hands new data to it, so init must run first. Binding shows the casino name as
 * text at once and switches to the image when ImageUtil delivers a bitmap. The Null subclass
 * ignores both calls.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.theme.ui.ImageTarget;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoInfoItemHolderFactory.ItemViewHolder;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class CasinoListViewController {

    private ListRecyclerAdapter<CasinoInfoData> recyclerAdapter;
    private static final String PNG_EXTENSION = ".png";

    /**
     * Binds only ItemViewHolder rows; empty placeholders are left as they are.
     */
    private final AbstractRecyclerViewBinder<CasinoInfoData> viewBinder = new AbstractRecyclerViewBinder<CasinoInfoData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, CasinoInfoData value) {
            if (viewHolder instanceof ItemViewHolder) {
                onBind((ItemViewHolder) viewHolder, value);
            }
        }
    };

    public void init(RecyclerView recyclerView) {
        CasinoInfoItemHolderFactory listItemViewHolderFactory = new CasinoInfoItemHolderFactory();
        recyclerAdapter = new ListRecyclerAdapter<>(listItemViewHolderFactory, viewBinder);
        // Tells RecyclerView that data changes do not change its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBind(ItemViewHolder itemViewHolder, CasinoInfoData value) {
        itemViewHolder.container.setOnClickListener(view ->
                casinoClicked(value)
        );

        // Visibility is reset on every bind because holders are recycled. A row that showed
        // another casino's image falls back to this casino's name until the new image arrives.
        itemViewHolder.casinoText.setVisibility(View.VISIBLE);
        itemViewHolder.casinoImage.setVisibility(View.GONE);
        itemViewHolder.casinoText.setText(value.getName());

        // When the bitmap arrives, the image replaces the text in the tile.
        ImageTarget target = (bitmap, from) -> {
            itemViewHolder.casinoImage.setImageBitmap(bitmap);
            itemViewHolder.casinoImage.setVisibility(View.VISIBLE);
            itemViewHolder.casinoText.setVisibility(View.GONE);
        };

        // Storing the target as the view's tag keeps a reference to it for as long as the view
        // holds that tag.
        itemViewHolder.casinoImage.setTag(target);
        itemViewHolder.casinoImage.setContentDescription(value.getName());

        // The image name is the product plus .png; for example, product abc requests abc.png.
        ImageUtil.setCasinoImage(target, value.getCasinoInfoParametersData().getProduct() + PNG_EXTENSION);
    }

    /**
     * Passes the whole casino info under the same casino_info key that the amount dialog reads
     * back.
     */
    private void casinoClicked(CasinoInfoData value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("casino_info", value);

        MessageHandlerProvider.getLocalMessageHandler().
                sendMessage(
                        LocalUserInteractionRequest.navigate(
                                LocalUserInteractionNavigationData
                                        .NavigationItemType
                                        .CASINO_AMOUNT_DIALOG,
                                bundle
                        )
                );
    }

    /**
     * Requires init first, because recyclerAdapter is only assigned there.
     */
    public void updateCasinoList(List<CasinoInfoData> casinoInfoList) {
        recyclerAdapter.notify(casinoInfoList);
    }

    public static class Null extends CasinoListViewController {

        @Override
        public void init(RecyclerView recyclerView) {
            // do nothing
        }

        @Override
        public void updateCasinoList(List<CasinoInfoData> casinoInfoList) {
            // do nothing
        }
    }
}
