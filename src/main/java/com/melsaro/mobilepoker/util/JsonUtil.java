/*
 * Converts between JSON text and objects through the shared JsonObjectMapper instance.
 */
package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class JsonUtil {
    /**
     * Any failure returns null and records an IllegalStateException whose message is the raw JSON,
     * so callers must check for null.
     */
    public static <T> T fromJson(String json, Class<T> valueType) {
        try {
            return JsonObjectMapper.getInstance().readValue(json, valueType);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(json));
            return null;
        }
    }

    public static String toJson(Object object) throws JsonProcessingException {
        return JsonObjectMapper.getInstance().writeValueAsString(object);
    }
}
