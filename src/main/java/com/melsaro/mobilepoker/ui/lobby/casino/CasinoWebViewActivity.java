/*
 * Web view screen that opens a casino page once an auth token has been fetched. The casino info
 * comes from the start intent. After the game service connects, and while no page is loaded, a
 * token is requested for the casino's product. onAuthToken writes the token and operator id into
 * the info, builds the landing URL from it and loads that page. Going back sends a request that
 * invalidates the token.
 */
package com.melsaro.mobilepoker.ui.lobby.casino;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoInvalidateAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

public class CasinoWebViewActivity extends WebViewActivity implements CasinoCallback {

    public static final String CASINO_INFO = "casino_info";
    private CasinoInfoData casinoInfoData = null;

    public static Intent createStartIntent(Context context, CasinoInfoData casinoInfoData) {
        Intent intent = new Intent(context, CasinoWebViewActivity.class);
        intent.putExtra(CASINO_INFO, casinoInfoData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before onGameServiceConnected and onAuthToken, because both use it without
        // a null check.
        casinoInfoData = (CasinoInfoData) getIntent().getSerializableExtra(CASINO_INFO);
    }

    @Override
    protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initViews(screenOrientation, savedInstanceState);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Supplies a blank 100 by 100 ARGB bitmap as the poster for videos that have none.
                return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }
        });
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Once a page is loaded, a reconnect to the service does not request another token.
        if (!alreadyLoaded) {
            String product = casinoInfoData.getCasinoInfoParametersData().getProduct();
            MessageHandlerProvider.getMessageHandler().sendMessage(
                    CasinoAuthTokenRequest.create(product));
        }
    }

    /**
     * Changes the same CasinoInfoData read from the intent, so the URL is built from the token and
     * operator id set just above.
     */
    @Override
    public void onAuthToken(CasinoData casinoData) {
        casinoInfoData.getCasinoInfoParametersData().setToken(casinoData.getAuthToken());
        casinoInfoData.getCasinoInfoParametersData().setOperatorId(casinoData.getOperatorId());

        loadWebView(createUrl(casinoInfoData));
    }

    /**
     * Joins the landing URL, a question mark and the parameter pieces in a fixed order: token,
     * operator, product, buy-in, username. Any separators between them come from the ForUrl
     * getters themselves.
     */
    private String createUrl(CasinoInfoData casinoInfoData) {
        return casinoInfoData.getLandingUrl() + "?" +
                casinoInfoData.getCasinoInfoParametersData().getTokenForUrl() +
                casinoInfoData.getCasinoInfoParametersData().getOperatorIdForUrl() +
                casinoInfoData.getCasinoInfoParametersData().getProductForUrl() +
                casinoInfoData.getCasinoInfoParametersData().getBuyInAmountForUrl() +
                casinoInfoData.getCasinoInfoParametersData().getUsernameForUrl();
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.casino);
    }

    @Override
    protected void onGoingBack() {
        MessageHandlerProvider.getMessageHandler().sendMessage(
                CasinoInvalidateAuthTokenRequest.create());
    }
}
