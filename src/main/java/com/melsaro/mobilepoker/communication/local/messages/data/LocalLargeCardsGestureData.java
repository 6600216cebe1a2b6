/*
 * Wraps one GestureEventType value, a type declared inside LocalLargeCardsGestureRequest, as a
 * serializable local payload set once by the constructor.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.communication.local.messages.request.LocalLargeCardsGestureRequest;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalLargeCardsGestureData extends BaseObject implements Serializable {

  /**
   * Typed by the request class, so this data class cannot compile without it.
   */
  private LocalLargeCardsGestureRequest.GestureEventType gestureEventType;

  public LocalLargeCardsGestureData(LocalLargeCardsGestureRequest.GestureEventType gestureEventType) {
    this.gestureEventType = gestureEventType;
  }

  public LocalLargeCardsGestureRequest.GestureEventType getGestureEventType() {
    return gestureEventType;
  }

}
