/*
 * Shows the app version and a what's-new link on a screen with an action bar. Tapping the link
 * sends a local navigation request for VERSION_CHANGELOG instead of opening a screen directly.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class AboutActivity extends StockActivity {

    /**
     * Creates a plain intent with no flags, so each start can add a new instance.
     */
    public static Intent createStartIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the stream control of sound should be always music
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.about_activity_layout;
    }

    @Override
    protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initViews(screenOrientation, savedInstanceState);
        // A fixed literal, so the screen shows this text whatever build is installed.
        final String versionNumber = "2.0.15.26";

        final TextView appVersionText = (TextView) findViewById(R.id.aboutAppVersion);
        appVersionText.setText(versionNumber);

        final View whaNewBtn = findViewById(R.id.whatsNewTextView);
        whaNewBtn.setOnClickListener(view -> {
            // Navigation goes through the local message handler, which picks the target screen
            // from the VERSION_CHANGELOG item type.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.VERSION_CHANGELOG));
        });
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.about);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }
}
