/*
 * Sends JSON requests over HTTP through Volley and reports each outcome to one FlaggedCallback.
 * Every request method builds a Volley request, sets a timeout-and-retry policy and hands the
 * request to the shared queue from RequestQueueManager. On success it calls onFlagged(false,
 * reply, requestCode); on failure it calls onFlagged(true, VolleyError, requestCode). The request
 * code is fixed per instance, so a caller that must tell replies apart needs one WebServiceCaller
 * per code. Every method except fetchServerTime adds an Authorization header made of "bearer " and
 * the AUTH_TOKEN preference.
 */
package com.norlemex.classroom.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.utilities.AppLogger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceCaller {

    /**
     * Must be non-null, because each response and error listener below calls it without a check.
     */
    private FlaggedCallback listener;
    /**
     * Returned unchanged in every onFlagged call, so one callback can serve several callers and
     * tell them apart.
     */
    private int requestCode;
    private RequestQueueManager queueManager;
    
    public WebServiceCaller(int reqCode, FlaggedCallback callback) {
        this.requestCode = reqCode;
        this.listener = callback;
        // The manager is a process-wide singleton, and only the first getInstance call in the
        // process stores its context. If another caller got there first, the application context
        // passed here is ignored.
        queueManager = RequestQueueManager.getInstance(ClassRoomAppController.getInstance().getApplicationContext());
    }

    public void fetchServerTime() {
        // Sends no body and no Authorization header, unlike the other methods.
        JsonObjectRequest timeRequest = new JsonObjectRequest(Request.Method.GET, "http://worldclockapi.com/api/json/utc/now", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFlagged(true, error, requestCode);
            }
        });
        // The retry policy arguments differ per method (2500 here, 12500, 60000 and 300000 elsewhere), so
        // each call has to be changed on its own.
        timeRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        // Queuing returns at once. The callbacks run later on Volley's delivery thread, which for
        // the queue built by Volley.newRequestQueue is the main thread.
        queueManager.addToRequestQueue(timeRequest);
    }

    public void getJson(int method, String aUrl) {
        AppLogger.logInfo("URL: " + aUrl);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, aUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.logVerbose("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log error message
                if (error.networkResponse != null) {
                    // Errors raised without an HTTP reply, such as a timeout or a lost connection,
                    // carry no networkResponse. Only replies from the server get their status code
                    // logged.
                    AppLogger.logInfoMessage("Response Error Status --- " + error.networkResponse.statusCode);
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // Volley calls getHeaders each time it performs the request, so a retry reads
                // AUTH_TOKEN again.
                HashMap<String, String> headers = new HashMap<>();
                // The token is read from preferences inside getHeaders(), not when the request object is
                // created.
                String auth = "bearer " + AppPreferences.getString("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // DefaultRetryPolicy(12500, 1, 1f) allows one retry and adds timeout × backoff to the
        // timeout. The first attempt waits 12500 ms and the retry 12500 + 12500 × 1 = 25000 ms;
        // after that the error listener fires.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * JSON Array Request whose JSON object reply is wrapped in an array
     * 
     * @param method
     * @param aUrl
     * @param data
     */
    public void postJsonArray(final int method, String aUrl, JSONArray data) {
        // The caller's method is used as given, so the array body goes out with whatever verb is
        // passed.
        AppLogger.logVerbose("URL: " + aUrl);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(method, aUrl, data, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                AppLogger.logVerbose("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Log error message
                if (error.networkResponse != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.networkResponse.statusCode);
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                // The array starts empty and stays empty when the body cannot be decoded or is not
                // a single JSON object. It is still delivered as a success, so the listener gets
                // error=false with []. For example, body {"id":3} gives [{"id":3}], while body
                // [1,2] makes new JSONObject throw and yields [].
                JSONArray jsonArray = new JSONArray();
                if (response != null) {
                    try {
                        // the reply body is a single JSON object
                        String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                        jsonArray.put(new JSONObject(jsonString));
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                // Cache headers come from the same response, so Volley's caching rules apply to
                // the wrapped array as they would to the raw reply.
                return Response.success(jsonArray, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // The first attempt waits 300000 ms and the single retry 600000 ms. A failure can
        // therefore take about fifteen minutes to reach the listener.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonArrayRequest);
    }

    /**
     * JSON Object Request
     * 
     * @param method
     * @param aUrl
     * @param data
     */
    public void postJson(final int method, String aUrl, JSONObject data) {
        AppLogger.logInfo("URL: " + aUrl);
        AppLogger.logVerbose("Data To send: " + data);
        // Volley sends data as the request body; a null data sends no body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, aUrl, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.logDebug("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {
            // Unlike the other error listeners here, this one logs nothing before calling back.
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // The first attempt waits 60000 ms and the retry 120000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * JSON Array Request without a body
     * 
     * @param method
     * @param aUrl
     */
    public void getJsonArray(final int method, String aUrl) {
        AppLogger.logVerbose("URL: " + aUrl);
        // With a null body, only the URL and the headers are sent.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(method, aUrl, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                AppLogger.logVerbose("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Log error message
                if (error.networkResponse != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.networkResponse.statusCode);
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            // Adds an explicit JSON Content-Type header next to Authorization.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString("AUTH_TOKEN");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonArrayRequest);
    }

    /**
     * JSON Object Request that also logs the request body
     * 
     * @param method
     * @param aUrl
     * @param data
     */
    public void postJsonVerbose(final int method, String aUrl, JSONObject data) {
        AppLogger.logInfo("URL: " + aUrl);
        // Logs the full request body at info level, where postJson uses verbose.
        AppLogger.logInfo("Request : " + data);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, aUrl, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.logDebug("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log error message
                if (error.networkResponse != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.networkResponse.statusCode);
                    // Both log lines use the same prefix. The second one carries the error message
                    // and, like the first, is logged only when a server reply exists.
                    AppLogger.logInfoMessage("Response Error Status --- " + error.getMessage());
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest);
    }

    public void getJsonWithHeaders(final int method, final String aUrl) {
        AppLogger.logInfo("URL: " + aUrl);
        // Sends the same headers as getJsonArray, JSON Content-Type plus Authorization, and no
        // body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, aUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.logInfo("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log error message
                listener.onFlagged(true, error, requestCode);
                // Runs after the callback returns, so if onFlagged throws this line is skipped.
                // Otherwise it logs every error, including ones without a networkResponse.
                AppLogger.logInfoMessage("Response Error error --- " + error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString("AUTH_TOKEN");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // Uses the same 300000 ms first attempt and 600000 ms retry as postJsonArray.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest);
    }


}
