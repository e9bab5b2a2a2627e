/*
 * Sends a post-attendance notification request for a ClassroomRecord passed in the intent. When
 * AuthManager is asked for a token first, it waits for the auth broadcast before going on.
 * onHandleIntent registers authResultReceiver and calls postAttendanceNotification. If that call
 * requested a token, it leaves a CountDownLatch in authLatch and the worker thread blocks on it.
 * On the matching broadcast with result true, the receiver posts again, then counts the latch down
 * so onHandleIntent can return. timeTable and authLatch are shared by the worker thread and the
 * receiver.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.CountDownLatch;

import com.android.volley.Request;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.AppLogger;

public final class AttendanceNotificationService extends IntentService implements NetworkWrapper.ResponseListener {
    private ClassroomRecord timeTable;

    /**
     * Volatile because the worker thread writes it and the receiver reads it, and the receiver
     * runs on the main thread by default.
     */
    private volatile CountDownLatch authLatch;

    private BroadcastReceiver authResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Must match the action passed to requestToken in postAttendanceNotification.
            if (("auth_" + "send_notification").equals(intent.getAction())) {
                // Read once before postAttendanceNotification, which may replace authLatch.
                // Counting down this copy still releases the worker that is waiting on it.
                CountDownLatch latch = authLatch;
                boolean result = intent.getBooleanExtra("result", false);
                // A false or missing result skips the post but still releases the latch, so the
                // service ends without sending.
                if (result) {
                    postAttendanceNotification(timeTable);
                }
                if (latch != null) {
                    latch.countDown();
                }
            }
        }
    };

    public AttendanceNotificationService() {
        super(AttendanceNotificationService.class.getSimpleName());
    }

    /**
     * Replies to the notification request, sent with request code 0, are not acted on.
     */
    @Override
    public final void onResponse(Object responseObject, String message, int requestCode) {
    }

    @Override
    public final void onError(Object responseObject, String message, int requestCode) {
    }

    private final void postAttendanceNotification(ClassroomRecord timeTable) {
        try {
            if (AuthManager.Companion.isTokenValid()) {
                // Created before requestToken, so the latch already exists when the broadcast
                // arrives.
                authLatch = new CountDownLatch(1);
                AuthManager.Companion.requestToken("auth_send_notification");
                return;
            }
            // The URL takes eight record fields and the logged-in user's id. A null timeTable
            // throws into the catch below.
            new VolleyNetworkWrapper(0, this)
                    .request(Request.Method.GET, MobileApiUrls.notificationAfterAttendanceUrl(timeTable.getNotes(), timeTable.getImageUrl(), timeTable.getCapacity(), timeTable.getVideoUrl(),
                            new UserDao().getUser().getId(),
                            timeTable.getSource(), timeTable.getReference(), timeTable.getStatus()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("auth_" + "send_notification");
            registerReceiver(authResultReceiver, intentFilter);
            // Cleared so that a latch left over from an earlier intent is not awaited when no
            // token is requested this time.
            authLatch = null;
            timeTable = intent.getParcelableExtra("time_table");
            postAttendanceNotification(timeTable);
            CountDownLatch latch = authLatch;
            if (latch != null) {
                // There is no timeout. The worker stays blocked, and later intents wait in the
                // queue, until a matching broadcast counts the latch down.
                latch.await();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(authResultReceiver);
    }
}
