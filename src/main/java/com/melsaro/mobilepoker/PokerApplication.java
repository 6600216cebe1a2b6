/*
 * Stores the application context in a static field when onCreate runs, so code that has no context
 * of its own can get it through getContext; before onCreate it returns null.
 */
package com.melsaro.mobilepoker;

import android.app.Application;
import android.content.Context;

/**
 * The application class the manifest names: keeps the application context for the classes that
 * have none of their own (the WebSocket client and the service's broadcast receiver).
 */
public class PokerApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
