/*
 * Posts a high-priority order notification on its own channel whose tap opens the given activity
 * with the order id and status as extras. The order id's hash serves as both the notification id
 * and the PendingIntent request code, which ties one notification and one pending intent to each
 * order.
 */
package com.braleno.lib_update.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

/**
 * 通知栏提醒
 */
public class NotificationUtil {

    /**
     * Channel id shared by every order notification.
     */
    private static final String CHANNEL_ORDER = "channel_order";

    /**
     * 新订单通知：点击打开 activityClass，带上 order_id、order_status；同一订单只占一条通知
     */
    public static void showOrderNotification(Context context, @DrawableRes int icon, String title, String content,
                                             Class<? extends Activity> activityClass, String orderId, String orderStatus) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Recreated on each call on Android 8.0 and later; creating an existing channel again has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ORDER, "订单提醒",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // SINGLE_TOP with CLEAR_TOP reuses an open instance of the activity in the task and clears
        // the activities above it, rather than stacking a new copy.
        Intent intent = new Intent(context, activityClass)
                .putExtra("order_id", orderId)
                .putExtra("order_status", orderStatus)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null order id uses 0, so all such notifications share one slot; a repeated id replaces
        // its own earlier notification.
        int id = orderId == null ? 0 : orderId.hashCode();
        // A different request code for each order keeps separate pending intents, and
        // FLAG_UPDATE_CURRENT puts the newest extras into the one already held for the same order.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ORDER)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
