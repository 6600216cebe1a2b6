/*
 * Passes the player notes from each member preferences message to every callback that iterate()
 * yields; no other preference field is forwarded.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

public class PreferencesController extends DefaultController<PreferencesCallback> {

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData preferencesData) {
        PreferencesCallback callback;
        while ((callback = iterate()) != null) {
            callback.onNotesUpdated(preferencesData.getPlayerNotes());
        }
    }
}
