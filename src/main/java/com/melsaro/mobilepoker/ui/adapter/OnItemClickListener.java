/*
 * Click callback with no arguments, called by ClickableListRecyclerAdapter.
 */
package com.melsaro.mobilepoker.ui.adapter;

public interface OnItemClickListener {
    void onClick();
}
