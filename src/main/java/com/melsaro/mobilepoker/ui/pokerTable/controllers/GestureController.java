/*
 * Turns horizontal flings on the table image into left or right table-swipe requests. init feeds
 * the image's touch events into a GestureDetectorCompat. Its listener sends a request only when
 * swiping is enabled, the horizontal travel exceeds 100 pixels and the horizontal velocity exceeds
 * 100 in that direction. tableSwipeEnabled is shared by init, the setter and the listener. Static
 * helpers store the user's choice under "swipe_to_move" in the default shared preferences.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalTableSwipeRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class GestureController {

  /**
   * Minimum horizontal fling speed, in pixels per second.
   */
  private static final float VELOCITY_THRESHOLD = 100.0f;

  /**
   * Minimum horizontal travel in pixels between the down event and the fling's final event.
   */
  private static final float DISTANCE_THRESHOLD = 100.0f;

  private static final String TAG = "GestureController";

  private static final String SWIPE_TO_MOVE_PREF = "swipe_to_move";

  private boolean tableSwipeEnabled;

  public void init (StockActivity activity, boolean tableSwipeEnabled) {
    // Local, but it stays alive because the touch listener below captures it.
    final GestureDetectorCompat mDetector = new GestureDetectorCompat(activity, new TableSwipeGestureListener());
    activity.findViewById(R.id.tableImage).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch (View v, MotionEvent event) {
        return mDetector.onTouchEvent(event);
      }
    });
    this.tableSwipeEnabled = tableSwipeEnabled;
  }

  public void setTableSwipeEnabled (boolean tableSwipeEnabled) {
    this.tableSwipeEnabled = tableSwipeEnabled;
  }

  class TableSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown (MotionEvent event){
      return true;
    }

    @Override
    public boolean onFling (MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
      if (tableSwipeEnabled && isMoreThanMinimumDistance(event1, event2)) {
        Log.d(TAG, "onFling: " + velocityX);
        // For example, 250 sends RIGHT, -250 sends LEFT, and 80 sends nothing and falls through to
        // the superclass.
        if (velocityX > VELOCITY_THRESHOLD) {
          MessageHandlerProvider.getLocalMessageHandler()
              .sendMessage(LocalTableSwipeRequest.create(LocalTableSwipedData.SwipeDirection.RIGHT));
          return true;
        } else if (velocityX * -1 > VELOCITY_THRESHOLD) {
          MessageHandlerProvider.getLocalMessageHandler()
              .sendMessage(LocalTableSwipeRequest.create(LocalTableSwipedData.SwipeDirection.LEFT));
          return true;
        }
      }
      return super.onFling(event1, event2, velocityX, velocityY);
    }
  }

  /**
   * For example, X moving from 40 to 180 is 140 pixels, which passes; the vertical distance is
   * ignored.
   */
  protected boolean isMoreThanMinimumDistance (MotionEvent event1, MotionEvent event2) {
    Log.d(TAG, "Distance: " + Math.abs(event1.getX() - event2.getX()));
    return Math.abs(event1.getX() - event2.getX()) > DISTANCE_THRESHOLD;
  }

  public static boolean getSwipeToMoveStatus (Context context) {
    // Gives false when the user has never stored a choice.
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(SWIPE_TO_MOVE_PREF, false);
  }

  public static void putSwipeToMoveStatus (Context context, boolean isEnabled) {
    PreferenceManager.getDefaultSharedPreferences(context)
        .edit()
        .putBoolean(SWIPE_TO_MOVE_PREF, isEnabled)
        .apply();
  }

  /**
   * init does nothing, so no touch listener is attached; the setter and the static helpers still
   * work.
   */
  public static class Null extends GestureController {

    @Override
    public void init (StockActivity activity, boolean tableSwipeEnabled) {
    }
  }

}
