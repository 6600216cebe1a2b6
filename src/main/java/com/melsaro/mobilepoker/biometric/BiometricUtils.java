/*
 * Provides three independent static checks. Run isSdkVersionSupported before the other two,
 * because they look up FingerprintManager, a service class added in Android M. A null service
 * reads as unsupported.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Checks for fingerprint support: SDK level, sensor presence and enrolled fingerprints.
 */
class BiometricUtils {

    static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    static boolean isHardwareSupported(Context context) {
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    static boolean isFingerprintAvailable(Context context) {
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }
}
