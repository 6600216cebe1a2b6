/*
 * Lets the user choose one of the server's stock avatars. A portrait or landscape view controller
 * is chosen by orientation, initialized, and given avatar data once the game service connects; a
 * successful upload shows a toast and closes the screen.
 */
package com.melsaro.mobilepoker.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.model.AvatarImage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.controllers.LandscapePickServerAvatarViewController;
import com.melsaro.mobilepoker.ui.controllers.PickServerAvatarViewController;
import com.melsaro.mobilepoker.ui.controllers.PortraitPickServerAvatarViewController;
import com.melsaro.mobilepoker.ui.pick_avatar.ServerAvatarCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class PickServerAvatarActivity extends StockActivity implements ServerAvatarCallback {

	/**
	 * Starts as the Null controller, so init and updateData always have a target even before
	 * createControllers replaces it.
	 */
	PickServerAvatarViewController pickServerAvatarViewController = new PickServerAvatarViewController.Null();

	public static Intent createStartIntent(Activity activity) {
		return new Intent(activity, PickServerAvatarActivity.class);
	}

	@Override
	protected ThemeType getThemeType() {
		return ThemeType.THEME_WITH_ACTION_BAR;
	}

	@Override
	protected int getLayout(ScreenOrientation screenOrientation) {
		return R.layout.activity_pick_server_avatar;
	}

	@Override
	public void createControllers(ScreenOrientation screenOrientation, SettingsData data) {
		super.createControllers(screenOrientation, data);
		// Any portrait orientation gets the portrait controller; every other orientation gets the
		// landscape one.
		if (screenOrientation.isAnyPortrait()) {
			pickServerAvatarViewController = new PortraitPickServerAvatarViewController();
		} else {
			pickServerAvatarViewController = new LandscapePickServerAvatarViewController();
		}
	}

	@Override
	public void initControllers(ScreenOrientation screenOrientation, PokerData data) {
		super.initControllers(screenOrientation, data);
		pickServerAvatarViewController.init(this);
	}

	@Override
	protected void onGameServiceConnected(PokerData data) {
		super.onGameServiceConnected(data);
		// The server setting caps how many avatars AvatarImage.getData returns for display.
		getAvatarsToDisplay(data.getSettings().getNumberOfServerAvatars());
	}

	private void getAvatarsToDisplay(int maxNumOfAvatars) {
		List<AvatarImage> avatarIds = AvatarImage.getData(maxNumOfAvatars);
		pickServerAvatarViewController.updateData(avatarIds);
	}

	@Override
	protected String getPokerTitle() {
		return getString(R.string.pick_avatar);
	}

	@Override
	public void onAvatarUploaded(AvatarUploadData avatarUploadData) {
		// Confirms the change with a short toast, then finishes to return to the previous screen.
		Toast.makeText(this, getString(R.string.successfully_changed_avatar), Toast.LENGTH_SHORT).show();
		finish();
	}
}
