/*
 * Looks up the user's current section over the network and broadcasts its id back under whatever
 * action the service was started with. onHandleIntent stores that action in sectionAction before
 * it calls fetchCurrentSection. fetchCurrentSection either asks AuthManager for a token under
 * get_current_section_token or sends a GET for a section URL built from the user's title. The
 * receiver registered in onCreate runs the fetch again on that token action and reuses the stored
 * sectionAction. The success callback puts section_id into the reply intent.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Request;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;

import org.json.JSONObject;

public class FetchStudentCurrentSectionService extends IntentService {
    /**
     * Written by onHandleIntent and read later by the callback, so if another start changes it
     * before an earlier reply arrives, that reply goes out under the newer action.
     */
    private String sectionAction;

    public FetchStudentCurrentSectionService() {
        super(FetchStudentCurrentSectionService.class.getSimpleName());
    }

    // Broadcast Receiver for auth token
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("get_current_section_token")) {
                // This runs on the main thread and uses the sectionAction saved from the most
                // recent start.
                fetchCurrentSection();
            }
        }
    };

    private void fetchCurrentSection() {
        try {
            UserDao studentSectionDao = new UserDao();
            Member userData = studentSectionDao.getUser();
            // The title is used as the id in the section URL; a null user throws here, and the
            // outer catch ends the attempt.
            String userStringId = userData.getTitle();

            if (AuthManager.Companion.isTokenValid()) {
                // Trigger Action
                AuthManager.Companion.requestToken("get_current_section_token");
            } else {
                new WebServiceCaller(
                        9, new FlaggedCallback() {
                    @Override
                    public void onFlagged(boolean error, Object response, int requestCode) {
                        // On error only an info line is logged and nothing is broadcast, so a
                        // caller waiting on sectionAction hears nothing back.
                        if (!error) {
                            try {
                                JSONObject jsonObject = (JSONObject) response;
                                // section_id must be present and numeric, or getInt throws and no
                                // reply is broadcast.
                                int sectionId = jsonObject.getInt("section_id");
                                // SectionName must also be present, or getString throws and the
                                // reply is not sent.
                                jsonObject.getString("SectionName");
                                // Reply with the action the service was started with
                                Intent gotSection = new Intent(sectionAction);
                                // Receivers read the id under the key section_id.
                                gotSection.putExtra("section_id", sectionId);
                                sendBroadcast(gotSection);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);
                            }
                        } else {
                            AppLogger.logInfo("ERROR: Getting Current Section");
                        }
                    }
                }).getJson(Request.Method.GET, MobileApiUrls.studentSectionByIdUrl(userStringId));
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
        filter.addAction("get_current_section_token");
        // Add this intent filter to broadcast receiver
        registerReceiver(tokenReceiver, filter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Saved before the fetch so that the callback, which runs later, knows which action to
        // reply with.
        sectionAction = intent.getAction();
        fetchCurrentSection();
    }
}
