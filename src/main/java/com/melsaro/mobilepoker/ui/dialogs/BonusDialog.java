/*
 * Dialog that shows progress toward the default currency's gift and lets the user try to unlock
 * it. When the game service connects, it reads the points balance and the gift for the default
 * currency and shows "available/required". The unlock button only sends a local request. The
 * answer comes back through unlockBonus, the BonusDialogCallback method, which checks the points
 * and then either sends the server unlock request and closes, or shows a toast.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUnlockBonusRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.service.controlers.BonusDialogCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class BonusDialog extends StockAlertDialogFragment implements BonusDialogCallback {

  private static final String TAG = BonusDialog.class.getSimpleName();
  private TextView surprisePoints;
  private AppCompatButton unlock;

  public static void show(FragmentManager fragmentManager) {
    BonusDialog loginDialog = (BonusDialog) fragmentManager.findFragmentByTag(TAG);
    if (loginDialog == null) {
      loginDialog = new BonusDialog();
    }
    // Not cancelable, so back presses and outside taps do not close it; only the cancel icon, a
    // successful unlock or the static dismiss do.
    loginDialog.setCancelable(false);
    if (!loginDialog.isAdded()) {
      try {
        loginDialog.show(fragmentManager, TAG);
      } catch (Exception e) {
        Log.d(TAG, e.getMessage());
      }
    }
  }

  @Override
  public void onGameServiceConnected(PokerData pokerData) {
    super.onGameServiceConnected(pokerData);
    CurrencyBalanceData currencyBalanceData = pokerData
        .getPointsCurrencyBalance(pokerData.getDefaultCurrency());

    GiftData giftData = pokerData.getGiftForCurrency(pokerData.getDefaultCurrency().getId());
    updateUI(currencyBalanceData, giftData);
  }

  /**
   * Does nothing when no dialog is registered under TAG or when it is no longer added.
   */
  public static void dismiss(FragmentManager fragmentManager) {
    BonusDialog dialog = (BonusDialog) fragmentManager.findFragmentByTag(TAG);
    if (dialog != null && dialog.isAdded()) {
      dialog.dismiss();
    }
  }

  @Override
  protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
    AppCompatImageView cancel = view.findViewById(R.id.cancel);
    unlock = view.findViewById(R.id.unlock_bonus);
    surprisePoints = view.findViewById(R.id.surprise_points);

    cancel.setOnClickListener(v -> dismiss());
    unlock.setOnClickListener(v -> unlockButtonClicked());

    return builder.create();
  }

  private void updateUI(CurrencyBalanceData currencyBalanceData, GiftData giftData) {
    // A missing balance counts as zero points. For example, 150 points against a gift needing 500
    // shows "150/500". With no gift, the text says none is available and unlock is disabled, so no
    // request can be sent.
    long availablePoints = currencyBalanceData != null ? currencyBalanceData.getValue() : 0L;
    if (giftData != null) {
      String points = availablePoints + "/" + (long) giftData.getPointsRequired();
      surprisePoints.setText(points);
    } else {
      surprisePoints.setText(getString(R.string.no_gift_available));
      unlock.setEnabled(false);
    }
  }

  private void unlockButtonClicked() {
    MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUnlockBonusRequest.create());
  }

  @Override
  public void unlockBonus(long availablePoints, GiftData giftData) {
    // Equal counts unlock: 500 available against 500 required sends GiftUnlockRequest with the
    // gift's id and total amount and then dismisses. With 499, only the toast is shown and the
    // dialog stays open.
    if (giftData.getPointsRequired() <= availablePoints) {
      MessageHandlerProvider.getMessageHandler().sendMessage(
          GiftUnlockRequest.create(giftData.getId(), giftData.getAmountTotal()));
      dismiss();
    } else {
      Toast.makeText(getContext(), getContext().getString(R.string.not_enough_points_on_account), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.bonus_dialog_layout;
  }
}
