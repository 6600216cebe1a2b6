/*
 * Receives the player notes, keyed by Integer, when preferences arrive.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import java.util.LinkedHashMap;

public interface PreferencesCallback extends Callback {

    void onNotesUpdated(LinkedHashMap<Integer, String> playerNotes);

}
