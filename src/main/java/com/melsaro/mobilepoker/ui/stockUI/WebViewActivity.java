/*
 * Base activity that hosts a single WebView, loads one URL into it and keeps its page history
 * across recreation. On a fresh start a subclass calls loadWebView. After recreation, the saved
 * WebView state is restored and marked as loaded, so that call is ignored. Back and the action bar
 * home button first step back through the page history and only leave the activity when there is
 * none. Load errors are logged and nothing more.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;

public abstract class WebViewActivity extends StockActivity {

    protected static final String TAG = "WebViewActivity";
    /**
     * Built from WebViewActivity.class rather than getClass(), so every subclass saves under the
     * same key, "WebViewActivity_web_view_state".
     */
    protected static final String WEB_VIEW_STATE = WebViewActivity.class.getSimpleName() + "_web_view_state";
    protected WebView webView;
    /**
     * Set by the first loadWebView call or by a state restore; once true, later load requests are
     * dropped.
     */
    protected boolean alreadyLoaded = false;

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webView must already be assigned by the time super.onCreate returns, since it is used
        // here without a null check.
        if(savedInstanceState != null) {
            webView.restoreState(savedInstanceState.getBundle(WEB_VIEW_STATE));
            // Marks the page as loaded so a later loadWebView does not replace the restored
            // history with a fresh load.
            alreadyLoaded = true;
        }
    }

    @Override
    protected void initViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initViews(screenOrientation, savedInstanceState);
        webView = (WebView) findViewById(R.id.webView);
        // A transparent background lets the activity's own background show through until the page
        // paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Keeps an HTTPS page from loading HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PokerWebViewClient());
    }

    protected void loadWebView(String url) {
        // Only the first call loads; a second call with a different URL is ignored.
        if (!alreadyLoaded) {
            alreadyLoaded = true;
            webView.loadUrl(url);
            // Logs the literal "null" for a null URL.
            Log.d(TAG, (url == null) ? "null" : url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the activity closes only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            // Runs after the default back handling, so subclasses get a hook once the activity is
            // finishing.
            onGoingBack();
        }
    }

    protected void onGoingBack() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        // The WebView state goes into its own bundle under WEB_VIEW_STATE, and onCreate reads it
        // back from the same key.
        webView.saveState(bundle);
        outState.putBundle(WEB_VIEW_STATE, bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button behaves exactly like Back, including stepping through web
        // history.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static nested class, so the client holds no reference to the activity.
     */
    private static class PokerWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // WebResourceError.getDescription exists only from API 23, so older versions log the
            // error object's string form instead.
            if(Build.VERSION.SDK_INT >= 23) {
                Log.d(TAG, error.getDescription().toString());
            } else {
                Log.d(TAG, error.toString());
            }
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // The same layout is used for every orientation.
        return R.layout.activity_webview;
    }

}
