/*
 * Downloads the current user's academic patterns, replaces the stored ones and then broadcasts
 * DashboardBoradCast so listeners can refresh. Each start runs fetchAcademicPatterns on the worker
 * thread. It checks connectivity and a non-blank auth token, then either requests a token under
 * Get_Student_Academic_Patterns_token or sends a GET with request code 9. The receiver registered
 * in onCreate hears that action and runs the fetch again, and onDestroy unregisters it.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Request;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;

import org.json.JSONArray;

/**
 * Fetches academic pattern for the user
 */
public class FetchMyAcademicPatternService extends IntentService {
    /**
     * Holds the service itself, so the anonymous FlaggedCallback can send the dashboard broadcast
     * through it.
     */
    private Context context = this;

    public FetchMyAcademicPatternService() {
        super(FetchMyAcademicPatternService.class.getSimpleName());
    }

    // Broadcast Receiver for auth token
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Must match the action given to requestToken and the filter in onCreate, or the retry
            // after renewal never runs.
            if (action.equalsIgnoreCase("Get_Student_Academic_Patterns_token")) {
                // This rerun happens on the main thread, not on the IntentService worker.
                fetchAcademicPatterns();
            }
        }
    };

    /**
     * An exception thrown before the request is sent is logged, and the attempt ends with no
     * retry.
     */
    private void fetchAcademicPatterns() {
        try {
            UserDao academicPatternDao = new UserDao();
            // A null Member means there is no stored user, and nothing is fetched.
            Member userData = academicPatternDao.getUser();
            if (ConnectivityUtils.isNetworkAvailable() &&
                    userData != null && userData.getAuthToken().trim().length() > 0) {
                // Renew auth token if expired
                if (AuthManager.Companion.isTokenValid()) {
                    // Trigger Action
                    AuthManager.Companion.requestToken("Get_Student_Academic_Patterns_token");
                } else {
                    // The URL is built from the auth token parsed as an int, so a non-numeric
                    // token throws NumberFormatException before the request is sent, and the outer
                    // catch logs it.
                    new WebServiceCaller(9, new FlaggedCallback() {
                        @Override
                        public void onFlagged(boolean error, Object response, int requestCode) {
                            try {
                                // A response that is not a JSONArray fails the cast, so neither
                                // the save nor the broadcast happens; the exception is only
                                // logged.
                                JSONArray data = (JSONArray) response;
                                AcademicPatternDao academicPatternDao = new AcademicPatternDao();
                                // Save Academic Pattern to the database
                                academicPatternDao.replacePatterns(data);
                                // This is sent only after replacePatterns returns without
                                // throwing, and that includes the case where the array is empty.
                                Intent gotAcademicPatternIntent = new Intent("DashboardBoradCast");
                                context.sendBroadcast(gotAcademicPatternIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);
                            }
                        }
                    }).getJsonArray(Request.Method.GET,
                            MobileApiUrls.studentAcademicPatternsUrl(Integer.parseInt(userData.getAuthToken())));
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onCreate() {
        // Create intentfilter and set custom action to it
        IntentFilter filter = new IntentFilter();
        filter.addAction("Get_Student_Academic_Patterns_token");
        // Add this intent filter to broadcast receiver
        registerReceiver(tokenReceiver, filter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent's contents are ignored.
        fetchAcademicPatterns();
    }
}
