/*
 * Maps the numeric image type codes used by upload requests to enum constants. UploadImageService
 * tags its first image as IDENTIFICATION and its second as OTHER.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import java.util.HashMap;
import java.util.Map;

public enum VerifyImageType {
    IDENTIFICATION(1),
    ADDRESS_VERIFICATION(2),
    OTHER(3);

    private final int value;
    private static final Map<Integer, VerifyImageType> byValue = new HashMap<>();

    static {
        for (VerifyImageType type : VerifyImageType.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    VerifyImageType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 1, 2 or 3.
     */
    public static VerifyImageType getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
