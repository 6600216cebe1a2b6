/*
 * Holds the link and a force flag for the reinstall prompt; getInstance takes force from the
 * message's force-update field and exposes both values through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Asks for a new install; text is the download URL.
 */
public class ReinstallData implements Serializable {

    private String url;
    private boolean force;

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }

    public static ReinstallData getInstance(ServerMessageData data) {
        final ReinstallData instance = new ReinstallData();
        // Stored as given; nothing here checks that the text is a valid URL.
        instance.url = data.getText();
        instance.force = data.isForceUpdate();
        return instance;
    }
}
