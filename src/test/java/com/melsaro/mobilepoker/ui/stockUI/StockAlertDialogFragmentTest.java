/*
 * Hosts dialogs on a LoginActivity under Robolectric and drives them through the main looper: the
 * logout test shows the dialog, finds it as the latest dialog, clicks its cancel view and checks
 * both that it is hidden and that no fragment tagged LogoutDialog is left.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.logout.LogoutDialog;
import com.melsaro.mobilepoker.ui.service.GameService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockAlertDialogFragmentTest {

    /**
     * Builds the login screen as a StockActivity host; the game service is left unbound, and
     * unbinding calls no onServiceDisconnected, as on a device.
     */
    public static LoginActivity loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // bindService for GameService then fails, so the screen runs with no connected service.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, GameService.class));
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent intent = new Intent(app, LoginActivity.class).putExtra("DEFAULT_LANGUAGE_EXTRA", "en");
        // setup takes the activity through create, start and resume onto the screen, so dialogs
        // can be shown over it.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void logoutDialogShowsAndItsCancelDismissesIt() {
        LoginActivity host = loginScreen();
        LogoutDialog.show(host.getSupportFragmentManager());
        // Idling the main looper lets the pending fragment work and the showing of the dialog
        // finish before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel).performClick();
        // Dismissal also goes through the looper, so it is idled again before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("LogoutDialog"));
    }
}
