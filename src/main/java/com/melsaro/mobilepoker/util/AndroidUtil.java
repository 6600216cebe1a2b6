/*
 * Stateless static helpers: each call acts at once on the view, activity or context it is given,
 * and nothing is kept between calls.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Small static helpers for views, the keyboard, the network state and the API level.
 */
public class AndroidUtil {

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        // GONE frees the view's layout space, unlike INVISIBLE in makeViewInvisible, which keeps
        // it.
        view.setVisibility(View.GONE);
    }

    public static void makeViewInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a hidden view and hides a shown one.
     */
    public static void toggleVisibility(View view) {
        // Anything not VISIBLE counts as hidden, so an INVISIBLE view becomes VISIBLE, and a
        // visible view becomes GONE, never INVISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void makeTextStrikeThrough(TextView textView) {
        // ORing the flag into the current flags keeps the other paint flags that are already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Does nothing when no view of the activity has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the focused view tells the input method which window the
            // keyboard should be hidden for.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active network means no network at all; a network that exists but is not yet
        // connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * In pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isAtLeastM() {
        // Compared with the device's running API level, so code guarded by this check may call
        // APIs of that level or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * A message dialog with an OK button.
     */
    public static AlertDialogFragment createAlertDialog(String title, String message) {
        return new AlertDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveBtnString(android.R.string.ok)
                .build();
    }
}
