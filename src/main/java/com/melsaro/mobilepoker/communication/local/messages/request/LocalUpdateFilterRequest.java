/*
 * Builds a filter-update local message step by step. Create starts each message with an empty
 * LocalUpdateFilterData payload, and each setter then fetches that payload through getData, casts
 * it and writes one field. The setters change the payload object the message already holds instead
 * of building a new one, so they act on the instance that create returned. Fields that are never
 * set keep whatever defaults LocalUpdateFilterData gives them.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

public class LocalUpdateFilterRequest extends LocalMessageRequest {

    /**
     * Returns the base type, so a caller has to cast the result to LocalUpdateFilterRequest before
     * it can use the setters below.
     */
    public static LocalMessageRequest create() {
        return new LocalUpdateFilterRequest(ResponseType.LOCAL_UPDATE_FILTER_MESSAGE);
    }

    public void setLimit(int limit) {
        // The cast relies on the constructor having stored a LocalUpdateFilterData, which holds
        // because the constructor is private and always builds that payload.
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setLimit(limit);
    }

    public void setStake(int stake) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setStake(stake);
    }

    public void setHideFull(boolean hideFull) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setHideFull(hideFull);
    }

    public void setHideEmpty(boolean hideEmpty) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setHideEmpty(hideEmpty);
    }

    public void setShowPrivate(boolean showPrivate) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setShowPrivate(showPrivate);
    }

    public void setSpeed(int speed) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setSpeed(speed);
    }

    public void setVariant(int variant) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setVariant(variant);
    }

    public void setTableType(TableType tableType) {
        LocalUpdateFilterData data = (LocalUpdateFilterData) getData();
        data.setTableType(tableType);
    }

    /**
     * Each instance gets its own fresh payload, so two filter messages never share settings.
     */
    private LocalUpdateFilterRequest(ResponseType responseType) {
        super(responseType, new LocalUpdateFilterData());
    }
}
