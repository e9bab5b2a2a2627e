/*
 * Uploads the device token for the signed-in user with a PUT request, and tries again after an
 * auth-token renewal. onHandleIntent takes the token from the updated_device_token extra, stores
 * it in deviceToken and calls sendDeviceToken. When AuthManager.isTokenValid returns true,
 * sendDeviceToken requests a token under update_device_token and returns. The receiver registered
 * in onCreate hears that action and resends the stored deviceToken, and TokenUpdateCallback
 * records the result in preferences.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Request;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import org.json.JSONObject;

public final class UpdateDeviceToken extends IntentService {
    private final String logTag = UpdateDeviceToken.class.getSimpleName();
    /**
     * Empty until a start intent supplies a token; the receiver skips the resend while it is
     * empty.
     */
    private String deviceToken = "";
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Resend the stored device token once the auth token has been renewed
            if (action.equalsIgnoreCase("update_device_token") && deviceToken.length() != 0) {
                sendDeviceToken(deviceToken);
            }
        }
    };

    public UpdateDeviceToken() {
        super(UpdateDeviceToken.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.logInfo("onCreate " + this.logTag);
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_device_token");
        registerReceiver(this.tokenReceiver, filter);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        assert intent != null : "Assertion failed";
        try {
            AppLogger.logInfo("onHandleIntent " + this.logTag);
            // An intent without extras is ignored, and deviceToken keeps its earlier value.
            if (intent.getExtras() == null) {
                return;
            }
            String updatedToken = intent.getStringExtra("updated_device_token");
            // Kept in the field because the renewal receiver later calls sendDeviceToken with no
            // intent at hand.
            this.deviceToken = updatedToken;
            AppLogger.logInfo("updated_token: " + intent.getStringExtra("updated_device_token"));
            String tokenToSend = intent.getStringExtra("updated_device_token");
            sendDeviceToken(tokenToSend);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The body posts the field this.deviceToken, while the callback records the token argument. Both
     * callers pass the field's current value, so the two match.
     */
    private void sendDeviceToken(String token) {
        try {
            Member userModel = new UserDao().getUser();
            // With no network, no user or a blank auth token, nothing is sent and no retry is
            // scheduled.
            if (ConnectivityUtils.isNetworkAvailable() && userModel != null && userModel.getAuthToken().trim().length() > 0) {
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("update_device_token");
                    return;
                }
                JSONObject mObject = new JSONObject();
                // UserId is filled with the value returned by getAuthToken.
                mObject.put("UserId", userModel.getAuthToken());
                mObject.put("deviceId", this.deviceToken);
                // Request code 251; the callback gets the token argument and stores it only when
                // the response is non-empty.
                new VolleyNetworkWrapper(251, new TokenUpdateCallback(token)).requestWithBody(Request.Method.PUT, MobileApiUrls.updateDeviceIdUrl, mObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        BroadcastReceiver broadcastReceiver = this.tokenReceiver;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
}
