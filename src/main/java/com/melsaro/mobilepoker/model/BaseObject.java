/*
 * Gives every subclass a toJson method that serializes the object itself through JsonUtil.
 */
package com.melsaro.mobilepoker.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.util.JsonUtil;

public class BaseObject {

    public String toJson() throws JsonProcessingException {
        return JsonUtil.toJson(this);
    }
}
