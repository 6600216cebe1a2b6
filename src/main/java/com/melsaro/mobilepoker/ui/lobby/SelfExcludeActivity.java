/*
 * Screen for self exclusion that hosts a SelfExcludeViewController through the StockActivity
 * controller lifecycle. createControllers builds the controller and initControllers initialises it
 * with this activity. When the self-exclusion callback fires, the screen shows a confirmation
 * toast and sends a local logout request.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.controllers.SelfExcludeViewController;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class SelfExcludeActivity extends StockActivity implements SelfExclusionCallback {
    /**
     * The field is non-null from construction, and createControllers later replaces it with the
     * working controller.
     */
    SelfExcludeViewController selfExcludeViewController = new SelfExcludeViewController.Null();

    public static Intent createStartIntent(Context context){
        return new Intent(context, SelfExcludeActivity.class);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_self_exclude;
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation, SettingsData settingsData) {
        // The base class creates its own controllers first, before this screen adds its
        // controller.
        super.createControllers(screenOrientation, settingsData);
        selfExcludeViewController = new SelfExcludeViewController();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // The activity passes itself to the controller.
        selfExcludeViewController.init(this);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.self_exclude);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void onSelfExclude() {
        Toast.makeText(this, "You have been successfully self excluded.", Toast.LENGTH_SHORT).show();
        // Logout is requested right after the toast, through the local message handler rather than
        // the server handler.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLogoutRequest.create());
    }
}
