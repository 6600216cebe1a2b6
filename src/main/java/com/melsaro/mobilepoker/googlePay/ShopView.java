/*
 * A LinearLayout that becomes its own click listener and, on click, reports a stored position to
 * an OnShopItemClicked listener.
 */
package com.melsaro.mobilepoker.googlePay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ShopView extends LinearLayout implements View.OnClickListener {

    private OnShopItemClicked listener;
    private int position;

    public ShopView(Context context) {
        super(context);
    }

    public ShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both values are stored before the view is registered as its own listener, so onClick always
     * sees the most recent pair.
     */
    public void setOnClickListener(OnShopItemClicked listener, int position) {
        this.listener = listener;
        this.position = position;
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onBuy(position);
    }
}
