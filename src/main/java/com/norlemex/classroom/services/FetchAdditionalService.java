/*
 * Fetches the additional-faculty list for the logged-in user and passes it to
 * AdditionalFacultyDao. onHandleIntent calls fetchAdditionalFaculty, which needs the network to be
 * up. It then either requests a token or sends a GET through WebServiceCaller with request code
 * 49. The reply goes to handleAdditionalFacultyResponse, which extracts AdditionalFacultyList and
 * hands it to saveAdditionalFaculty. tokenReceiver is registered in onCreate and removed in
 * onDestroy, and it runs the fetch again when the get_additional_faculty_token broadcast arrives.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Request;
import com.norlemex.classroom.database2.AdditionalFacultyDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchAdditionalService extends IntentService {

    public FetchAdditionalService() {
        super(FetchAdditionalService.class.getSimpleName());
    }

    private void fetchAdditionalFaculty() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, only a token request is made, and the GET waits
                // for the broadcast that tokenReceiver handles.
                if(AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("get_additional_faculty_token");
                else {
                    WebServiceCaller webServiceCaller = new WebServiceCaller(49, new FlaggedCallback() {
                        @Override
                        public void onFlagged(boolean error, Object requestReply, int requestCode) {
                            try {
                                // On an error reply, requestReply is a VolleyError, so this cast
                                // throws and the catch logs it. Nothing is saved for that request.
                                JSONObject jsonResponse = (JSONObject) requestReply;
                                handleAdditionalFacultyResponse(jsonResponse);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                AppLogger.logError(ex.getMessage(), ex);
                            }
                        }
                    });
                    UserDao userDao = new UserDao();
                    Member loggedInUser = userDao.getUser();
                    // The URL is built from the user's getAvatarUrl value, and a null user throws
                    // into the outer catch.
                    webServiceCaller.getJson(Request.Method.GET, MobileApiUrls.additionalFacultyUrl(loggedInUser.getAvatarUrl()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void saveAdditionalFaculty(JSONArray additionalFaculties) {
        try {
            // An empty list skips the DAO call, so replaceFaculties is never called with an empty
            // array.
            if (additionalFaculties.length() > 0) {
                AdditionalFacultyDao additionalFacultyDao = new AdditionalFacultyDao();
                additionalFacultyDao.replaceFaculties(additionalFaculties);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    private void handleAdditionalFacultyResponse(JSONObject jsonResponse) {
        try {
            // A reply without this key is ignored.
            if (jsonResponse.has("AdditionalFacultyList")) {
                JSONArray jsonArray = jsonResponse.getJSONArray("AdditionalFacultyList");
                saveAdditionalFaculty(jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action given to requestToken above, so a completed auth request
            // retries the fetch.
            if (intent.getAction().equalsIgnoreCase("get_additional_faculty" + "_token"))
                fetchAdditionalFaculty();
        }
    };

    @Override
    public void onCreate() {
        // Registered before super.onCreate, so the receiver is in place before any intent is
        // handled.
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_additional_faculty" +
                "_token");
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
        fetchAdditionalFaculty();
    }
}
