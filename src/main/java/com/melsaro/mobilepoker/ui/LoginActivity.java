/*
 * Runs the sign-in screen. It fills the form from saved preferences, validates the input and sends
 * a local login request, then reacts to callbacks that either open the lobby and store the
 * credentials or make the form usable again. When the game service connects, it applies server
 * settings to show or hide links and banners, asks whether the user is already logged in, and then
 * either starts an app update flow or sets up biometric or remember-me login. The login button's
 * enabled state acts as the in-flight flag: it is disabled while a request is outstanding and
 * re-enabled on each failure path. Update callbacks drive a version dialog and a progress dialog,
 * which are shown and later cancelled through fixed fragment tags.
 */
package com.melsaro.mobilepoker.ui;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.biometric.PokerBiometricCallback;
import com.melsaro.mobilepoker.biometric.PokerBiometricManager;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.CheckIfUserIsLoggedInRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.installers.InstallerCallback;
import com.melsaro.mobilepoker.installers.InstallerPhase;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.login.LanguageViewController;
import com.melsaro.mobilepoker.ui.login.LoginSharedPreferences;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInCallback;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LoginActivity extends StockActivity implements AppIsReadyCallback, ReinstallCallback,
		ActivityCompat.OnRequestPermissionsResultCallback, LoginFailedCallback, CheckIfUserIsLoggedInCallback,
		PokerBiometricCallback, AlertDialogFragment.AlertDialogCallback, InstallerCallback {

	private static final String TAG = LoginActivity.class.getSimpleName();
	/**
	 * Fragment tags used with getSupportFragmentManager; the progress tag is how the install
	 * callbacks find the progress dialog again to cancel it.
	 */
	private static final String VERSION_DIALOG_TAG = TAG + "_version";
	private static final String PROGRESS_DIALOG_TAG = TAG + "_progress";

	/**
	 * Created only in onGameServiceConnected when a newer app version is reported, so it stays
	 * null otherwise; onStop and onPositiveButtonClick check for that.
	 */
	private AppUpdateManager appUpdateManager;
	private final LanguageViewController languageViewController = new LanguageViewController();
	private final LoginSharedPreferences loginSharedPreferences = new LoginSharedPreferences();
	private final PokerBiometricManager pokerBiometricManager = new PokerBiometricManager();
	/**
	 * True only after initBiometrics ran with successiveLogin set on a device that supports
	 * biometrics; it decides whether onAppReady stores the password without remember me, and
	 * whether a restored connection retries biometric login.
	 */
	private boolean biometricsSupported = false;
	private AppCompatButton login;
	private AppCompatEditText userName;
	private AppCompatEditText password;
	private CheckBox rememberMe;
	/**
	 * Holds the most recently created progress dialog for onInstallProgress updates, while
	 * cancelling goes through PROGRESS_DIALOG_TAG.
	 */
	private AlertDialogFragment progressDialog;
	//
	// Activity life cycle
	//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		disableLoginCheck();
		super.onCreate(savedInstanceState);

		// Hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Lets the display turn off normally while the login form is shown.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void setBackground(ScreenOrientation screenOrientation) {
		Drawable drawable = getResources().getDrawable(R.drawable.sign_up_bg);
		findViewById(android.R.id.content).setBackground(drawable);
	}

	@Override
	protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
		super.initViews(screenOrientation, savedInstanceState);

		userName = (AppCompatEditText) findViewById(R.id.input_user_name);
		password = (AppCompatEditText) findViewById(R.id.input_password);
		// Prefills the last saved user name, and the next line moves the cursor to its end.
		userName.setText(loginSharedPreferences.getUserName(this));
		userName.setSelection(userName.getText().length());
		// The keyboard's done action submits like the button; any other action returns false so
		// default editor handling goes on.
		password.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				login(false);
				return true;
			}
			return false;
		});

		login = (AppCompatButton) findViewById(R.id.btn_login);
		login.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_sign_in));
		// false selects a normal login with the typed password rather than the stored one.
		login.setOnClickListener(view -> login(false));

		rememberMe = (CheckBox) findViewById(R.id.remember_me);
		TextView terms = findViewById(R.id.terms_and_conditions_link);
		// Needed so the HTML anchor set later in handleTermsAndConditions is clickable.
		terms.setMovementMethod(LinkMovementMethod.getInstance());

		TextView appVersion = findViewById(R.id.loginAppVersion);
		appVersion.setText("2.0.15.26");
	}

	@Override
	public void initControllers(ScreenOrientation screenOrientation, PokerData data) {
		super.initControllers(screenOrientation, data);
		// The language controller binds to the root content view and starts from the server's
		// default language.
		languageViewController.init(findViewById(android.R.id.content), this, data.getSettings().getDefaultLanguage());

		pokerBiometricManager.init(this, this);
	}


	@Override
	protected int getLayout(ScreenOrientation screenOrientation) {
		return R.layout.login_activity;
	}

	@Override
	public void error(ErrorType errorType, String errorMessage) {
		super.error(errorType, errorMessage);
		// A lost connection while a login is in flight (button disabled) is treated as a failed
		// login, so the form becomes usable again.
		if (errorType == ErrorType.CONNECTION_LOST_UI) {
			if (!login.isEnabled()) {
				loginFailed();
			}
		} else if (errorType == ErrorType.CONNECTION_RETRIEVED_UI) {
			// When the connection returns, biometric login is retried only if it had been enabled
			// earlier.
			if (biometricsSupported) {
				initBiometrics(true /*successiveLogin*/);
			}
		}
	}

	//
	// Callback methods
	//

	@Override
	public void onAppReady() {
		// The user name is always stored. The password is stored only if remember me is checked,
		// or if one was typed while biometric login is active, so a later biometric login can
		// reuse it. Finishing removes this screen from the back stack.
		loginSharedPreferences.setUserName(this, userName.getText().toString());
		// store password for biometric login or if remember me is checked
		if (rememberMe.isChecked() || (!TextUtils.isEmpty(password.getText()) && biometricsSupported)) {
			loginSharedPreferences.setPassword(this, password.getText().toString());
		}
		LobbyActivity.startActivity(this);
		finish();
	}

	@Override
	public void onReinstall(String apkDownloadLink, boolean isForce) {
		startUpdateFlow(apkDownloadLink, isForce);
	}

	@Override
	public void onLoginFailed(int errorCode, String message) {
		loginFailed();
	}

	@Override
	public void onCheckIfUserIsLoggedInResponse(PokerConnectionImpl.LoginStatus status) {
		// LOGGED_IN skips the form, and LOGGED_OUT restores it. IN_PROGRESS shows the
		// authenticating dialog and cancels any biometric prompt so a second login is not started.
		if (status == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_LOGGED_IN) {
			onAppReady();
		} else if (status == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_LOGGED_OUT) {
			loginFailed();
		} else if (status == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_IN_PROGRESS) {
			AlertDialogFragment.createIndeterminate(this, getResources().getString(R.string.authenticating), AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
			pokerBiometricManager.cancel();
		}
	}

	/**
	 * Shared failure path: it re-enables the button that login() uses as its guard and closes the
	 * authenticating dialog.
	 */
	private void loginFailed() {
		login.setEnabled(true);
		AlertDialogFragment.cancelIndeterminate(this, AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
	}

	/**
	 * For a forced update the login button is repurposed. Clicking it shows the install dialog if
	 * the package is already downloaded, otherwise it reruns this flow. The version dialog gets
	 * the URL as its tag.
	 */
	private void startUpdateFlow(String downloadUrl, boolean isForce) {
		if (isForce) {
			login.setOnClickListener(view -> {
				if (appUpdateManager.isAppDownloaded(this)) {
					showInstallDialog(true);
				} else {
					startUpdateFlow(downloadUrl, true);
				}
			});
		}
		if (!appUpdateManager.resumeInstall(this, downloadUrl)) {
			// Show the version dialog unless an install was resumed
			createVersionDialog(downloadUrl, isForce).show(getSupportFragmentManager(), VERSION_DIALOG_TAG);
		}
	}

	@Override
	public void onGameServiceConnected(PokerData data) {
		super.onGameServiceConnected(data);
		handleRegistrationSuccessful(data.getSettings().isEmailMustBeVerified());
		handleTermsAndConditions(data.getSettings().shouldShowTermsAndConditions(), data.getSettings().getTermsAndConditionsLink());
		handleBetaBanner(data.getSettings().isVersionBeta());
		handleForgotPassword(data.getSettings().shouldShowForgotPassword());
		handleSignUp(data.getSettings().shouldShowSignUp());
		// The answer arrives in onCheckIfUserIsLoggedInResponse, which may skip the form or show
		// the authenticating dialog.
		MessageHandlerProvider.getLocalMessageHandler().sendMessage(CheckIfUserIsLoggedInRequest.create());

		// For example, a reported version of 2001527 takes the update path and skips biometric and
		// remember-me setup, while 2001526 or lower goes straight to initBiometrics.
		if (data.getAppUpdateData().getAppVersion() > 2001526) {
			appUpdateManager = new AppUpdateManager(this, (InstallerCallback) this, data.getAppUpdateData().isForce());
			// Leftover update state is cleaned before the flow starts or resumes.
			appUpdateManager.cleanUp(this);
			startUpdateFlow(data.getAppUpdateData().getUrl(), data.getAppUpdateData().isForce());
		} else {
			// The server's useBiometrics setting becomes successiveLogin, which switches between
			// the biometric path and the remember-me path.
			initBiometrics(data.getSettings().useBiometrics());
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (appUpdateManager != null) {
			appUpdateManager.onStop(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (pokerBiometricManager != null) {
			pokerBiometricManager.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back on this screen sends a kill-app request before the default back handling.
		MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalKillAppRequest.create());
		super.onBackPressed();
	}

	//
	// Utility methods
	//

	@Override
	protected ThemeType getThemeType() {
		return ThemeType.THEME_NO_ACTION_BAR;
	}

	@Override
	protected boolean shouldEnableImmersiveMode() {
		return false;
	}

	/**
	 * On the biometric path, the prompt appears only when no login is in flight and both a user
	 * name and a password are saved. Otherwise the saved password is filled in and remember me is
	 * shown, checked when a password was restored; unchecking it clears the stored password at
	 * once. For example, useBiometrics false with a saved password gives a filled field and a
	 * checked box.
	 */
	private void initBiometrics(boolean successiveLogin) {
		String savedUserName = loginSharedPreferences.getUserName(this);
		String savedPassword = loginSharedPreferences.getPassword(this);
		boolean biometricsPresent = pokerBiometricManager.isSupported(this);
		biometricsSupported = successiveLogin && biometricsPresent;
		if (biometricsPresent && successiveLogin) {
			if (login.isEnabled() && !TextUtils.isEmpty(savedUserName) && !TextUtils.isEmpty(savedPassword)) {
				pokerBiometricManager.login(this);
			}
		} else {
			password.setText(savedPassword);
			rememberMe.setVisibility(View.VISIBLE);
			rememberMe.setChecked(!TextUtils.isEmpty(password.getText()));
			rememberMe.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (!isChecked) {
					loginSharedPreferences.setPassword(LoginActivity.this, "");
				}
			});
		}
	}

	private void handleForgotPassword(boolean showForgotPassword) {
		TextView forgotPasswordTextView = findViewById(R.id.link_forgot_password);
		if (showForgotPassword) {
			forgotPasswordTextView.setVisibility(View.VISIBLE);
			forgotPasswordTextView.setOnClickListener(view -> changePassword());
		} else {
			forgotPasswordTextView.setVisibility(View.GONE);
		}
	}

	private void handleSignUp(boolean shouldShowSignUp) {
		TextView signUpTextView = findViewById(R.id.btn_sign_up);

		if (shouldShowSignUp) {
			signUpTextView.setVisibility(View.VISIBLE);
			signUpTextView.setOnClickListener(view ->
					MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.WEB_SIGN_UP)));
		} else {
			signUpTextView.setVisibility(View.GONE);
		}
	}

	private void handleBetaBanner(boolean shouldShowBetaBanner) {
		findViewById(R.id.betaVersionImageView).setVisibility(shouldShowBetaBanner ? View.VISIBLE : View.GONE);
	}

	private void handleTermsAndConditions(boolean shouldShowTermsAndConditions, String termsAndConditionsLink) {
		TextView termsAndConditions = findViewById(R.id.terms_and_conditions_link);
		if (!TextUtils.isEmpty(termsAndConditionsLink)) {
			// A non-empty server link is wrapped in an anchor; a null or empty link falls back to
			// the string resource.
			termsAndConditions.setText(Html.fromHtml("<a href='" + termsAndConditionsLink + "'>Terms &amp; Conditions</a>."));
		} else {
			termsAndConditions.setText(R.string.terms_and_conditions_link);
		}
		// The link and its label are shown or hidden together.
		termsAndConditions.setVisibility(shouldShowTermsAndConditions ? View.VISIBLE : View.GONE);
		findViewById(R.id.terms_and_conditions_label).setVisibility(shouldShowTermsAndConditions ? View.VISIBLE : View.GONE);
	}

	private void handleRegistrationSuccessful(boolean emailMustBeVerified) {
		// The extra is reset to false so the dialog is not shown again when the service reconnects
		// with the same intent.
		if (getIntent().getBooleanExtra("SHOW_SUCCESS_REGISTRATION", false)) {
			getIntent().putExtra("SHOW_SUCCESS_REGISTRATION", false);

			AlertDialogFactory.showDialog(this, "com.melsaro.mobilepoker.util.AlertDialogFactory.email_tag", getSupportFragmentManager(), emailMustBeVerified);
		}
	}


	/**
	 * limitedPermission true means a biometric login that sends the stored password instead of the
	 * field. The button is disabled first to block double submits. Each early exit re-enables it;
	 * after sending, it stays disabled until loginFailed runs or onAppReady leaves the screen.
	 */
	private void login(boolean limitedPermission) {
		if (login.isEnabled()) {
			login.setEnabled(false);
			AndroidUtil.hideSoftKeyboard(this);
			if (!AndroidUtil.isNetworkAvailable(this)) {
				AlertDialogFactory.showDialog(this, "com.melsaro.mobilepoker.util.AlertDialogFactory.no_network", getSupportFragmentManager());
				login.setEnabled(true);
			} else if (!validate(limitedPermission)) {
				login.setEnabled(true);
			} else {
				AlertDialogFragment.createIndeterminate(this, getResources().getString(R.string.authenticating), AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
				String name = userName.getText().toString();
				String pass = !limitedPermission ? password.getText().toString() : loginSharedPreferences.getPassword(this);
				// The login type is PASSWORD in both cases; only the password's source differs.
				MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLoginRequest.create(name, pass, LoginMessageData.LoginType.PASSWORD));
			}
		}
	}

	private void changePassword() {
		if (!AndroidUtil.isNetworkAvailable(this)) {
			AlertDialogFactory.showDialog(this, "com.melsaro.mobilepoker.util.AlertDialogFactory.no_network", getSupportFragmentManager());
		} else {
			startActivity(ForgotPasswordActivity.createForgotPasswordActivityIntent(this));
		}
	}

	/**
	 * Both checks always run, so both fields can show their errors at once; an empty password
	 * passes when limitedPermission is true.
	 */
	private boolean validate(boolean limitedPermission) {
		boolean valid = true;

		String name = userName.getText().toString();
		String pass = password.getText().toString();

		if (TextUtils.isEmpty(name)) {
			userName.setError(getResources().getString(R.string.invalid_user_name));
			valid = false;
		}

		if (TextUtils.isEmpty(pass) && !limitedPermission) {
			password.setError(getResources().getString(R.string.invalid_password));
			valid = false;
		}

		return valid;
	}

	@Override
	public void biometricsSuccessful() {
		// The typed password is cleared because the biometric login sends the stored one.
		password.setText("");
		login(true);
	}

	@Override
	public void biometricsCanceledByUser() {/*no-op*/}

	@Override
	public void biometricsError(String message) {/*no-op*/}

	private AlertDialogFragment createProgressDialog() {
		return new AlertDialogFragment.Builder()
				.setTitle(getResources().getString(R.string.app_downloading))
				.setIsProgressDialog(true)
				.setIsIndeterminate(false)
				.build();
	}

	/**
	 * Optional updates offer later (negative), download now (second positive) and download in
	 * background (positive). Forced updates cannot be cancelled and offer only the second positive
	 * button.
	 */
	private AlertDialogFragment createVersionDialog(String downloadUrl, boolean isForce) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
				.setMessage(getResources().getString(isForce ? R.string.version_dialog_message : R.string.version_dialog_message_optional))
				.setTitle(getResources().getString(R.string.version_title))
				.setCancelable(!isForce)
				.setTag(downloadUrl);
		if (!isForce) {
			builder.setNegativeBtnString(R.string.later);
			builder.setSecondPositiveBtnString(R.string.download_now);
			builder.setPositiveBtnString(R.string.download_app_background);
		} else {
			builder.setSecondPositiveBtnString(R.string.download_app);
		}
		return builder.build();
	}

	@Override
	public void onPositiveButtonClick(String downloadUrl) {
		if (appUpdateManager != null) {
			// Passes true and shows no progress dialog, unlike onSecondPositiveButtonClick, which
			// passes false and shows one.
			appUpdateManager.startInstall(this, downloadUrl, true);
		}
	}

	@Override
	public void onSecondPositiveButtonClick(String downloadUrl) {
		progressDialog = createProgressDialog();
		progressDialog.show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
		appUpdateManager.startInstall(this, downloadUrl, false);
	}

	@Override
	public void onInstallCanceled(String downloadUrl) {
		AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
	}

	@Override
	public void onInstallProgress(String downloadUrl, int value, InstallerPhase phase) {
		if (progressDialog != null) {
			progressDialog.updateProgress(value);
		}
	}

	@Override
	public void onInstallResume(String url, boolean isDownloaded) {
		// A progress dialog is shown only when the resumed install is still downloading.
		if (!isDownloaded) {
			progressDialog = createProgressDialog();
			progressDialog.show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
		}
	}

	@Override
	public void onInstallError(String downloadUrl, Exception e) {
		AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
		// After the progress dialog is dismissed, the error is recorded to Crashlytics.
		FirebaseCrashlytics.getInstance().recordException(e);
	}

	@Override
	public void onInstallFinished(String downloadUrl) {
		showInstallDialog(appUpdateManager.isForce());
	}

	@Override
	protected void showInstallDialog(boolean isForce) {
		// The progress dialog is dismissed before the base class shows the install dialog.
		AlertDialogFragment.cancel(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
		super.showInstallDialog(isForce);
	}
}
