/*
 * Declares the outcomes of one fingerprint run. In BiometricManager, failed and help keep the
 * dialog open with a status line, while success and error dismiss it first.
 */
package com.melsaro.mobilepoker.biometric;

/**
 * Outcome of one fingerprint authentication, as reported by BiometricManager and, for a user
 * cancellation, by BiometricDialogAndroidM.
 */
public interface BiometricCallback {

    void onAuthenticationFailed();

    void onAuthenticationCancelled();

    void onAuthenticationSuccessful();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);
}
