/*
 * Cancelable dialog that only shows the lobby legend layout; its cancel view closes it. show
 * reuses an instance already registered under TAG, shows it only if it is not yet added, and logs
 * any exception from show at debug level.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class LobbyLegendDialog extends StockAlertDialogFragment {

  private static final String TAG = LobbyLegendDialog.class.getSimpleName();

  public static void show(FragmentManager fragmentManager) {
    LobbyLegendDialog legendDialog = (LobbyLegendDialog) fragmentManager.findFragmentByTag(TAG);
    if (legendDialog == null) {
      legendDialog = new LobbyLegendDialog();
    }
    legendDialog.setCancelable(true);
    if (!legendDialog.isAdded()) {
      try {
        legendDialog.show(fragmentManager, TAG);
      } catch (Exception e) {
        Log.d(TAG, e.getMessage());
      }
    }
  }

  @Override
  protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
    View cancelView = view.findViewById(R.id.cancel);
    cancelView.setOnClickListener(v -> dismiss());
    return builder.create();
  }

  @Override
  protected int getLayout() {
    return R.layout.lobby_legend_dialog_layout;
  }
}
