/*
 * Holds one ObjectMapper that is configured once when the class loads; every caller shares it, so
 * reconfiguring it would change reading and writing for all of them.
 */
package com.melsaro.mobilepoker.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * The one Jackson mapper of the app; keys a class does not know are skipped, not failed on, and a
 * class with no properties (some local message data) is written as an empty object for the log.
 */
public class JsonObjectMapper {

    /**
     * A Jackson ObjectMapper can be shared across threads once it is configured, so this single
     * instance serves every caller.
     */
    private static final ObjectMapper INSTANCE =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public static ObjectMapper getInstance() {
        return INSTANCE;
    }
}
