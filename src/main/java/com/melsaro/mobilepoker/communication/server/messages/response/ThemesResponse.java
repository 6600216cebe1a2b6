/*
 * Receives the poker themes from the JSON key Themes. The list starts empty, so getData returns an
 * empty list rather than null when the key is missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class ThemesResponse extends BaseObject {

    @JsonProperty("Themes")
    private List<PokerTheme> data = new ArrayList<PokerTheme>();

    public List<PokerTheme> getData() {
        return data;
    }

    public void setData(List<PokerTheme> data) {
        this.data = data;
    }
}
