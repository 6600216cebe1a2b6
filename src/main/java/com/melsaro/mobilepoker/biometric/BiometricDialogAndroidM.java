/*
 * Bottom-sheet dialog for fingerprint prompts. The constructor inflates the layout, looks up the
 * title, status, subtitle, description, logo and cancel-button views, and shows the app's icon as
 * the logo. The public setters write text straight into those looked-up views, so they only work
 * after construction has bound them. Pressing the cancel button closes the dialog and then reports
 * the cancellation to the callback given at construction.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melsaro.mobilepoker.R;

/**
 * Dialog providing a bottom-sheet style user interface for the fingerprint
 * authentication.
 *
 */
class BiometricDialogAndroidM extends BottomSheetDialog implements android.view.View.OnClickListener {

  private final BiometricCallback biometricCallback;

  private TextView itemTitle, itemStatus, itemSubtitle, itemDescription;
  private ImageView imgLogo;
  private Button btnCancel;

  public BiometricDialogAndroidM(Context context, BiometricCallback callback) {
    super(context, R.style.Theme_Design_BottomSheetDialog);
    this.biometricCallback = callback;

    // Binding the views here, inside the constructor, means no setter can run against a null view.
    setDialogView();
  }

  private void setDialogView() {
    setContentView(getLayoutInflater().inflate(R.layout.fingerprint_layout, null));

    btnCancel = (Button) findViewById(R.id.btn_cancel);
    btnCancel.setOnClickListener(this);

    imgLogo = (ImageView) findViewById(R.id.img_logo);
    itemTitle = (TextView) findViewById(R.id.item_title);
    itemStatus = (TextView) findViewById(R.id.item_status);
    itemSubtitle = (TextView) findViewById(R.id.item_subtitle);
    itemDescription = (TextView) findViewById(R.id.item_description);

    // The button's context supplies the package name for the icon lookup.
    updateLogo(btnCancel.getContext());
  }

  public void setTitle(String title) {
    itemTitle.setText(title);
  }

  public void updateStatus(String status) {
    itemStatus.setText(status);
  }

  public void setSubtitle(String subtitle) {
    itemSubtitle.setText(subtitle);
  }

  public void setDescription(String description) {
    itemDescription.setText(description);
  }

  public void setButtonText(String buttonText) {
    this.btnCancel.setText(buttonText);
  }

  private void updateLogo(final Context context) {
    // Stays null if the package lookup throws, so the logo view is cleared instead of the
    // exception escaping the constructor.
    Drawable appLogo = null;
    try {
      appLogo = getContext().getPackageManager().getApplicationIcon(context.getPackageName());
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    imgLogo.setImageDrawable(appLogo);
  }

  @Override
  public void onClick(View v) {
    // The dialog is dismissed before the callback runs, so the callback's handlers run after the
    // sheet has closed.
    dismiss();
    biometricCallback.onAuthenticationCancelled();
  }
}
