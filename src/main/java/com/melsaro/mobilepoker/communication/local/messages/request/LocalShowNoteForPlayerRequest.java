/*
 * Packs a note text and a user id into a LocalShowNoteForPlayerData payload and sends them as a
 * local message of kind LOCAL_SHOW_NOTE_FOR_PLAYER_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalShowNoteForPlayerRequest extends LocalMessageRequest {

    private LocalShowNoteForPlayerRequest(ResponseType responseType, String toolTipData, int userId) {
        super(responseType, new LocalShowNoteForPlayerData(toolTipData, userId));
    }

    /**
     * Returns the wider BaseObject type, so a caller who needs LocalMessageRequest members must
     * cast the result.
     */
    public static BaseObject create(String toolTipData, int userId) {
        return new LocalShowNoteForPlayerRequest(ResponseType.LOCAL_SHOW_NOTE_FOR_PLAYER_MESSAGE, toolTipData, userId);
    }


}
