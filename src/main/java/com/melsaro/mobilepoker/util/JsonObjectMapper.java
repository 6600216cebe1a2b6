package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one Jackson mapper of the app; keys a class does not know are skipped, not failed on.
 */
public class JsonObjectMapper {

    private static final ObjectMapper INSTANCE =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getInstance() {
        return INSTANCE;
    }
}
