/*
 * Reduces the fingerprint outcomes to three app-level results: success, cancellation by the user,
 * and an error that may carry message text.
 */
package com.melsaro.mobilepoker.biometric;

/**
 * App-level result of a biometric login, as forwarded by PokerBiometricManager.
 */
public interface PokerBiometricCallback {

    void biometricsSuccessful();

    void biometricsCanceledByUser();

    /**
     * message is null for a failed attempt, which carries no text.
     */
    void biometricsError(String message);
}
