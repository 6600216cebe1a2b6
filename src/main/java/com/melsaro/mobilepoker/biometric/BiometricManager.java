/*
 * Shows a dialog and starts a FingerprintManager authentication together, then forwards each
 * platform result to the caller's BiometricCallback. The builder copies the three dialog texts
 * into the manager once. Each call to authenticate creates a new dialog and CancellationSignal and
 * keeps both in fields, so cancelAuthentication, and onDestroy through it, can stop the scan and
 * close the dialog. A second call to authenticate first tears down the previous run.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.melsaro.mobilepoker.R;

/**
 * Runs a fingerprint authentication on FingerprintManager while BiometricDialogAndroidM is shown;
 * the outcome goes to the BiometricCallback given to authenticate. Built with BiometricBuilder.
 */
public class BiometricManager {

    private final String title;
    private final String description;
    private final String negativeButtonText;
    /**
     * Set by authenticate and cleared only by cancelAuthentication, so it stays set after a run
     * ends on its own through success or error.
     */
    private CancellationSignal cancellationSignal;
    private BiometricDialogAndroidM dialog;

    private BiometricManager(BiometricBuilder builder) {
        title = builder.title;
        description = builder.description;
        negativeButtonText = builder.negativeButtonText;
    }

    /**
     * Any authentication still running is cancelled first.
     */
    public void authenticate(final Context context, final BiometricCallback callback) {
        // Without this, a second call would leave the earlier dialog showing and its scan running.
        cancelAuthentication();
        dialog = new BiometricDialogAndroidM(context, callback);
        dialog.setTitle(title);
        dialog.setDescription(description);
        dialog.setButtonText(negativeButtonText);
        dialog.show();
        // The callbacks act on the dialog of this run only, so a late answer to a cancelled run
        // cannot touch the dialog of a newer one.
        final BiometricDialogAndroidM shown = dialog;
        // Each run needs a new signal, because once cancel is called a CancellationSignal stays
        // cancelled.
        cancellationSignal = new CancellationSignal();
        // A null CryptoObject means the scan is not tied to a key. The flags argument is 0.
        context.getSystemService(FingerprintManager.class).authenticate(null, cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        shown.dismiss();
                        callback.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        // The platform may pass null help text, and null then reaches updateStatus
                        // unchanged.
                        shown.updateStatus(helpString == null ? null : helpString.toString());
                        callback.onAuthenticationHelp(helpCode, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        shown.dismiss();
                        callback.onAuthenticationSuccessful();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected finger does not end the scan, so the dialog stays up and
                        // shows the failure text instead of being dismissed.
                        shown.updateStatus(context.getString(R.string.biometric_failed));
                        callback.onAuthenticationFailed();
                    }
                }, null);
    }

    /**
     * Each field is checked for null, so calling this repeatedly or with nothing running does
     * nothing. Only this manager's current signal and dialog are touched.
     */
    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void onDestroy() {
        cancelAuthentication();
    }

    /**
     * Collects the texts shown in the fingerprint dialog.
     */
    public static class BiometricBuilder {

        private String title;
        private String description;
        private String negativeButtonText;

        public BiometricBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Any text left unset stays null and reaches the dialog as null.
         */
        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }
}
