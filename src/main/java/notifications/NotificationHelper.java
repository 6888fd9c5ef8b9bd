/*
 * Each public method builds its title and text from string resources and hands them to post, which
 * makes sure the channel exists and then posts under a fixed id.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import online.garlalia.garlalia_app.R;

/**
 * Posts the app's server-status notices on its own channel.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "server_status";

    /**
     * With id 1 a later recovery notice replaces the earlier one rather than stacking.
     */
    public static void serverRecovered(Context context) {
        post(context, 1, context.getString(R.string.server_recovered_title), context.getString(R.string.server_recovered_text));
    }

    /**
     * versionName fills update_available_text's format argument; id 2 keeps this notice apart from
     * the recovery one.
     */
    public static void updateAvailable(Context context, String versionName) {
        post(context, 2, context.getString(R.string.update_available_title), context.getString(R.string.update_available_text, versionName));
    }

    private static void post(Context context, int id, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that exists already changes nothing.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        // Posting again with an id already shown replaces that notification.
        manager.notify(id, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setContentText(text)
                .build());
    }
}
