/*
 * Carries a SwipeDirection; the nested enum gives each direction a fixed integer code and a static
 * map to turn a code back into a direction.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocalTableSwipedData extends BaseObject implements Serializable {

  private SwipeDirection swipeDirection;

  public LocalTableSwipedData(SwipeDirection swipeDirection) {
    this.swipeDirection = swipeDirection;
  }

  public SwipeDirection getSwipeDirection() {
    return swipeDirection;
  }

  public enum SwipeDirection {
    LEFT(0), RIGHT(1), UP(2), DOWN(3);

    private static final Map<Integer, SwipeDirection> byValue;

    static {
      // Filled once at class initialization, with one key per constant.
      byValue = new HashMap<Integer, SwipeDirection>();
      for (SwipeDirection direction : SwipeDirection.class.getEnumConstants()) {
        byValue.put(direction.direction, direction);
      }
    }

    private final int direction;

    SwipeDirection(int direction) {
      this.direction = direction;
    }

    /**
     * Looks up the code, for example 2 gives UP; a code outside 0 to 3 returns null rather than
     * throwing.
     */
    public static SwipeDirection getByValue(int value) {
      return byValue.get(value);
    }

    public int getDirection() {
      return direction;
    }
  }
}
