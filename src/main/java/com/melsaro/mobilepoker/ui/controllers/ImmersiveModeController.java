/*
 * Keeps the window fullscreen with hidden system UI, except while the soft keyboard appears to be
 * up. On each global layout pass, the code measures how much of the root view's height lies below
 * the visible display frame and treats more than 15% as a keyboard. isInImmersiveMode makes the
 * enable and disable steps act only on a real change. onResume resets that flag, so the next
 * layout pass applies the fullscreen flags again.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveModeController implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Window window;
    /**
     * new Handler() binds to the looper of the thread that builds this controller; it posts the
     * delayed re-hide.
     */
    private final Handler immersiveModeHandler = new Handler();
    private boolean isInImmersiveMode = false;

    private ImmersiveModeController() {
        window = null;
    }

    public ImmersiveModeController(Window window) {
        this.window = window;
        // Registers for layout passes and goes immersive at once, before the first pass.
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        enableImmersiveMode();
    }

    /**
     * Forces the next onGlobalLayout to apply the immersive flags even if the flag was already
     * true.
     */
    public void onResume() {
        isInImmersiveMode = false;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = window.getDecorView().getRootView().getHeight();
        // if more than 15% of the screen, its probably a keyboard...
        int keypadHeight = screenHeight - rect.bottom;

        if (keypadHeight > screenHeight * 0.15) {
            disableImmersiveMode();
        } else {
            enableImmersiveMode();
        }
    }

    private void enableImmersiveMode() {
        if (!isInImmersiveMode) {
            isInImmersiveMode = true;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(3590);
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                // When the system bars come back (the fullscreen bit is cleared), the immersive
                // visibility value is applied again one second later.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    immersiveModeHandler.postDelayed(() -> {
                        decorView.setSystemUiVisibility(3590);
                    }, 1000);
                }
            });
        }
    }

    private void disableImmersiveMode() {
        if (isInImmersiveMode) {
            isInImmersiveMode = false;
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = window.getDecorView();
            // While the keyboard is up, a different visibility value is set and the listener is
            // removed, so the bars are not forced away during typing.
            decorView.setSystemUiVisibility(1540);
            decorView.setOnSystemUiVisibilityChangeListener(null);
        }
    }

    /**
     * Has no window and registers no listener; onResume and onGlobalLayout do nothing.
     */
    public static class Null extends ImmersiveModeController {

        @Override
        public void onResume() {}

        @Override
        public void onGlobalLayout() {}
    }

}
