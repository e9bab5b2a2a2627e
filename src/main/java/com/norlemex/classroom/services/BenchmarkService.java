/*
 * Looks up a benchmark value for the semester and campus given in the intent and broadcasts it as
 * a float. onHandleIntent passes both extras to fetchBenchmark. When the network is up and a
 * stored user has a non-blank id, fetchBenchmark sends a GET through VolleyNetworkWrapper with
 * request code 159. Its listener turns a reply into a number and hands it to broadcastBenchmark.
 * Errors reported to the listener, and replies that fail to parse, broadcast 0 instead.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;

import org.json.JSONObject;

/**
 * Fetches the benchmark for a semester and campus and broadcasts it
 *
 */
public class BenchmarkService extends IntentService {
    private Context context = this;

    public BenchmarkService() {
        super(BenchmarkService.class.getSimpleName());
    }

    private void broadcastBenchmark(float benchmark) {
        // This action string is the same one passed to requestToken below.
        Intent broadCastIntent = new Intent("Get_Benchmark_By_Semester_And_CapusId");
        broadCastIntent.putExtra("benchmark", benchmark);
        sendBroadcast(broadCastIntent);
    }

    private void fetchBenchmark(String semesterId, String campusId) {
        try {
            UserDao userDao = new UserDao();
            Member loggedInUser = userDao.getUser();
            // Nothing is sent or broadcast if the network is down, no user is stored or the id is
            // blank. A null id throws into the outer catch.
            if (ConnectivityUtils.isNetworkAvailable() && loggedInUser != null && loggedInUser.getId().trim().length() > 0) {
                // When isTokenValid returns true, only a token request is made and no benchmark is
                // fetched in this call.
                if (AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("Get_Benchmark_By_Semester_And_CapusId");
                else {
                    VolleyNetworkWrapper requestWrapper = new VolleyNetworkWrapper(159, new NetworkWrapper.ResponseListener() {
                        @Override
                        public void onResponse(Object result, String tag, int requestCode) {
                            try {
                                String responseString = result.toString();
                                float benchmark = 0;
                                // An empty body yields 0, and a body of {"benchmark": 72.5} yields
                                // 72.5f. A body without the key makes getDouble throw, and the
                                // catch then broadcasts 0.
                                if (!responseString.isEmpty()) {
                                    JSONObject jsonResponse = new JSONObject(responseString);
                                    benchmark = (float) jsonResponse.getDouble("benchmark");
                                }
                                broadcastBenchmark(benchmark);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                AppLogger.logError(ex.getMessage(), ex);
                                // A parse failure still broadcasts, so receivers are not left
                                // without a value.
                                broadcastBenchmark(0);
                            }
                        }

                        @Override
                        public void onError(Object payload, String tag, int requestCode) {
                            try {
                                broadcastBenchmark(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                AppLogger.logError(ex.getMessage(), ex);
                            }
                        }
                    });
                    // campusId is passed first to the URL builder, the reverse of this method's
                    // parameter order.
                    requestWrapper.request(Request.Method.GET, MobileApiUrls.benchmarkBySemesterUrl(campusId, semesterId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        fetchBenchmark(intent.getStringExtra("semester_id"), intent.getStringExtra("campus_id"));
    }
}
