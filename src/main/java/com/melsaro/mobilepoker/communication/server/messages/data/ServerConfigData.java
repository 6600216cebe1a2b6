/*
 * Carries server connection settings that Jackson deserializes from lowercase camel-case keys,
 * exposing them only through getters. It implements Serializable, so instances can go through Java
 * serialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ServerConfigData implements Serializable {

    /**
     * The URI, HTTP, themes and casino server strings default to empty, so a missing key yields an
     * empty string. skinName has no initializer and stays null when absent, and the int fields
     * stay 0.
     */
    @JsonProperty("serverURI")
    String serverURI = "";
    @JsonProperty("serverHttp")
    String serverHttp = "";
    @JsonProperty("serverPort")
    int serverPort;
    @JsonProperty("serverPingInterval")
    int serverPingInterval;
    @JsonProperty("platformVersion")
    int platformVersion;
    @JsonProperty("skinName")
    String skinName;
    @JsonProperty("themesServer")
    String themesServer = "";
    @JsonProperty("casinoServer")
    String casinoServer = "";

    public String getServerURI() {
        return serverURI;
    }

    public String getServerHttp() {
        return serverHttp;
    }

    public String getThemesServer() {
        return themesServer;
    }

    public String getCasinoServer() {
        return casinoServer;
    }

    public int getServerPort() {
        return serverPort;
    }

    public int getServerPingInterval() {
        return serverPingInterval;
    }

    public int getPlatformVersion() {
        return platformVersion;
    }

    public String getSkinName() {
        return skinName;
    }
}
