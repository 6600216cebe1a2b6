/*
 * Dialog that lets the user choose where a new avatar comes from. onDialogViewCreated finds the
 * two buttons and wires each one to send a navigation request through the local message handler
 * and then close the dialog. When the game service connects, the settings decide which buttons are
 * visible. show reuses a fragment already registered under TAG and shows it only if it is not yet
 * added.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class AvatarUploadMethodDialog extends StockAlertDialogFragment {

  private static final String TAG = AvatarUploadMethodDialog.class.getSimpleName();

  private Button pickFromServerButton;
  private Button pickFromGalleryButton;

  /**
   * Looking up by TAG first keeps repeated calls from stacking a second copy. Any exception from
   * show is logged at debug level, and the dialog then does not appear.
   */
  public static void show(FragmentManager fragmentManager) {
    AvatarUploadMethodDialog uploadDialog = (AvatarUploadMethodDialog) fragmentManager.findFragmentByTag(TAG);
    if (uploadDialog == null) {
      uploadDialog = new AvatarUploadMethodDialog();
    }
    if (!uploadDialog.isAdded()) {
      try {
        uploadDialog.show(fragmentManager, TAG);
      } catch (Exception e) {
        Log.d(TAG, e.getMessage());
      }
    }
  }

  @Override
  protected void onGameServiceConnected(PokerData pokerData) {
    super.onGameServiceConnected(pokerData);
    // Relies on onDialogViewCreated having assigned both buttons before the service connects.
    setupButtonsVisibility(pokerData.getSettings());
  }

  private void setupButtonsVisibility(SettingsData settings) {
    // GONE is used rather than INVISIBLE, so a hidden option takes no space in the layout.
    pickFromServerButton.setVisibility(settings.shouldUseServerAvatars() ? View.VISIBLE: View.GONE);
    pickFromGalleryButton.setVisibility(settings.shouldUseLocalAvatarUpload() ? View.VISIBLE: View.GONE);
  }

  @Override
  protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
    pickFromGalleryButton = view.findViewById(R.id.pickFromGalleryButton);
    pickFromServerButton = view.findViewById(R.id.pickFromServerButton);

    pickFromGalleryButton.setOnClickListener(v -> {
      MessageHandlerProvider.getLocalMessageHandler()
          .sendMessage(LocalUserInteractionRequest
                           .navigate(LocalUserInteractionNavigationData.NavigationItemType.PICK_AVATAR_FROM_GALLERY));
      // The request is sent before dismiss, so the choice is passed on even though the dialog
      // closes.
      dismiss();
    });

    pickFromServerButton.setOnClickListener(v -> {
      MessageHandlerProvider.getLocalMessageHandler()
          .sendMessage(LocalUserInteractionRequest
                           .navigate(LocalUserInteractionNavigationData.NavigationItemType.PICK_AVATAR_FROM_SERVER));
      dismiss();
    });

    return builder.create();
  }

  @Override
  protected int getLayout() {
    return R.layout.avatar_upload_method_layout;
  }
}
