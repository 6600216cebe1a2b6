/*
 * Wraps one enabled flag for the swipe-to-move setting as a serializable local payload, set only
 * by the constructor.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalSwipeToMoveData extends BaseObject implements Serializable {

    private boolean enabled;

    public LocalSwipeToMoveData(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
