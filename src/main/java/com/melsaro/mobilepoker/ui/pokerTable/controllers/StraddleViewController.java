/*
 * Shows the straddle icon and its popup. init finds the icon and builds a non-focusable popup from
 * the straddle layout. updateIconState picks the icon background from the table's straddle flag
 * and rebinds the click so the popup uses the latest TableData. The popup's switch sends a
 * SetStraddleRequest with the table id and the new state. init must run before the other methods.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetStraddleRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class StraddleViewController {

    private ImageView straddleIcon;

    protected PopupWindow popupWindow;

    public void init(StockActivity stockActivity) {
        straddleIcon = stockActivity.findViewById(R.id.straddleIcon);

        View popupView = LayoutInflater.from(stockActivity).inflate(R.layout.straddle_info_pop_up_layout, null);
        // Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is not focusable, so touches outside it still reach the table; outside-touch
        // delivery is enabled for that case.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
    }

    public void updateIconVisibility(boolean isVisible) {
        straddleIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void updateIconState(TableData tableData) {
        boolean isStraddleOn = tableData.isStraddleOnForTable();
        Context context = straddleIcon.getContext();

        if (isStraddleOn) {
            straddleIcon.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.straddle_background_on, context.getTheme()));
        } else {
            straddleIcon.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.straddle_background_off, context.getTheme()));
        }

        // Replaced on every update so a tap uses the TableData passed most recently.
        straddleIcon.setOnClickListener(view -> openStraddlePopup(tableData));
    }

    private void openStraddlePopup(TableData tableData) {
        // The switch is set to the table's current straddle flag each time the popup opens; the
        // icon background changes only when updateIconState runs again.
        if (popupWindow.getContentView() != null) {
            SwitchCompat straddleSwitch = popupWindow.getContentView().findViewById(R.id.straddleSwitch);
            straddleSwitch.setChecked(tableData.isStraddleOnForTable());
            straddleSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Each toggle sends the table id and the switch state to the server.
                MessageHandlerProvider.getMessageHandler().sendMessage(SetStraddleRequest.create(tableData.getTableInformation().getId(), isChecked));
            });
            popupWindow.showAsDropDown(straddleIcon);
        }
    }

    /**
     * Variant that inherits all behaviour unchanged.
     */
    public static class Null extends StraddleViewController {}
}
