/*
 * Creates the notification channel each time a notification is built, then returns a builder with
 * the app title, a small icon and a tap action that relaunches the app. The ongoing service
 * notification is returned for the caller to post. The player's-turn notification is posted
 * directly, keyed by table id. A single shared instance is returned, and all system access goes
 * through the context given to each call.
 */
package com.melsaro.mobilepoker.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;

/**
 * Builds the game service's foreground notification and the "your turn" notification of a
 * table, each on its own channel. Tapping either brings the app to the front, as the launcher
 * icon does. It keeps no state: the system services come from the context of each call.
 */
public class NotificationController {

    /**
     * Channel ids stay fixed once channels exist on a device; the visible names come from string
     * resources.
     */
    private static final String SERVICE_CHANNEL = "game_service";
    private static final String PLAYER_TURN_CHANNEL = "player_turn";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final NotificationController instance = new NotificationController();

    public static NotificationController getInstance(Context context) {
        return instance;
    }

    /**
     * Low importance keeps the permanent service notice silent. setOngoing stops the user from
     * swiping it away while the service runs.
     */
    public Notification getForegroundNotification(Context context) {
        return builder(context, SERVICE_CHANNEL, R.string.notification_channel_service, NotificationManager.IMPORTANCE_LOW)
                .setContentText(context.getString(R.string.notification_service_running))
                .setOngoing(true)
                .build();
    }

    /**
     * One notification per table, replaced by the next one for the same table.
     */
    public void createPlayerTurnChangeNotification(Context context, int tableId, String tableName) {
        // On Android O and later the channel's high importance decides how loud the alert is;
        // PRIORITY_HIGH and DEFAULT_ALL (sound, vibration, lights) do the same job on older
        // versions.
        Notification notification = builder(context, PLAYER_TURN_CHANNEL, R.string.notification_channel_player_turn,
                NotificationManager.IMPORTANCE_HIGH)
                .setContentText(context.getString(R.string.notification_player_turn, tableName))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();
        // The table id is the notification id, so a second turn on table 7 replaces the first one,
        // while turns on different tables stack. Auto-cancel removes it when the user taps it.
        manager(context).notify(tableId, notification);
    }

    public void clearAllNotifications(Context context) {
        // Removes every notification this app has posted, across both channels.
        manager(context).cancelAll();
    }

    private NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationCompat.Builder builder(Context context, String channel, int channelName, int importance) {
        // Channels exist only from Android O on. Creating a channel that already exists does not
        // change the importance the user set, so calling this on every build is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager(context).createNotificationChannel(new NotificationChannel(channel, context.getString(channelName), importance));
        }
        // Same action, category and flags as the launcher icon uses, so a tap brings the running
        // task to the front and does not stack a new launcher screen.
        Intent intent = new Intent(context, LauncherActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Both notification kinds use request code 0 with the same intent, so they share one
        // PendingIntent. FLAG_IMMUTABLE keeps the system from changing its contents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channel)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(pendingIntent);
    }
}
