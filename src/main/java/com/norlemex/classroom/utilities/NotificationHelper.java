/*
 * Builds and posts app notifications on one shared channel. It also cancels them by id or all at
 * once. The JSON path parses a pushed payload into an ItemDetail, posts it only while the app is
 * in the background, stores it through NotificationDao and broadcasts two intents so open screens
 * can refresh. Both show methods fetch the system NotificationManager before creating the channel,
 * because channel creation is skipped while that field is null.
 */
package com.norlemex.classroom.utilities;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database2.NotificationDao;
import com.norlemex.classroom.model.ItemDetail;
import com.norlemex.classroom.AppForegroundTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

    private NotificationManager notificationManager = null;
    /**
     * The builder and the channel both use this id, so posted notifications land on the channel
     * created below.
     */
    private String channelId = "admin_channel";
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * On Lollipop and later the small icon must be a plain white shape, so the launcher mipmap is
     * used only on older versions.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_white : R.mipmap.ic_launcher;
    }

    public void cancelAllNotifications() {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    public void cancelNotification(int notificationId) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Each JSON key is copied into an ItemDetail setter as written: message, date, time and
     * last_notification_id. A missing key or an invalid string throws JSONException, which is
     * caught and logged. In that case nothing is shown, saved or broadcast.
     */
    public void showNotificationFromJson(String notificationJson) {
        try {
            // This must be set before createNotificationChannel, which registers the channel only
            // when this field is non-null.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            JSONObject notification = new JSONObject(notificationJson);
            ItemDetail detail = new ItemDetail();
            detail.setCode(notification.getString("message"));
            detail.setTitle(notification.getString("date"));
            detail.setImageUrl(notification.getString("time"));
            detail.setLevel(notification.getInt("last_notification_id"));

            NotificationCompat.Builder builder;
            Intent dashIntent = new Intent(context, DashBoardActivity.class);
            dashIntent.putExtra("notification_intent_source","intent_notification");
            // The current time as an int gives each PendingIntent a distinct request code, so an
            // earlier pending intent is not matched and reused.
            PendingIntent intent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), dashIntent, PendingIntent.FLAG_IMMUTABLE);
            builder = new NotificationCompat.Builder(context, channelId);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            builder.setSmallIcon(getNotificationIcon())
                    .setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setContentText(detail.getCode())
                    .setAutoCancel(false)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(detail.getCode()))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            // Posting always uses id 0, so each new notification replaces the previous one. Saving
            // and both broadcasts below still run when the app is in the foreground.
            if(AppForegroundTracker.getInstance().isAppInBackground()) {
                builder.setContentIntent(intent);
                notificationManager.notify(0, builder.build());
            }

            NotificationDao dao = new NotificationDao();
            dao.saveNotification(detail);

            Intent intentAction = new Intent("update_read_status");
            context.sendBroadcast(intentAction);

            Intent notificationIntent = new Intent("new_not");
            // The single payload object is wrapped in a one-element JSON array string before it is
            // sent.
            notificationIntent.putExtra("new_not", new JSONArray().put(notification).toString());
            context.sendBroadcast(notificationIntent);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The caller picks the id. Posting again with the same id replaces that notification instead
     * of adding another.
     */
    public void showNotification(String notificationString, int id) {
        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(context, channelId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            builder.setSmallIcon(getNotificationIcon())
                    .setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setContentText(notificationString)
                    .setAutoCancel(false)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationString))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationManager.notify(id, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * From API 26 the channel's low importance, not the builder's high priority, decides how these
     * notifications are presented.
     */
    @TargetApi(26)
    public void createNotificationChannel() {
        String name = ResourceUtils.getString(R.string.notifications_admin_channel_name);
        String description = ResourceUtils.getString(R.string.notifications_admin_channel_description);
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);
        mChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

}
