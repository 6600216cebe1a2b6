/*
 * Non-cancelable dialog that shows a server info message and closes itself when its countdown
 * ends. show passes the MessageInfoData through the fragment arguments. onDialogViewCreated reads
 * it, starts a CountDownTimer, sets the text, and shows a register button only for a tournament
 * message. The remaining time is saved as an absolute end time in onSaveInstanceState and turned
 * back into a duration on recreation; onDestroyView cancels the timer.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class MessageInfoDialog extends StockAlertDialogFragment {

  private static final String TAG = MessageInfoDialog.class.getSimpleName();
  private static final String MESSAGE_INFO_DATA = "message_info_data";

  /**
   * Sentinel meaning that no end time has been saved.
   */
  private static final String MESSAGE_INFO_END_TIME_SAVED_VALUE = "rebuy_duration_saved_value";
  private static final int TIME_UNSPECIFIED = -1;

  private CountDownTimer countDownTimer;
  /**
   * Latest remaining time from onTick, in milliseconds; it stays 0 until the first tick.
   */
  private long timeMilliseconds;

  public static void show(FragmentManager fragmentManager, MessageInfoData messageInfoData) {
    MessageInfoDialog messageInfoDialog = (MessageInfoDialog) fragmentManager
        .findFragmentByTag(TAG);
    if (messageInfoDialog == null) {
      messageInfoDialog = new MessageInfoDialog();
    }
    messageInfoDialog.setCancelable(false);
    if (!messageInfoDialog.isAdded()) {
      // Arguments are set only when the dialog is not already added, so a dialog already on screen
      // keeps its original message.
      Bundle args = new Bundle();
      args.putSerializable(MESSAGE_INFO_DATA, messageInfoData);
      messageInfoDialog.setArguments(args);
      try {
        messageInfoDialog.show(fragmentManager, TAG);
      } catch (Exception e) {
        Log.d(TAG, e.getMessage());
      }
    }
  }

  @Override
  protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
    ImageView cancel = view.findViewById(R.id.cancel);
    cancel.setOnClickListener(v -> dismiss());

    TextView messageInfoText = view.findViewById(R.id.infoMessageText);
    Button registerButton = view.findViewById(R.id.registerButton);
    MessageInfoData messageInfoData = (MessageInfoData) getArguments()
        .getSerializable(MESSAGE_INFO_DATA);
    if (messageInfoData != null) {
      long endTime = TIME_UNSPECIFIED;
      // The saved value is an absolute end time, so subtracting the current time gives what is
      // left. Saved with 12000 ms remaining and recreated 2000 ms later, it yields 10000.
      if (savedInstanceState != null) {
        long timeLeft = savedInstanceState
            .getLong(MESSAGE_INFO_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED);
        if (timeLeft != TIME_UNSPECIFIED) {
          endTime = timeLeft - System.currentTimeMillis();
        }
      }
      // On first show, or with no saved value, the duration is in seconds, so 30 becomes 30000 ms.
      if (endTime == TIME_UNSPECIFIED) {
        endTime = messageInfoData.getDuration() * DateUtils.SECOND_IN_MILLIS;
      }

      // Ticks every 500 ms. The isAdded checks stop a tick or finish that arrives after the
      // fragment is detached from changing the fragment.
      countDownTimer = new CountDownTimer(endTime, 500L) {
        @Override
        public void onTick(long millisUntilFinished) {
          if (isAdded()) {
            timeMilliseconds = millisUntilFinished;
          }
        }

        @Override
        public void onFinish() {
          if (isAdded()) {
            dismiss();
          }
          cancel();
        }
      };
      countDownTimer.start();

      messageInfoText.setText(messageInfoData.getText());

      // Only a positive tournament id shows the button. The button closes the dialog and asks for
      // the tournament's table details, with the id narrowed to int.
      if (messageInfoData.getTournamentId() > 0) {
        AndroidUtil.showView(registerButton);
        registerButton.setOnClickListener(v -> {
          dismiss();
          MessageHandlerProvider.getLocalMessageHandler().sendMessage(
              LocalOpenTableDetailsRequest
                  .create((int) messageInfoData.getTournamentId(), TableType.TOURNAMENT));
        });
      } else {
        AndroidUtil.hideView(registerButton);
      }
    }

    return builder.create();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the current time plus the last remaining time, which is the wall-clock end time read
    // back in onDialogViewCreated.
    outState.putLong(MESSAGE_INFO_END_TIME_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
  }

  @Override
  public void onDestroyView() {
    // Cancelling stops the ticks and the finish callback from running after the view is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroyView();
  }

  @Override
  protected int getLayout() {
    return R.layout.message_info_dialog_layout;
  }
}
