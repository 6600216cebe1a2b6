/*
 * Logs in once, then sends navigation requests through the local message handler, as other screens
 * would, and checks how the lobby answers each one. Screens must open as new activities, dialogs
 * as showing DialogFragments, and drawers on the given side with the given panel visible. Each
 * helper undoes what it opened, by finishing the activity, dismissing the dialog or closing the
 * drawer, then pumps the host. The next request therefore meets the lobby in its starting state,
 * and the calls in the one test depend on running in this order.
 */
package com.melsaro.mobilepoker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.jobs.LobbyJobTest;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.customizeSkin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.dialogs.gifts.GiftsDialog;
import com.melsaro.mobilepoker.ui.lobby.AboutActivity;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.logout.LogoutDialog;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The navigation types only the lobby handles open their screens, drawers and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LobbyNavigationTest {

    private final AppHost host = new AppHost();
    /**
     * Kept so that each screen check can confirm that the same lobby instance comes back.
     */
    private LobbyActivity lobby;

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void lobbyNavigationOpensItsScreensDrawersAndDialogs() throws Exception {
        lobby = LobbyJobTest.logIn(host);

        opensScreen(NavigationItemType.CASHIER, CashierActivity.class);
        opensScreen(NavigationItemType.ABOUT, AboutActivity.class);
        opensScreen(NavigationItemType.CHANGE_PASSWORD, ChangePasswordActivity.class);
        // CHANGE_SKIN and CUSTOMIZE_SKIN both open CustomizeSkinActivity, and each is told apart
        // by the view it contains.
        assertTrue(opensScreen(NavigationItemType.CHANGE_SKIN, CustomizeSkinActivity.class).findViewById(R.id.theme_list) != null);
        assertTrue(opensScreen(NavigationItemType.CUSTOMIZE_SKIN, CustomizeSkinActivity.class).findViewById(R.id.customize_skin_preview_container) != null);

        opensDialog(NavigationItemType.LOGOUT, null, LogoutDialog.class);
        opensDialog(NavigationItemType.GIFTS, null, GiftsDialog.class);
        // The password dialog takes a table id and the table type's value under these keys.
        Bundle table = new Bundle();
        table.putInt("table_id_param", 105);
        table.putInt("table_type_param", TableType.RING.getValue());
        opensDialog(NavigationItemType.SHOW_PASSWORD_DIALOG, table, JoinTablePasswordDialog.class);

        opensDrawer(NavigationItemType.OPEN_FILTERS, Gravity.END, R.id.navigation_filters_container);
        opensDrawer(NavigationItemType.HAND_HISTORY, Gravity.START, R.id.navigation_hand_id_container);
        opensDrawer(NavigationItemType.LOBBY_SETTINGS, Gravity.START, R.id.navigation_lobby_portrait_container);
    }

    private void navigate(NavigationItemType type, Bundle data) {
        // Without a bundle, the one-argument navigate overload is used.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(data == null
                ? LocalUserInteractionRequest.navigate(type) : LocalUserInteractionRequest.navigate(type, data));
    }

    /** The screen opens on top of the lobby; back returns to the lobby. */
    private Activity opensScreen(NavigationItemType type, Class<? extends Activity> screen) {
        navigate(type, null);
        // Waits up to 10 seconds for the screen, then finishes it at once.
        Activity opened = host.waitFor(screen, 10);
        opened.finish();
        // The same lobby instance must be back on top, not a new one.
        assertEquals(lobby, host.waitFor(LobbyActivity.class, 10));
        host.pump(1); // the lobby binds to the service again before it takes navigation
        return opened;
    }

    private void opensDialog(NavigationItemType type, Bundle data, Class<? extends DialogFragment> dialog) {
        navigate(type, data);
        // The type's name is the failure message; a dialog counts only if it is of the given class
        // and its Dialog is showing.
        assertTrue(type.name(), host.waitUntil(() -> lobby.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> dialog.isInstance(f) && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()), 10));
        // Dismisses every fragment of that class, so a later check cannot match a leftover dialog.
        lobby.getSupportFragmentManager().getFragments().stream().filter(dialog::isInstance)
                .forEach(f -> ((DialogFragment) f).dismiss());
        host.pump(0.3);
    }

    /** The drawer on that side opens (its slide run frame by frame) showing the given panel. */
    private void opensDrawer(NavigationItemType type, int gravity, int panel) {
        DrawerLayout drawer = lobby.findViewById(R.id.drawer_layout);
        navigate(type, null);
        assertTrue(type.name(), host.waitUntil(() -> {
            // computeScroll moves the drawer's slide on by one step at each poll, so the drawer
            // can reach its open state.
            drawer.computeScroll();
            return drawer.isDrawerOpen(gravity);
        }, 5));
        // The panel for this navigation type must be visible inside the open drawer.
        assertEquals(View.VISIBLE, lobby.findViewById(panel).getVisibility());
        // Closing without animation shuts the drawer at once, before the next request.
        drawer.closeDrawer(gravity, false);
        host.pump(0.3);
    }
}
