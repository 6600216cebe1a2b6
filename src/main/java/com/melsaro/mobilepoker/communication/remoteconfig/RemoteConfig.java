/*
 * Supplies server connection settings from Firebase Remote Config, backed by bundled defaults. The
 * constructor starts an asynchronous chain: reset, apply the local_config defaults, check they
 * define the config key, parse them into both caches, then fetch and activate remote values and
 * parse those into the remote cache. Every successful parse pushes the config sections and version
 * logs to the message handler. Getters hand ServerConfigRemoteController the remote cache when it
 * validates, else the local one. Both caches start null, so getters must not run before the
 * defaults pass has parsed.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.util.JsonUtil;

public class RemoteConfig {

    /**
     * Remote Config key whose JSON string holds the main config; validateLocalData requires the
     * bundled defaults to define it.
     */
    private static final String REMOTE_CONFIG_PARAM_NAME = "remoteConfig_release";
    private static final String VERSION_LOGS_PARAM_NAME = "versionUpdateLogs";
    /**
     * Passed to FirebaseRemoteConfig.fetch, whose long argument is the minimum age in seconds of
     * cached values before a network fetch is made.
     */
    private static final long FETCH_TIMEOUT_SECONDS = 60;

    private final FirebaseRemoteConfig remoteConfig;
    private final ServerConfigRemoteController serverConfigRemoteController;
    private final RemoteConfigFetchListener fetchListener;

    /**
     * Last successfully parsed config, local or remote; it may be incomplete, so reads check it
     * with isConfigValid before use.
     */
    private RemoteConfigResponse remoteConfigResponseCache;
    /**
     * Parsed bundled defaults, set only on the local pass and used as the fallback; being non-null
     * also enables the public fetchFromRemote.
     */
    private RemoteConfigResponse localConfigResponseCache;
    private VersionLogsData remoteVersionLogsResponseCache;

    public RemoteConfig(RemoteConfigFetchListener fetchListener) {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.fetchListener = fetchListener;
        this.serverConfigRemoteController = new ServerConfigRemoteController();
        createLocalConfig(true);
    }

    private void createLocalConfig(boolean withFirstFetch) {
        // Reset clears activated and default values so the defaults start fresh; each step runs
        // only in its predecessor's success listener, so on any failure nothing further happens
        // and no cache is filled.
        FirebaseRemoteConfig.getInstance()
                .reset()
                .addOnSuccessListener(aVoid -> FirebaseRemoteConfig.getInstance()
                        .setDefaultsAsync(R.xml.local_config)
                        .addOnSuccessListener(aVoid1 -> {
                            validateLocalData();
                            updateLocalCache(true);
                            // Only the constructor passes true; the reload path in
                            // updateLocalCache passes false.
                            if (withFirstFetch) {
                                fetchFromRemote(true);
                            }
                        }));
    }

    public void fetchFromRemote() {
        fetchFromRemote(false);
    }

    private void fetchFromRemote(boolean afterInit) {
        // afterInit lets the first fetch run from the init chain; the public overload does nothing
        // until the defaults have been parsed into localConfigResponseCache.
        if (afterInit || localConfigResponseCache != null) {
            remoteConfig.fetch(FETCH_TIMEOUT_SECONDS).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    remoteConfig.activate().addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            updateLocalCache(false);
                        }
                        // Notified after any completed fetch whether or not activation succeeded,
                        // so the listener cannot tell from this call whether values changed.
                        fetchListener.onFetchComplete();
                    });
                } else {
                    fetchListener.onFetchComplete();
                }
            });

        }
    }

    /**
     * Sends the deposit, withdraw, skin settings, app update and themes sections of the chosen
     * cache, plus the last parsed version logs, which may be null, to the message handler.
     */
    private void dispatchCacheToMessageHandler() {
        RemoteConfigResponse cacheResponse = getRemoteConfigFromCache();
        MessageHandlerProvider.getMessageHandler().handleMessage(cacheResponse.getData().getDeposit(), ResponseType.DEPOSIT_GATEWAYS);
        MessageHandlerProvider.getMessageHandler().handleMessage(cacheResponse.getData().getWithdraw(), ResponseType.WITHDRAW_GATEWAYS);
        MessageHandlerProvider.getMessageHandler().handleMessage(cacheResponse.getData().getSkinSettings(), ResponseType.SKIN_SETTINGS);
        MessageHandlerProvider.getMessageHandler().handleMessage(cacheResponse.getData().getAppUpdate(), ResponseType.APP_UPDATE);
        MessageHandlerProvider.getMessageHandler().handleMessage(cacheResponse.getData().getThemes(), ResponseType.THEMES);
        MessageHandlerProvider.getMessageHandler().handleMessage(remoteVersionLogsResponseCache, ResponseType.VERSION_LOGS);
    }

    private RemoteConfigResponse getRemoteConfigFromCache() {
        // Example: a remote parse with skin name set, empty server URI and port 443 fails
        // isConfigValid, so every getter falls back to the local defaults.
        return isConfigValid(remoteConfigResponseCache) ? remoteConfigResponseCache : localConfigResponseCache;
    }

    private boolean isConfigValid(RemoteConfigResponse remoteConfigResponseCache) {
        if (remoteConfigResponseCache.getData() == null
                || remoteConfigResponseCache.getData().getServerConfig() == null
                || remoteConfigResponseCache.getData().getServerConfig().getData() == null) {
            return false;
        }
        String skinName = remoteConfigResponseCache.getData().getServerConfig().getData().getSkinName();
        String serverURI = remoteConfigResponseCache.getData().getServerConfig().getData().getServerURI();
        int serverPort = remoteConfigResponseCache.getData().getServerConfig().getData().getServerPort();
        return !TextUtils.isEmpty(skinName) && !TextUtils.isEmpty(serverURI) && serverPort != 0;
    }

    private void updateLocalCache(boolean isLocal) {
        // Reads the currently active value, so after the defaults pass this is local_config and
        // after a successful activate it is the remote JSON; the cast relies on JsonUtil returning
        // this concrete subtype.
        RemoteConfigResponse configResponse = (RemoteConfigResponse) JsonUtil.fromJson(remoteConfig.getString(REMOTE_CONFIG_PARAM_NAME), MessageResponse.class);

        String versionLogsJson = remoteConfig.getString(VERSION_LOGS_PARAM_NAME);
        // An empty version-logs string leaves the cache null instead of being parsed.
        VersionLogsData versionLogsData = !TextUtils.isEmpty(versionLogsJson)
                ? (VersionLogsData) JsonUtil.fromJson(versionLogsJson, MessageResponse.class)
                : null;

        if (configResponse == null) {
            // Unparsable config: reload the bundled defaults without fetching again
            createLocalConfig(false);
        } else {
            // Overwritten on both passes, so after the local pass it holds the defaults until a
            // remote activate succeeds.
            remoteConfigResponseCache = configResponse;
            remoteVersionLogsResponseCache = versionLogsData;

            if (isLocal) {
                localConfigResponseCache = configResponse;
            }

            dispatchCacheToMessageHandler();
        }
    }

    private void validateLocalData() {
        // Runs in the setDefaultsAsync success listener; throwing here stops the chain before
        // either cache is filled or any fetch starts.
        if (TextUtils.isEmpty(FirebaseRemoteConfig.getInstance().getString(REMOTE_CONFIG_PARAM_NAME))) {
            throw new IllegalStateException("Must add data in local_config!");
        }
    }

    public String getServerUri() {
        return serverConfigRemoteController.getServerUri(getRemoteConfigFromCache());
    }

    public int getServerPort() {
        return serverConfigRemoteController.getServerPort(getRemoteConfigFromCache());
    }

    public long getServerPingInterval() {
        return serverConfigRemoteController.getServerPingInterval(getRemoteConfigFromCache());
    }

    public String getServerHttp() {
        return serverConfigRemoteController.getServerHttp(getRemoteConfigFromCache());
    }

    public String getThemesAssetsServer() {
        return serverConfigRemoteController.getThemesAssetsServer(getRemoteConfigFromCache());
    }

    public String getCasinoAssetsServer() {
        return serverConfigRemoteController.getCasinoAssetsServer(getRemoteConfigFromCache());
    }

    public int getPlatformVersion() {
        return serverConfigRemoteController.getPlatformVersion(getRemoteConfigFromCache());
    }

    public String getSkinName() {
        return serverConfigRemoteController.getSkinName(getRemoteConfigFromCache());
    }

}
