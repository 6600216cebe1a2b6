/*
 * Translates the generic biometric callback into the app's poker callback. init builds the manager
 * with localized title, description and cancel text. login starts authentication with this object
 * as the listener, and each result is forwarded to the poker callback. init must run before login,
 * cancel or onDestroy, because those calls use the manager that init creates.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;

import com.melsaro.mobilepoker.R;

public class PokerBiometricManager implements BiometricCallback {

  private BiometricManager biometricManager;
  private PokerBiometricCallback pokerBiometricCallback;

  public void init(Context context, PokerBiometricCallback pokerBiometricCallback) {
    this.pokerBiometricCallback = pokerBiometricCallback;
    biometricManager = new BiometricManager.BiometricBuilder().setTitle(context.getString(R.string.biometric_title))
        .setDescription(context.getString(R.string.biometric_description))
        .setNegativeButtonText(context.getString(R.string.cancel)).build();
  }

  public void login(Context context) {
    biometricManager.authenticate(context, this);
  }

  public void cancel() {
    biometricManager.cancelAuthentication();
  }

  @Override
  public void onAuthenticationFailed() {
    // A failed attempt is reported as an error with a null message.
    pokerBiometricCallback.biometricsError(null);
  }

  @Override
  public void onAuthenticationCancelled() {
    pokerBiometricCallback.biometricsCanceledByUser();
    // After the app is told, the running authentication is also stopped.
    biometricManager.cancelAuthentication();
  }

  @Override
  public void onAuthenticationSuccessful() {
    pokerBiometricCallback.biometricsSuccessful();
  }

  @Override
  public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    // Help events with no text are dropped and not reported.
    if (helpString != null) {
      pokerBiometricCallback.biometricsError(helpString.toString());
    }
  }

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errString) {
    // Errors with no message are likewise dropped, so the app never receives a null message from
    // this path.
    if (errString != null) {
      pokerBiometricCallback.biometricsError(errString.toString());
    }
  }

  public boolean isSupported(Context context) {
    // Returns true only when the SDK level, the hardware and an available fingerprint all pass.
    // The checks run in that order and stop at the first false.
    return BiometricUtils.isSdkVersionSupported()
        && BiometricUtils.isHardwareSupported(context)
        && BiometricUtils.isFingerprintAvailable(context);
  }

  public void onDestroy() {
    biometricManager.onDestroy();
  }
}
