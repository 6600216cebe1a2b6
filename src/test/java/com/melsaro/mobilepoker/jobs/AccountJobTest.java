/*
 * Drives the app's cashier, casino, account and security-code login screens under Robolectric
 * against a local server run by AppHost. It checks what the screens show and what the server then
 * returns to direct HTTP requests. Each test logs in its own user through LobbyJobTest and reaches
 * a screen through the lobby drawer or a button. It then polls with host.waitUntil, because the
 * app's network work finishes asynchronously. The private steps at the end are shared: login,
 * drawer and tab navigate, submit fills cashier forms, balance parses the shown balance, shows
 * polls screen texts and toasts, and get reads the server over plain HTTP.
 */
package com.melsaro.mobilepoker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.dialogs.BonusDialog;
import com.melsaro.mobilepoker.ui.dialogs.gifts.RakeBackFragment;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.lobby.AboutActivity;
import com.melsaro.mobilepoker.ui.lobby.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.lobby.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.lobby.cashier.fragments.WithdrawFragment;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoListActivity;
import com.melsaro.mobilepoker.ui.lobby.casino.CasinoWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The cashier, casino, account and security-code login jobs through the app's screens and the
 * stand-in server, each as its own user of the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * Base address of the local server, used for requests the app itself never makes: fetching
     * stored avatars, reading the mailbox, and marking a purchase token paid.
     */
    private static final String HTTP = "http://localhost:8788/";
    /**
     * JUnit makes a new instance for every test, so every test gets its own host.
     */
    private final AppHost host = new AppHost();

    /**
     * Runs after every test, passed or failed, so a running host cannot carry state into the next
     * test.
     */
    @After
    public void stopHost() {
        host.stop();
    }

    // ---- cashier ----

    @Test
    public void depositAboveMaximumRefusedThenPaidOnItsPageRaisesShownBalance() throws Exception {
        // Deposit is tab index 0; its gateway form has a single field, which here holds the
        // amount.
        View deposit = cashierTab("erin", 0, DepositFragment.class);
        // Read before submitting so the last check is relative: a deposit of 20 must raise the
        // balance by exactly 20.
        double before = balance();
        submit(deposit, "2000", null);
        // 2000 is refused with a maximum-deposit message, and the form stays usable for the second
        // try.
        assertTrue(shows("The maximum deposit is", 10));
        submit(deposit, "20", null);
        // A deposit within range is paid outside the app: the app opens a web address in another
        // app, and fetching that address answers "Deposit paid".
        assertEquals("Deposit paid", get(openedUrl()));
        // Exact double comparison works because the balance is parsed from text; for example,
        // 1000.0 + 20 reads back as 1020.0.
        assertTrue(host.waitUntil(() -> balance() == before + 20, 10));
    }

    @Test
    public void withdrawBelowMinimumStopsInFormThenSentThenSecondOneRefused() throws Exception {
        // Tab index 1 is the withdraw form: the field holds the account number and the amount box
        // is separate.
        View withdraw = cashierTab("gail", 1, WithdrawFragment.class);
        submit(withdraw, "DE12345678", "5");
        // Amount 5 is below the minimum, so the form marks the amount box with an error instead of
        // sending.
        assertNotNull(((TextView) withdraw.findViewById(R.id.gatewayAmount)).getError());
        submit(withdraw, "DE12345678", "."); // not a number: also stays in the form
        assertNotNull(((TextView) withdraw.findViewById(R.id.gatewayAmount)).getError());
        // A valid amount of 50 is sent, and the balance drops from 1000 to 950.
        submit(withdraw, "DE12345678", "50");
        assertTrue(shows("Withdrawal request sent", 10));
        assertTrue(host.waitUntil(() -> balance() == 950, 10));
        // The same request again is refused because one withdrawal is already pending.
        submit(withdraw, "DE12345678", "50");
        assertTrue(shows("A withdrawal is already pending", 10));
    }

    @Test
    public void historyShowsPendingWithdrawalAndCancelsIt() throws Exception {
        // Sets up a pending withdrawal of 30 to cancel, which takes the balance from 1000 to 970.
        submit(cashierTab("kim", 1, WithdrawFragment.class), "DE12345678", "30");
        assertTrue(host.waitUntil(() -> balance() == 970, 10));
        // Leaves the cashier and reopens it from the lobby, so the history tab is built fresh and
        // lists the new entry.
        host.current().finish();
        host.waitFor(LobbyActivity.class, 10);
        drawer(R.id.navigation_item_cashier);
        View history = tab(2, HistoryFragment.class);
        assertTrue(shows("Pending", 10));
        // Cancelling returns the money, so the balance must go back from 970 to 1000.
        history.findViewById(R.id.historyCancelButton).performClick();
        assertTrue(shows("Cancelled", 10));
        assertTrue(host.waitUntil(() -> balance() == 1000, 10));
    }

    @Test
    public void transferToUnknownUserRefusedThenToFionaSent() throws Exception {
        // Transfer is tab index 3; the first try uses a user name the server does not know.
        View transfer = cashierTab("erin", 3, TransferFragment.class);
        double before = balance();
        ((TextView) transfer.findViewById(R.id.transfer_input_user_name)).setText("nobody");
        // Typed as a keyboard types it: the field takes whole numbers only.
        TextView amount = transfer.findViewById(R.id.transfer_input_amount);
        amount.onCreateInputConnection(new EditorInfo()).commitText("7.25", 1);
        assertEquals("725", amount.getText().toString());
        transfer.findViewById(R.id.transfer_button).performClick();
        assertTrue(shows("Username not found", 10));
        ((TextView) transfer.findViewById(R.id.transfer_input_user_name)).setText("fiona");
        // setText replaces the earlier 725 with 10, so both the sent amount and the expected drop
        // are 10.
        amount.setText("10");
        transfer.findViewById(R.id.transfer_button).performClick();
        assertTrue(shows("The money was sent", 10));
        assertTrue(host.waitUntil(() -> balance() == before - 10, 10));
    }

    @Test
    public void verifyUploadOfTwoImagesMakesAccountPendingAsWithdrawSays() throws Exception {
        // Grants storage read access before the verify tab opens, so the file picks below run with
        // the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View verify = cashierTab("fiona", 4, VerifyFragment.class);
        // The results below are matched against an intent of this shape: a pick action for any
        // image type.
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        verify.findViewById(R.id.verify_choose_file1).performClick();
        // Each button click is followed by its own result, filling the first and then the second
        // document slot with a fresh PNG.
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image()));
        verify.findViewById(R.id.verify_choose_file2).performClick();
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image()));
        verify.findViewById(R.id.verify_upload_button).performClick();
        // The wait is longer here because the upload sends two image files.
        assertTrue(shows("Documents uploaded, waiting for approval", 15));
        host.current().finish();
        host.waitFor(LobbyActivity.class, 10);
        drawer(R.id.navigation_item_cashier);
        tab(1, WithdrawFragment.class);
        // The withdraw tab then reports that verification is pending, so both tabs read the same
        // account state from the server.
        assertTrue(shows("Your account's verification is pending", 10));
    }

    // ---- casino ----

    @Test
    public void casinoListShowsServerCasinosWithTheirImages() throws Exception {
        ViewGroup list = casinos();
        // Two casinos are expected, and the second row's image must be shown, not just laid out,
        // before its description is read.
        assertTrue(host.waitUntil(() -> list.getChildCount() == 2
                && list.getChildAt(1).findViewById(R.id.casino_image).isShown(), 10));
        // The image's content description carries the casino's name from the server.
        assertEquals("Roulette", list.getChildAt(1).findViewById(R.id.casino_image).getContentDescription());
    }

    @Test
    public void casinoPageOpensWithTokenThatBackGivesUp() throws Exception {
        ViewGroup list = casinos();
        assertTrue(host.waitUntil(() -> list.getChildCount() == 2, 10));
        // Clicking a casino opens an amount dialog; half a second of pumping lets it appear.
        list.getChildAt(1).performClick();
        host.pump(0.5);
        host.typeText(R.id.money_value, "10");
        host.clickView(R.id.ok);
        // Confirming 10 opens the web view activity for the chosen game.
        CasinoWebViewActivity casino = host.waitFor(CasinoWebViewActivity.class, 10);
        WebView web = find(casino.getWindow().getDecorView(), WebView.class);
        // The web view loads asynchronously; a null last URL means nothing has been loaded yet.
        assertTrue(host.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10));
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the assertion message, so a failure shows what was loaded; it must name the
        // game and the user.
        assertTrue(url, url.contains("roulette") && url.contains("erin"));
        assertEquals("Casino roulette", get(url));
        casino.onBackPressed();
        host.pump(1);
        // After back and a second of pumping, the same address answers 403: leaving the page gave
        // up its token on the server.
        assertEquals("HTTP 403", get(url));
    }

    // ---- account ----

    @Test
    public void avatarFromGalleryThenFromServerAvatars() throws Exception {
        login("erin");
        // A picker activity is registered so that the app's document-open intent resolves to some
        // handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("picker", "Picker"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("picker", "Picker"), filter(Intent.ACTION_OPEN_DOCUMENT));
        drawer(R.id.navigation_item_user_avatar);
        host.clickView(R.id.pickFromGalleryButton);
        Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        // The intent has the same shape as the one the gallery button starts, and the temporary
        // PNG is the returned document.
        shadowOf(host.current()).receiveResult(open, Activity.RESULT_OK, new Intent().setData(image()));
        // The upload is done when the server holds a non-empty file at this address; a leading
        // "HTTP" from get marks an error, so that is excluded.
        assertTrue(host.waitUntil(() -> get(HTTP + "avatar/user41-1.jpg").length() > 0
                && !get(HTTP + "avatar/user41-1.jpg").startsWith("HTTP"), 10));
        drawer(R.id.navigation_item_user_avatar);
        host.clickView(R.id.pickFromServerButton);
        PickServerAvatarActivity pick = host.waitFor(PickServerAvatarActivity.class, 10);
        ViewGroup avatars = pick.findViewById(R.id.avatarsRecyclerView);
        // Six server avatars are listed, and the first one's drawable must be loaded before it is
        // clicked.
        assertTrue(host.waitUntil(() -> avatars.getChildCount() == 6
                && ((ImageView) avatars.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null, 10));
        avatars.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertTrue(shows("Successfully changed avatar", 10));
        host.waitFor(LobbyActivity.class, 10);
    }

    @Test
    public void changePasswordToSameFailsToNewSucceeds() throws Exception {
        login("hank");
        // The stand-in refuses a new password equal to the current one.
        for (String password : new String[]{"secret", "newsecret"}) {
            drawer(R.id.navigation_item_change_password);
            host.waitFor(ChangePasswordActivity.class, 10);
            host.typeText(R.id.changeNewPassword, password);
            host.typeText(R.id.changeConfirmPassword, password);
            host.clickView(R.id.changeConfirm);
            // Either outcome returns to the lobby, where the result message is shown.
            host.waitFor(LobbyActivity.class, 10);
            // The expected message comes from the app's strings: failure for the unchanged
            // "secret", success for "newsecret".
            String expected = RuntimeEnvironment.getApplication().getString(
                    password.equals("secret") ? R.string.password_change_fail : R.string.password_change_success);
            assertTrue(shows(expected, 10));
        }
    }

    @Test
    public void selfExclusionRefusedWithWrongPasswordThenLogsOutAndBarsLogin() throws Exception {
        login("ivy");
        drawer(R.id.navigation_item_self_exclusion);
        host.waitFor(SelfExcludeActivity.class, 10);
        // The box is ticked once, so only the password differs between the two confirm attempts.
        host.clickView(R.id.explanationCheckBox);
        host.typeText(R.id.passwordEditText, "wrongpw");
        host.clickView(R.id.confirmButton);
        // After two seconds the activity is still open, which means the wrong password was
        // refused.
        host.pump(2);
        assertTrue(host.current() instanceof SelfExcludeActivity);
        host.typeText(R.id.passwordEditText, "secret");
        host.clickView(R.id.confirmButton);
        assertTrue(shows("You have been successfully self excluded.", 10));
        // Exclusion logs the user out to the login screen; 20 seconds allows for the logout round
        // trip.
        host.waitFor(LoginActivity.class, 20);
        LobbyJobTest.typeLogin(host, "ivy", "secret");
        // Logging in again is refused with the self-exclusion text, and the app stays on the login
        // screen.
        assertTrue(shows(RuntimeEnvironment.getApplication().getString(R.string.login_self_exclusion), 10));
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void logoutThenAnotherUserLogsIn() throws Exception {
        login("kim");
        drawer(R.id.navigation_item_logout);
        // The drawer item opens a confirmation, and its logout button does the logging out.
        host.clickView(R.id.logout);
        host.waitFor(LoginActivity.class, 20);
        LobbyJobTest.typeLogin(host, "gail", "secret");
        host.waitFor(LobbyActivity.class, 20);
        // host.describe() is the failure message; the lobby counts as ready once its table list
        // shows a Hold'em NL table.
        assertTrue(host.describe(), host.waitUntil(() -> host.texts().contains("Hold'em NL"), 20));
    }

    @Test
    public void aboutShowsVersionAndChangelog() throws Exception {
        login("kim");
        drawer(R.id.navigation_item_about);
        host.waitFor(AboutActivity.class, 10);
        // The changelog opens when the what's-new text is tapped; the checked line is one of its
        // entries.
        host.clickView(R.id.whatsNewTextView);
        assertTrue(shows("Runs against the local stand-in server.", 10));
    }

    @Test
    public void rakebackLevelShowsServerLevel() throws Exception {
        LobbyActivity lobby = login("erin");
        // The rakeback container sits in the drawer as well, so drawer opens the drawer before
        // clicking it.
        drawer(R.id.rakebackContainer);
        assertTrue(host.waitUntil(() -> lobby.getSupportFragmentManager().findFragmentByTag("RakebackLevelDialog") != null, 10));
        // The first level gets up to 10 seconds; the second needs only one because the dialog is
        // already up.
        assertTrue(shows("15%", 10) && shows("40%", 1));
    }

    @Test
    public void giftsBonusesTicketsListedAndRakebackGiftUnlocked() throws Exception {
        LobbyActivity lobby = login("erin");
        drawer(R.id.navigation_item_gifts);
        assertTrue(shows("Rakeback", 10));
        DialogFragment gifts = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag("GiftsDialog");
        // The pager lives in the dialog's own window, so the search starts at that window's decor
        // view.
        ViewPager pager = find(gifts.getDialog().getWindow().getDecorView(), ViewPager.class);
        // Finds the rakeback page among the dialog's child fragments and presses its unlock
        // button.
        for (Fragment tab : gifts.getChildFragmentManager().getFragments()) {
            if (tab instanceof RakeBackFragment) {
                tab.getView().findViewById(R.id.unlockButton).performClick();
            }
        }
        assertTrue(shows("Successfully unlocked", 10));
        // Pages 1 and 2 list bonuses and tickets, and each is checked by one known entry.
        pager.setCurrentItem(1);
        assertTrue(shows("Sign-up bonus", 10));
        pager.setCurrentItem(2);
        assertTrue(shows("Sunday freeroll", 10));
    }

    @Test
    public void surpriseBonusUnlocked() throws Exception {
        LobbyActivity lobby = login("jack");
        // Nothing in the app shows the surprise bonus dialog yet; the test shows it as a caller would.
        BonusDialog.show(lobby.getSupportFragmentManager());
        // One second lets the dialog come up before its unlock button is clicked.
        host.pump(1);
        host.clickView(R.id.unlock_bonus);
        drawer(R.id.navigation_item_cashier);
        // The wait needs both the cashier screen and the credited balance of 1030.
        assertTrue(host.waitUntil(() -> host.current() instanceof CashierActivity && balance() == 1030, 10));
    }

    @Test
    public void shopListsOffersAClickEndsUnpaidUntilMarkedPaidThenCredited() throws Exception {
        LobbyActivity lobby = login("lou");
        drawer(R.id.navigation_item_shop);
        DialogFragment shop = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag("ShopDialog");
        // All six offers must be listed; the price is the assertion message, so a failure names
        // the missing one.
        for (String price : new String[]{"€0.99", "€4.99", "€9.99", "€49.99", "€99.99", "€199.99"}) {
            assertTrue(price, shows(price, 10));
        }
        // The clickable offer is the parent of the text that shows its price.
        View offer = (View) AppHost.find(shop.getDialog().getWindow().getDecorView(), "€4.99").getParent();
        // Collects statuses in arrival order; it is synchronized because the receiver appends
        // while the waiting predicate reads.
        List<String> verified = Collections.synchronizedList(new ArrayList<>());
        // The action string also serves as the extra key that holds the VerifyPurchaseResponse.
        String action = "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED";
        LocalBroadcastManager.getInstance(lobby).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                verified.add(((VerifyPurchaseResponse) intent.getSerializableExtra(action)).getStatus());
            }
        }, new IntentFilter(action));
        // Unpaid: no purchase, so nothing goes to the server and the shop stays as it was.
        offer.performClick();
        host.pump(1);
        // The dialog must still be added and still show the offer.
        assertTrue(shop.isAdded() && shows("€4.99", 1));
        // Paid at Google Play but not at the server: its check refuses it.
        BillingClient.markPaid("shop_offer_2");
        offer.performClick();
        assertTrue(shows("The purchase could not be verified", 10));
        // Marks the same product paid again and keeps the returned purchase token for the server.
        String token = BillingClient.markPaid("shop_offer_2");
        get(HTTP + "gateway/GooglePay/pay?purchaseToken=" + token);
        offer.performClick();
        assertTrue(host.waitUntil(() -> verified.contains("success"), 10));
        // Exactly two statuses, fail then success, prove that the unpaid click sent nothing.
        assertEquals(Arrays.asList("fail", "success"), verified);
        drawer(R.id.navigation_item_cashier);
        assertTrue(host.waitUntil(() -> host.current() instanceof CashierActivity && balance() == 1010, 10));
    }

    @Test
    public void securityCodeFromMailLogsIn() throws Exception {
        // The host is started directly, without logging in, because the mailed code does the
        // login.
        host.start().waitFor(LoginActivity.class, 20);
        host.clickView(R.id.link_forgot_password);
        host.waitFor(ForgotPasswordActivity.class, 10);
        host.typeText(R.id.forgotPassEmail, "erin@example.com");
        host.clickView(R.id.forgotPassSearch);
        // The mailbox answers with an error status until mail for that address exists.
        assertTrue(host.waitUntil(() -> !get(HTTP + "mailbox?to=erin@example.com").startsWith("HTTP"), 10));
        // Every non-digit is stripped, so "Code: 123456" becomes "123456".
        String code = get(HTTP + "mailbox?to=erin@example.com").replaceAll("\\D", "");
        // Always types a code that differs from the mailed one: "000000", or "111111" when the
        // mailed code is "000000".
        host.typeText(R.id.securityCodeEditText, "000000".equals(code) ? "111111" : "000000");
        host.clickView(R.id.confirmSecurityCodeButton);
        assertTrue(shows("Wrong security code", 10));
        host.typeText(R.id.securityCodeEditText, code);
        host.clickView(R.id.confirmSecurityCodeButton);
        host.waitFor(LobbyActivity.class, 20);
    }

    // ---- steps ----

    private LobbyActivity login(String user) throws Exception {
        // One second of pumping after login lets the lobby's first server replies settle before
        // the caller acts.
        LobbyActivity lobby = LobbyJobTest.logIn(host, user);
        host.pump(1);
        return lobby;
    }

    /**
     * Logs in and opens the casino list from the lobby button, returning the recycler whose
     * children are the casino rows.
     */
    private ViewGroup casinos() throws Exception {
        login("erin");
        host.clickView(R.id.casino_button);
        return host.waitFor(CasinoListActivity.class, 10).findViewById(R.id.casino_list_recycler_view);
    }

    /** Taps an item of the lobby drawer, opening the drawer first as a finger would. */
    private void drawer(int item) {
        // The item exists in the layout even while the drawer is closed; it is only hidden.
        View panel = host.current().findViewById(item);
        if (!panel.isShown()) {
            host.clickView(R.id.navigation_open_settings);
            // Robolectric draws no frames, so the drawer's slide-in never ends: end it at once.
            while (!(panel.getParent() instanceof DrawerLayout)) {
                panel = (View) panel.getParent();
            }
            ((DrawerLayout) panel.getParent()).openDrawer(panel, false);
            // A short pump lets the opened state reach the views before the click.
            host.pump(0.3);
        }
        host.clickView(item);
    }

    /**
     * Tab indices used: 0 deposit, 1 withdraw, 2 history, 3 transfer, 4 verify.
     */
    private View cashierTab(String user, int index, Class<? extends Fragment> page) throws Exception {
        login(user);
        drawer(R.id.navigation_item_cashier);
        return tab(index, page);
    }

    /** Selects the cashier tab and returns the view of its fragment. */
    private View tab(int index, Class<? extends Fragment> page) {
        CashierActivity cashier = host.waitFor(CashierActivity.class, 10);
        ((ViewPager) cashier.findViewById(R.id.pager)).setCurrentItem(index);
        // One second of pumping lets the selected tab's fragment be created and get a view.
        host.pump(1);
        // Matches by class rather than by position, because the fragment manager can also hold
        // neighbouring tabs.
        for (Fragment fragment : cashier.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // If no fragment of that class exists, the tab never loaded.
        throw new AssertionError("No " + page.getSimpleName());
    }

    /** Fills a gateway form (its one field, and the amount box when given) and submits it. */
    private void submit(View gateway, String field, String amount) {
        ((TextView) gateway.findViewById(R.id.gatewayFieldEditText)).setText(field);
        // null leaves the amount box alone, for forms whose one field is the amount.
        if (amount != null) {
            ((TextView) gateway.findViewById(R.id.gatewayAmount)).setText(amount);
        }
        // Clicks even with invalid values, so tests can check the form's own refusals.
        gateway.findViewById(R.id.submit).performClick();
    }

    private double balance() {
        // Reads the balance view of the current activity, so callers must be on a screen that has
        // one.
        TextView balance = host.current().findViewById(R.id.balance);
        // Keeps only digits and dots before parsing, so "€1,020.00" becomes "1020.00" and then
        // 1020.0.
        return Double.parseDouble(balance.getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** Whether the screen, its dialogs or the latest toast show the text within the seconds. */
    private boolean shows(String text, double seconds) {
        // String.valueOf turns a missing toast into "null" instead of throwing.
        return host.waitUntil(() -> host.texts().stream().anyMatch(t -> t.contains(text))
                || String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text), seconds);
    }

    /** Waits until the app hands a web address to another app (a browser), and returns it. */
    private String openedUrl() {
        // A one-element array, because the lambda can only assign through an effectively final
        // holder.
        String[] url = {null};
        assertTrue(host.waitUntil(() -> {
            // Each call removes the intent it returns, so intents that are not view actions are
            // dropped for good.
            for (ShadowActivity.IntentForResult next; url[0] == null
                    && (next = shadowOf(host.current()).getNextStartedActivityForResult()) != null; ) {
                url[0] = Intent.ACTION_VIEW.equals(next.intent.getAction()) ? next.intent.getDataString() : null;
            }
            // false makes waitUntil poll again later, with whatever has been started by then.
            return url[0] != null;
        }, 10));
        return url[0];
    }

    /** The body of an HTTP GET, or "HTTP <status>" when it is not 200. */
    private static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                // Non-200 answers become text, so callers test for a leading "HTTP" instead of
                // handling exceptions.
                return "HTTP " + connection.getResponseCode();
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure, such as a refused connection, also yields text starting with "HTTP",
            // followed by the exception.
            return "HTTP " + e;
        }
    }

    /** A small picture file, as a gallery would hand it over. */
    private static Uri image() throws Exception {
        // A new temporary file on every call, so each pick hands over a fresh picture.
        File file = File.createTempFile("picture", ".png");
        // A new 40 by 30 RGB image is all black, which is enough for a valid PNG.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /**
     * Matches the document-open intent by action, both categories and image MIME type, so the
     * registered picker resolves it.
     */
    private static IntentFilter filter(String action) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        // Implicit intents only resolve to activities whose filters declare the default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // addDataType can throw on a malformed MIME type, which is why the method declares throws.
        filter.addDataType("image/*");
        return filter;
    }

    /**
     * Depth-first search in child order: returns the view itself if it matches, otherwise the
     * first matching descendant, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop runs zero times for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
