/*
 * Serializable type with no fields; instances carry no data beyond their type.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class GiftUnlockedData implements Serializable {
}
