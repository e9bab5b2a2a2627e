/*
 * Downloads the batch list for the stored user and saves it locally. Each start intent runs
 * fetchBatch on the worker thread. fetchBatch checks connectivity and a non-blank auth token, then
 * either asks AuthManager for a token under the action get_batch_token or sends a GET for the
 * batch URL. The receiver registered in onCreate listens for that same action and calls fetchBatch
 * again, so the fetch is retried when that broadcast arrives. The receiver is unregistered in
 * onDestroy, so a broadcast that arrives after the service has stopped is not heard.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Request;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;

import org.json.JSONArray;

public class FetchBatchService extends IntentService {
    public FetchBatchService() {
        super(FetchBatchService.class.getSimpleName());
    }

    // Broadcast Receiver for auth token
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This action must match the one passed to requestToken and registered in onCreate, or
            // the retry after renewal never runs.
            if (action.equalsIgnoreCase("get_batch_token")) {
                // A receiver registered without a handler runs on the main thread, so this retry
                // runs there rather than on the service's worker thread.
                fetchBatch();
            }
        }
    };

    /**
     * An exception during the user lookup, the token check or the request setup is logged by the
     * outer catch, and the attempt ends with no retry.
     */
    private void fetchBatch() {
        try {

            UserDao userDao = new UserDao();
            Member mUser = userDao.getUser();
            // With no network, no user or a blank token, the call ends silently; a user whose
            // getAuthToken returns null throws at trim and ends up in the outer catch.
            if (ConnectivityUtils.isNetworkAvailable() &&
                    mUser != null && mUser.getAuthToken().trim().length() > 0) {
                // Renew auth token if expired
                if (AuthManager.Companion.isTokenValid()) {
                    // Trigger Action
                    AuthManager.Companion.requestToken("get_batch_token");
                } else {
                    // Request code 20 is passed to WebServiceCaller and comes back in onFlagged.
                    new WebServiceCaller(20,
                            new FlaggedCallback() {
                                @Override
                                public void onFlagged(boolean error, Object response,
                                                      int requestCode) {
                                    try {
                                        // A response that is not a JSONArray fails the cast, and a
                                        // null response fails at length(); both are only logged.
                                        JSONArray data = (JSONArray) response;
                                        BatchRepository batchDao = new BatchRepository();
                                        // An empty array skips saveBatches, so the batches already
                                        // stored stay as they are.
                                        if (data.length() > 0) {
                                            batchDao.saveBatches(data);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppLogger.logError(e.getMessage(), e);
                                    }
                                }

                            }).getJsonArray(Request.Method.GET, MobileApiUrls.batchUrl(mUser.getAuthToken()));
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
        filter.addAction("get_batch_token");
        // Add this intent filter to broadcast receiver
        registerReceiver(tokenReceiver, filter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate, so the receiver does not outlive the service.
        unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent's contents are ignored; every start runs the same fetch.
        fetchBatch();
    }
}
