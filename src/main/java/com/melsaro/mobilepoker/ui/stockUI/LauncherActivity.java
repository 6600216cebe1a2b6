/*
 * Entry screen that starts the GameService in the foreground, binds to it while visible and
 * forwards to the lobby or to login. Once bound, a logged-in user goes to LobbyActivity, and
 * otherwise, if currencies are already loaded, the user goes to LoginActivity. If neither is true,
 * nothing starts until onAppConnectedToSocket forwards to LoginActivity. Before forwarding,
 * startApp checks the installed themes against the server settings and resets or deletes invalid
 * ones. The no-network and server-error dialogs both end the app through a LocalKillAppRequest.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.FileManager;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.AppConnectedToSocketCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.io.File;

public class LauncherActivity extends FragmentActivity implements GameServiceConnection.GameServiceConnectionListener, AppConnectedToSocketCallback, ErrorCallback {

	/**
	 * Intent extra key, read from this activity's start intent and copied onto the intent for the
	 * next screen.
	 */
	public static final String SHOW_SUCCESS_REGISTRATION = "SHOW_SUCCESS_REGISTRATION";

	private ThemeManager themeManager;
	private GameServiceConnection gameServiceConnection;
	private AlertDialog networkDialog;

	public static Intent createStartIntent(Activity activity, boolean showSuccessRegistration) {
		Intent intent = new Intent(activity, LauncherActivity.class);
		// CLEAR_TASK is set together with NEW_TASK so that the existing task is cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		//add boolean extra
		intent.putExtra(SHOW_SUCCESS_REGISTRATION, showSuccessRegistration);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.launcher_activity);

		// getResources is overridden below, so this drawable is resolved through the ThemeManager.
		Drawable backgroundDrawable = getResources().getDrawable(R.drawable.sign_up_bg);
		findViewById(android.R.id.content).setBackground(backgroundDrawable);

		// The service is started and not just bound, so it keeps running after onStop unbinds from
		// it.
		ContextCompat.startForegroundService(this, new Intent(this, GameService.class));

		// The activity registers itself as the service callback and receives socket connect and
		// error events.
		gameServiceConnection = new GameServiceConnection(this);

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Binding here and unbinding in onStop keep the binding tied to the visible lifecycle,
		// which each start/stop pair needs.
		gameServiceConnection.startConnection(this, this);

		// The dialog is created after the bind request; onGameServiceConnected,
		// onAppConnectedToSocket or a NETWORK_AVAILABLE error can dismiss it later.
		if(!AndroidUtil.isNetworkAvailable(this)){
			createNoNetworkDialog(this).show();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		gameServiceConnection.stopConnection(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		gameServiceConnection = null;
	}

	@Override
	public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
		// The dialog is closed only if the network has come back by the time the service is bound.
		if ((AndroidUtil.isNetworkAvailable(this)) && networkDialog != null) {
			networkDialog.dismiss();
		}
		if (pokerConnection.isUserLoggedIn()) {
			startApp(LobbyActivity.class, pokerData.getSettings());
		} else if (!pokerData.getCurrencies().isEmpty()) {
			startApp(LoginActivity.class, pokerData.getSettings());  
		} 
	}
	
	@Override
	public void onGameServiceDisconnected() {

	}	

	@Override
	public void onAppConnectedToSocket(SettingsData settings) {
		if (networkDialog != null) {
			networkDialog.dismiss();
		}
		// A socket connection always leads to the login screen, whatever the stored login state.
		startApp(LoginActivity.class, settings);
	}

	private <T extends StockActivity> void startApp(Class<T> activityToStart, SettingsData settings) {
		getResources().initCache();
		String activeThemeId = getResources().getThemeId();
		// Each theme in the server settings is checked. For example, if the active theme is
		// disabled, the default theme is restored; if any theme's checksum fails, its folder is
		// deleted, and the default is restored first when it is the active one. An active theme
		// that is both disabled and corrupt is reset twice.
		for (PokerTheme theme : settings.getThemes()) {
			if (theme.getName().equals(activeThemeId) && !theme.isEnabled()) {
				getResources().resetToDefaultTheme();
			}
			if(!getResources().checkChecksum(theme.getName())){
				if(theme.getName().equals(activeThemeId)){
					getResources().resetToDefaultTheme();
				}
				FileManager fileManager = new FileManager(this);
				// The folder to delete is the themes folder name, a separator and the theme name,
				// relative to the FileManager base path.
				String deleteThemePath = PokerDownloadManger.FolderType.THEMES.getFolderName() + File.separator + theme.getName();
				fileManager.deleteFolder(fileManager.getBasePath() + deleteThemePath);
			}
		}
		Intent intent = StockActivity.getStartActivityIntent(this, activityToStart, settings.getDefaultLanguage(), settings.isBigChipTableEnabled());

		//add extra
		boolean showSuccessRegistration = getIntent().getBooleanExtra(SHOW_SUCCESS_REGISTRATION, false);
		intent.putExtra(SHOW_SUCCESS_REGISTRATION, showSuccessRegistration);

		startActivity(intent);
		// Finishing removes the launcher, so Back from the next screen does not return here.
		finish();
	}

	private AlertDialog createNoNetworkDialog(Context context) {
		// Kept in a field so that later callbacks can dismiss it; the server-error dialog is not
		// kept.
		networkDialog = new AlertDialog.Builder(context)
				.setMessage(context.getResources().getString(R.string.no_network_dialog_message))
				.setTitle(context.getResources().getString(R.string.no_network_title))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					dialog.dismiss();
					MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalKillAppRequest.create());
				}).setCancelable(false).create();
		return networkDialog;
	}

	@Override
	public void error(ErrorType errorType, String message) {
		// Only these two error types are handled; every other type is ignored here.
		if (errorType == ErrorType.NETWORK_AVAILABLE) {
			if (networkDialog != null) {
				networkDialog.dismiss();
			}
		} else if (errorType == ErrorType.SOCKET_EXCEPTION_UI) {
			createServerErrorDialog(this).show();
		}
	}

	private AlertDialog createServerErrorDialog(Context context) {
		return new AlertDialog.Builder(context)
				.setMessage(context.getResources().getString(R.string.server_error_dialog_message))
				.setTitle(context.getResources().getString(R.string.server_error_title))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					dialog.dismiss();
					MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalKillAppRequest.create());
				}).setCancelable(false).create();
	}

	@Override
	public ThemeManager getResources() {
		// The manager is fetched again on each call with the previous instance passed in, and is
		// built from the framework's configuration and display metrics.
		themeManager = ThemeManager.getThemeManager(this, super.getResources().getConfiguration(), super.getResources().getDisplayMetrics(), themeManager );
		return themeManager;
	}
}
