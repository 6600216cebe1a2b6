/*
 * A non-cancelable dialog fragment that lists chip offers in a three-column grid and passes
 * purchase taps and payment-verification results to a BillingController. The static show and
 * dismiss helpers find the single instance by TAG in the given FragmentManager. The adapter is
 * built in onDialogViewCreated, so onBuy and onShopItemsFetched depend on that having run first.
 * The billing controller is initialised with the hosting activity and username when the game
 * service connects, and destroyed whenever the dialog is dismissed.
 */
package com.melsaro.mobilepoker.googlePay;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

import java.util.List;

public class ShopDialog extends StockAlertDialogFragment
        implements OnShopItemClicked, ShopDialogCallback, PaymentCallback {

    private static final String TAG = "ShopDialog";

    /**
     * Created once per fragment instance; init happens in onGameServiceConnected and destroy in
     * dismiss, so it is used only between those two calls.
     */
    private final BillingController billingController = new BillingController();
    /**
     * Assigned in onDialogViewCreated; null until the dialog view exists.
     */
    private ListRecyclerAdapter<SkuData> listRecyclerAdapter;

    private final AbstractRecyclerViewBinder<SkuData> viewBinder =
            new AbstractRecyclerViewBinder<SkuData>() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, SkuData data) {
                    // Holders of any other type from ShopHolderFactory are left unbound.
                    if (holder instanceof ShopHolderFactory.ItemViewHolder) {
                        onBindShopItem((ShopHolderFactory.ItemViewHolder) holder, data);
                    }
                }
            };

    private void onBindShopItem(ShopHolderFactory.ItemViewHolder holder, SkuData data) {
        // getAmount returns a String, so this sets the text directly rather than resolving a
        // string resource id.
        holder.chipCount.setText(data.getAmount());
        holder.chipBuy.setText(String.format("%s", data.getPrice()));
        holder.chipImage.setImageResource(data.getImageId());
        // Rebinding the listener on every bind lets a recycled holder report its current adapter
        // position to onBuy.
        holder.setListener(this);
    }

    public static void show(FragmentManager fragmentManager){
        // An instance already registered under TAG is reused, so repeated calls never stack a
        // second dialog.
        ShopDialog shopDialog = (ShopDialog) fragmentManager.findFragmentByTag(TAG);
        if(shopDialog==null){
            shopDialog = new ShopDialog();
        }
        shopDialog.setCancelable(false);
        // When the fragment is already added, nothing is shown again; any exception thrown by show
        // is caught and logged at debug level.
        if(!shopDialog.isAdded()){
            try{
                shopDialog.show(fragmentManager,TAG);
            }catch(Exception e){
                Log.d(TAG,e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager){
        ShopDialog shopDialog = (ShopDialog)fragmentManager.findFragmentByTag(TAG);
        if(shopDialog!=null){
            shopDialog.dismiss();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.shop_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        AppCompatImageView cancel = view.findViewById(R.id.cancel);

        RecyclerView recyclerView = view.findViewById(R.id.shop_recycler_view);
        // Three spans per row; ShopItemDecoration reads this span count to decide which cells get
        // dividers.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        ShopHolderFactory shopHolderFactory = new ShopHolderFactory();
        listRecyclerAdapter = new ListRecyclerAdapter<>(shopHolderFactory, viewBinder);
        ShopItemDecoration itemDecoration = new ShopItemDecoration(getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listRecyclerAdapter);
        recyclerView.setHasFixedSize(true);

        // The cancel icon is the only way out, since show makes the dialog non-cancelable; it
        // routes through the overridden dismiss so billing is torn down too.
        cancel.setOnClickListener(v-> dismiss());
        return builder.create();
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The cast requires the hosting activity to be a StockActivity; the username comes from
        // the connected service's member profile.
        billingController.init((StockActivity) getActivity(),pokerData.getMemberProfile().getUsername());
    }

    @Override
    public void dismiss() {
        // Dismissing the fragment and then destroying billing means every close path through this
        // method also ends the billing session.
        super.dismiss();
        billingController.destroy();
    }

    @Override
    public void onBuy(int position) {
        // Position is the adapter index captured when the item was bound; the matching SkuData is
        // handed on to start the purchase.
        billingController.purchaseFlowStarted(listRecyclerAdapter.getItem(position));
    }


    @Override
    public void onShopItemsFetched(List<SkuData> list) {
        // Replaces the grid contents with the fetched offers via the adapter.
        listRecyclerAdapter.notify(list);
    }

    @Override
    public void onPaymentVerified(String purchaseToken) {
        // A verified token is passed on to be consumed.
        billingController.consume(purchaseToken);
    }

    @Override
    public void onPaymentVerificationFailure(String purchaseToken) {
        // The failing token is not used; the user only sees a long toast.
        Toast.makeText(getContext(), R.string.purchase_not_verified, Toast.LENGTH_LONG).show();
    }

    /**
     * Draws theme list dividers between grid cells and reserves room for them with item offsets.
     */
    private static class ShopItemDecoration extends RecyclerView.ItemDecoration {

        private final Rect mBounds = new Rect();
        private final Drawable mDivider;

        ShopItemDecoration(Context context) {
           // Reads the theme's listDivider drawable; its intrinsic width and height become the
           // divider thickness used below.
           TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDivider = a.getDrawable(0);
            a.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The instanceof check alone already rules out null; dividers are drawn only for grid
            // layouts.
            if(parent.getLayoutManager()!= null && parent.getLayoutManager() instanceof GridLayoutManager) {
                drawVertical(c, parent);
                drawHorizontal(c, parent);
            }
        }

        private void drawVertical(Canvas c, RecyclerView parent) {
            c.save();
            final int left;
            final int right;
            // With clipToPadding set, dividers span only the padded content area and drawing is
            // clipped to it.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }
            final int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
            final int itemsCount = parent.getAdapter().getItemCount();
            // Skips the children of the last row so no divider is drawn below it; with 6 items and
            // 3 spans, remainder 0 makes without 3, so only the first 3 children get a bottom
            // divider, while with 7 items remainder 1 leaves 6 children with dividers.
            final int remainder = itemsCount%spanCount;
            final int without = remainder!=0 ? remainder : spanCount;
            final int childCount = parent.getChildCount()-without;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationY keeps the divider attached to a child while it animates.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            c.restore();
        }

        private void drawHorizontal(Canvas c, RecyclerView parent) {
            c.save();
            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }
            final int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Skips every child whose index closes a row; with 3 spans, indices 0, 1, 3 and 4
                // get a right divider, while 2 and 5 do not.
                if((i+1)%spanCount!=0){
                    final View child = parent.getChildAt(i);

                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                    final int right = mBounds.right + Math.round(child.getTranslationX());
                    final int left = right - mDivider.getIntrinsicWidth();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Every item except the last in the adapter is inset on the right and bottom by the
            // divider size, which is where the two draw methods paint.
            if(parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount()-1) {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
            }
        }
    }
}
