/*
 * Handles Firebase Cloud Messaging callbacks for incoming push messages and for device token
 * refreshes. A message with a non-empty data map is turned into JSON, its date and message fields
 * are logged, and the JSON text is passed to NotificationHelper for display. A new token starts
 * the UpdateDeviceToken service when UserDao returns a user with an id and the stored token state
 * calls for it. The token is then written to AppPreferences under DEVICE_INSTANCE_ID, which the
 * next refresh compares against. Exceptions in either callback are logged and swallowed, so
 * neither one throws.
 */
package com.norlemex.classroom.firebase;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.services.UpdateDeviceToken;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.NotificationHelper;

import org.json.JSONObject;

public class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        try {
            // A message with an empty data map gets no JSON and no notification. getData() is a
            // String-to-String map, so every JSON value is a string.
            if (remoteMessage.getData().size() > 0) {
                JSONObject json = new JSONObject(remoteMessage.getData());
                try {
                    AppLogger.logInfo("FCM Message: " + json);
                    // getString throws JSONException when date or message is absent. The inner
                    // catch logs it, so such a payload shows no notification.
                    AppLogger.logInfo("Date: " + json.getString("date"));
                    AppLogger.logInfo("Message: " + json.getString("message"));

                    NotificationHelper helper = new NotificationHelper(getApplicationContext());
                    helper.showNotificationFromJson(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        try {
            AppLogger.logInfo("New_token: " + newToken);
            // An exception from getUser or from the preference reads jumps to the catch below. The
            // service is then not started and the new token is not saved.
            Member member = new UserDao().getUser();
            // For a signed-in user, send the token to the server unless it was already sent and is unchanged
            if (member != null && member.getId() != null
                    && (!AppPreferences.getBoolean("KEY_IS_NEW_TOKEN_UPDATED")
                    || !AppPreferences.getString("DEVICE_INSTANCE_ID").equals(newToken))) {
                // Example: with the flag true and the stored token equal to newToken, no service
                // starts but the same token is written again below.
                Intent intent = new Intent(ClassRoomAppController.appContext, UpdateDeviceToken.class);
                intent.putExtra("updated_device_token", newToken);
                ClassRoomAppController.appContext.startService(intent);
            }
            //save the new token locally
            AppPreferences.putString("DEVICE_INSTANCE_ID", newToken);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }
}
