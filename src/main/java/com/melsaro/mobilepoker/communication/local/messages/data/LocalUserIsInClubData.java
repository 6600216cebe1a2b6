/*
 * Carries a single club-membership flag, set once in the constructor and read through getIsInClub
 * rather than an is-prefixed getter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserIsInClubData extends BaseObject implements Serializable {

    private boolean isInClub;

    public LocalUserIsInClubData(boolean isInClub) {
        this.isInClub = isInClub;
    }

    public boolean getIsInClub() {
        return isInClub;
    }

}
