/*
 * Reads single server settings from a parsed config response by walking to its nested server
 * config data; it keeps no state, so RemoteConfig passes in whichever cache it has chosen for each
 * call.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;

public class ServerConfigRemoteController {
    public String getServerUri(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getServerURI();
    }

    public int getServerPort(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getServerPort();
    }

    public long getServerPingInterval(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getServerPingInterval();
    }

    public String getServerHttp(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getServerHttp();
    }

    /**
     * Theme and casino asset hosts come from the themesServer and casinoServer fields of the same
     * nested data.
     */
    public String getThemesAssetsServer(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getThemesServer();
    }

    public String getCasinoAssetsServer(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getCasinoServer();
    }

    public int getPlatformVersion(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getPlatformVersion();
    }

    public String getSkinName(RemoteConfigResponse remoteConfige) {
        return getServerConfigData(remoteConfige).getSkinName();
    }

    /**
     * No null checks: callers must pass a response whose data, server config and inner data are
     * all present, otherwise this throws NullPointerException; RemoteConfig passes a cache that
     * passed isConfigValid or its local fallback.
     */
    private ServerConfigData getServerConfigData(RemoteConfigResponse remoteConfige) {
        return remoteConfige.getData().getServerConfig().getData();
    }

}
