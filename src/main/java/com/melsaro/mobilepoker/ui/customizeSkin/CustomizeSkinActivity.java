/*
 * One activity serves two layouts, chosen by a boolean intent extra that createStartIntent sets,
 * and each step checks that flag again through isChangeSkin. In customize mode the two fragments
 * are added only on first creation. In change mode the theme list is built once the game service
 * connects. A click then either applies an installed, up-to-date theme or starts ThemeInstaller,
 * and the InstallerCallback methods close the progress dialog and, on success, apply the theme.
 * Applying means saving the theme id through the ThemeManager that getResources returns, then
 * sending a lobby restart request.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLobbyRestartRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.installers.InstallerPhase;
import com.melsaro.mobilepoker.installers.ThemeInstaller;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the two skin screens of the lobby drawer: customize skin shows the preview and selection
 * fragments; change skin lists the enabled themes of the settings, installs the picked one with
 * ThemeInstaller if needed, saves it and restarts the lobby so every screen uses it.
 */
public class CustomizeSkinActivity extends StockActivity implements InstallerCallback {

    /**
     * Intent extra key; a missing extra reads as false, which selects the customize screen.
     */
    private static final String CHANGE_SKIN_EXTRA = "CHANGE_SKIN_EXTRA";
    /**
     * This tag ties the progress dialog shown in selectTheme to the update and cancel calls made
     * by the installer callbacks.
     */
    private static final String PROGRESS_DIALOG_TAG = "CustomizeSkinActivity_progress";

    /**
     * Created only in change mode when the service connects; it stays null otherwise, which onStop
     * checks for.
     */
    private ThemeInstaller themeInstaller;

    public static Intent createStartIntent(Context context, boolean changeSkin) {
        return new Intent(context, CustomizeSkinActivity.class).putExtra(CHANGE_SKIN_EXTRA, changeSkin);
    }

    private boolean isChangeSkin() {
        return getIntent().getBooleanExtra(CHANGE_SKIN_EXTRA, false);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return isChangeSkin() ? R.layout.change_skin_activity : R.layout.customize_skin_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    /**
     * After a recreation the fragment manager restores the fragments itself.
     */
    @Override
    protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initViews(screenOrientation, savedInstanceState);
        // Change mode uses the ListView and adds no fragments.
        if (!isChangeSkin() && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.customize_skin_preview_container, CustomizeSkinPreviewFragment.newInstance(), CustomizeSkinPreviewFragment.TAG)
                    .add(R.id.customize_skin_selection_container, CustomizeSkinSelectionFragment.newInstance(), CustomizeSkinSelectionFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The customize screen needs nothing from the service data.
        if (!isChangeSkin()) return;

        themeInstaller = new ThemeInstaller(this, getResources(), this);
        // themes and names are filled together, so a list position is also the index of its theme;
        // disabled themes are left out of both.
        List<PokerTheme> themes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (PokerTheme theme : pokerData.getSettings().getThemes()) {
            if (theme.isEnabled()) {
                themes.add(theme);
                names.add(theme.getDisplayName());
            }
        }
        ListView themeList = findViewById(R.id.theme_list);
        themeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The lambda captures themes, so clicks use the list as it was when the service connected.
        themeList.setOnItemClickListener((parent, view, position, id) -> selectTheme(themes.get(position)));
    }

    /**
     * A theme already installed in its current version is applied at once; otherwise it is
     * downloaded first, with a progress dialog.
     */
    private void selectTheme(PokerTheme theme) {
        ThemeManager themeManager = getResources();
        // Example: a theme that is installed but whose version makes shouldUpdateTheme return true
        // goes to the download branch.
        if (themeManager.isThemeInstalled(theme.getName()) && !themeManager.shouldUpdateTheme(theme.getName(), theme.getVersion())) {
            applyTheme(theme.getName());
        } else {
            new AlertDialogFragment.Builder()
                    .setTitle(theme.getDisplayName())
                    .setIsProgressDialog(true)
                    .build()
                    .showDialog(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
            // Progress, finish, cancel and error are reported back to this activity through
            // InstallerCallback.
            themeInstaller.startInstall(this, theme, false);
        }
    }

    private void applyTheme(String themeId) {
        getResources().saveThemeId(themeId);
        // Only the theme id is saved here; the restart itself is handled wherever the local
        // message handler delivers the request.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLobbyRestartRequest.create());
    }

    @Override
    public void onInstallProgress(String key, int value, InstallerPhase phase) {
        AlertDialogFragment dialog = AlertDialogFragment.findFragmentByTag(PROGRESS_DIALOG_TAG, getSupportFragmentManager());
        // With no dialog under the tag, the progress value is simply dropped.
        if (dialog != null) dialog.updateProgress(value);
    }

    @Override
    public void onInstallFinished(String key) {
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
        // Installer resources are released first; the installer's key is then used as the theme
        // id.
        themeInstaller.cleanUp(this);
        applyTheme(key);
    }

    @Override
    public void onInstallCanceled(String key) {
        // Only the dialog closes; the saved theme is left unchanged and no restart is sent.
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
    }

    @Override
    public void onInstallError(String key, Exception e) {
        // This behaves like a cancel: the dialog closes and the saved theme is kept.
        AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The installer is null in customize mode, where none is created.
        if (themeInstaller != null) themeInstaller.onStop(this);
    }
}
