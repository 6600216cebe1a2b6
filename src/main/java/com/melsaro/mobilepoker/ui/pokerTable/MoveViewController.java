/*
 * Touch listener that drags a view to follow the finger, limited to the directions in
 * moveLocations and clamped between maxTop and maxBottom. ACTION_DOWN records the offset between
 * the view and the finger. ACTION_MOVE repositions the view with zero-duration animations.
 * ACTION_UP reports the final position to the callback and can snap the view back to its start.
 * The callback and both bounds must be set before the first drag.
 */
package com.melsaro.mobilepoker.ui.pokerTable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class MoveViewController implements View.OnTouchListener {
    private float xDelta = 0;
    private float yDelta = 0;
    /**
     * -1 means not yet recorded. These are captured only on the first ACTION_DOWN and kept for
     * every later gesture, so a reset always returns the view to where it was at that first touch.
     */
    private float xStartPosition = -1;
    private float yStartPosition = -1;
    private final List<MoveLocation> moveLocations = new ArrayList<>();
    private MoveViewCallback moveViewCallback;
    private boolean animationStarted = false;
    /**
     * If both bounds stay at -1, every target ends at -1: a target of 300 passes the top check,
     * and the bottom check then forces it to -1.
     */
    private float maxTop = -1;
    private float maxBottom = -1;
    private boolean resetViewAfterAnimation = false;

    public void init(final View view) {
        view.setOnTouchListener(this);
    }

    public void setMoveViewCallback(final MoveViewCallback moveViewCallback) {
        this.moveViewCallback = moveViewCallback;
    }

    protected void setMoveUp() {
        moveLocations.add(MoveLocation.UP);
    }

    protected void setMoveDown() {
        moveLocations.add(MoveLocation.DOWN);
    }

    protected void clearMoveLocations() {
        moveLocations.clear();
    }

    public void resetViewAfterAnimation(boolean resetViewAfterAnimation) {
        this.resetViewAfterAnimation = resetViewAfterAnimation;
    }

    public void setMaxTop(float maxTop) {
        this.maxTop = maxTop;
    }

    public void setMaxBottom(float maxBottom) {
        this.maxBottom = maxBottom;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (xStartPosition == -1 && yStartPosition == -1) {
                    xStartPosition = view.getX();
                    yStartPosition = view.getY();
                }
                // Example: a view at y 200 touched at raw y 500 gives yDelta -300, so moving the
                // finger to raw y 560 targets y 260 and keeps the grab point under the finger.
                xDelta = view.getX() - event.getRawX();
                yDelta = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // onViewMovementStarted fires once per gesture, on the first move event; ACTION_UP
                // clears the flag for the next gesture.
                if (!animationStarted) {
                    moveViewCallback.onViewMovementStarted();
                }
                animationStarted = true;
                ViewPropertyAnimator anim = view.animate();
                float targetY = event.getRawY() + yDelta;
                targetY = targetY <= maxTop ? maxTop : targetY;
                // The bottom clamp runs last, so when maxTop exceeds maxBottom every target ends
                // at maxBottom.
                targetY = targetY >= maxBottom ? maxBottom : targetY;
                if (moveLocations.contains(MoveLocation.UP) && moveLocations.contains(MoveLocation.DOWN)) {
                    anim.y(targetY);
                } else if (moveLocations.contains(MoveLocation.UP)) {
                    // With only UP enabled, the view moves only while the target is above the
                    // recorded start position; otherwise it stays at its last position.
                    if (targetY < yStartPosition) {
                        anim.y(targetY);
                    }
                } else if (moveLocations.contains(MoveLocation.DOWN)) {
                    if (targetY > yStartPosition) {
                        anim.y(targetY);
                    }
                } else if (moveLocations.contains(MoveLocation.LEFT) && moveLocations.contains(MoveLocation.RIGHT)) {
                    anim.x(event.getRawX() + xDelta);
                } else if (moveLocations.contains(MoveLocation.LEFT)) {

                } else if (moveLocations.contains(MoveLocation.RIGHT)) {

                }
                // Duration 0 applies the new position immediately on every move event.
                anim.setDuration(0).start();
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                animationStarted = false;
                // Reports the position before any reset, so the callback sees where the drag
                // actually ended.
                moveViewCallback.onViewMovementEnded(view.getX(), view.getY(), maxTop, maxBottom);
                if (resetViewAfterAnimation) {
                    view.animate()
                            .y(yStartPosition)
                            .x(xStartPosition)
                            .setDuration(0)
                            .start();
                }
                break;
            default:
                // Other actions return false, so they are not consumed.
                return false;
        }
        return true;
    }

    public interface MoveViewCallback {
        void onViewMovementStarted();

        void onViewMovementEnded(float targetX, float targetY, float maxTop, float maxBottom);
    }

    private enum MoveLocation {
        LEFT, RIGHT, UP, DOWN
    }
}
