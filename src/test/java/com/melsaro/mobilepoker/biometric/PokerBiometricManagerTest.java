/*
 * Runs PokerBiometricManager on a login screen against Robolectric's fingerprint shadow and
 * records each callback in order, checking that a failed scan reports an error and leaves the
 * prompt open, while a successful scan reports success and closes it.
 */
package com.melsaro.mobilepoker.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;

import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PokerBiometricManagerTest {

    @Test
    public void onlyASuccessfulAuthenticationReachesTheLogin() {
        LoginActivity host = StockAlertDialogFragmentTest.loginScreen();
        ShadowFingerprintManager sensor = Shadow.extract(host.getSystemService(FingerprintManager.class));
        // Robolectric's sensor starts with no hardware and no enrolled finger; both are set here
        // so the manager finds a usable sensor.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        List<String> events = new ArrayList<>();
        PokerBiometricManager manager = new PokerBiometricManager();
        manager.init(host, new PokerBiometricCallback() {
            public void biometricsSuccessful() { events.add("success"); }
            public void biometricsCanceledByUser() { events.add("cancel"); }
            public void biometricsError(String message) { events.add("error " + message); }
        });
        assertTrue(manager.isSupported(host));

        manager.login(host);
        // login shows a dialog, which is read back from Robolectric's record of the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        sensor.authenticationFails();
        // A failed attempt reaches biometricsError with a null message, which is recorded as
        // "error null".
        assertEquals(List.of("error null"), events);
        sensor.authenticationSucceeds();
        assertEquals(List.of("error null", "success"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
