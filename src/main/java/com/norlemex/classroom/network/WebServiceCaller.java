package com.norlemex.classroom.network;

import com.a.a.a.g;
import com.a.a.a.k;
import com.a.a.a.l;
import com.a.a.e;
import com.a.a.p;
import com.a.a.u;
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

/**
 * Issues one request per call and reports every reply to the listener with this caller's
 * requestCode. Success passes the parsed body with the flag false; failure passes the error object
 * with the flag true.
 */
public class WebServiceCaller {

    /**
     * Must not be null; a null listener fails only when a reply arrives, not at construction.
     */
    private FlaggedCallback listener;
    private int requestCode;
    private RequestQueueManager queueManager;
    
    public WebServiceCaller(int reqCode, FlaggedCallback callback) {
        this.requestCode = reqCode;
        this.listener = callback;
        // Only the first getInstance call's context is kept, so the application context is passed
        // here.
        queueManager = RequestQueueManager.getInstance(ClassRoomAppController.getInstance().getApplicationContext());
    }

    public void fetchServerTime() {
        // Fixed public endpoint; unlike the other methods it sends no Authorization header.
        l timeRequest = new l(0, "http://worldclockapi.com/api/json/utc/now", null, new p.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {
            @Override
            public void a(u error) {
                listener.onFlagged(true, error, requestCode);
            }
        });
        // The arguments of e differ per method (2500 here, 12500, 60000 and 300000 elsewhere), so
        // each call has to be changed on its own.
        timeRequest.a(new e(2500, 1, 1f));
        queueManager.addToRequestQueue(timeRequest);
    }

    /**
     * Delivers a JSONObject to the listener; callers cast the reply to that type.
     */
    public void getJson(int method, String aUrl) {
        AppLogger.logInfo("URL: " + aUrl);
        l jsonObjectRequest = new l(method, aUrl, null, new p.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {
                AppLogger.logVerbose("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {
            @Override
            public void a(u error) {
                // Log error message
                if (error.a != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.a.a);
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> g() {
                HashMap<String, String> headers = new HashMap<>();
                // The token is read from preferences inside g(), not when the request object is
                // created.
                String auth = "bearer " + AppPreferences.getString2("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest.a(new e(12500, 1, 1f));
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
        AppLogger.logVerbose("URL: " + aUrl);
        // Delivers a JSONArray to the listener even though the reply body is parsed below as a
        // single object.
        k jsonObjectRequest2 = new k(method, aUrl, data, new p.b_2<JSONArray>() {
            @Override
            public void a(JSONArray response) {
                AppLogger.logVerbose("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {

            @Override
            public void a(u error) {
                // Log error message
                if (error.a != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.a.a);
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            protected p<JSONArray> a(com.a.a.k response) {
                JSONArray jsonArray = new JSONArray();
                // A body that fails decoding or parsing is only printed, and the empty array is
                // then returned like a parsed one.
                if (response != null) {
                    try {
                        // the reply body is a single JSON object
                        String jsonString = new String(response.b, g.a(response.c));
                        // Wraps the single object, so a successful parse yields an array of length
                        // one.
                        jsonArray.put(new JSONObject(jsonString));
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                return p.a(jsonArray, g.a(response));
            }

            @Override
            public Map<String, String> g() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString2("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest2.a(new e(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest2);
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
        l jsonObjectRequest2 = new l(method, aUrl, data, new p.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {
                AppLogger.logDebug("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {
            @Override
            public void a(u error) {
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> g() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString2("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest2.a(new e(60000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest2);
    }

    /**
     * JSON Array Request without a body
     * 
     * @param method
     * @param aUrl
     */
    public void getJsonArray(final int method, String aUrl) {
        AppLogger.logVerbose("URL: " + aUrl);
        k jsonObjectRequest2 = new k(method, aUrl, null, new p.b_2<JSONArray>() {
            @Override
            public void a(JSONArray response) {
                AppLogger.logVerbose("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {

            @Override
            public void a(u error) {
                // Log error message
                if (error.a != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.a.a);
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> g() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString2("AUTH_TOKEN");
                // Only getJsonArray and getJsonWithHeaders add this Content-Type header; the other
                // methods send Authorization alone.
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest2.a(new e(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest2);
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
        // Unlike postJson, the request body is logged at info level, and the error message is
        // logged as well.
        AppLogger.logInfo("Request : " + data);
        l jsonObjectRequest2 = new l(method, aUrl, data, new p.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {
                AppLogger.logDebug("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {
            @Override
            public void a(u error) {
                // Log error message
                if (error.a != null) {
                    AppLogger.logInfoMessage("Response Error Status --- " + error.a.a);
                    AppLogger.logInfoMessage("Response Error Status --- " + error.getMessage());
                }
                listener.onFlagged(true, error, requestCode);
            }
        }) {

            @Override
            public Map<String, String> g() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString2("AUTH_TOKEN");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest2.a(new e(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest2);
    }

    public void getJsonWithHeaders(final int method, final String aUrl) {
        AppLogger.logInfo("URL: " + aUrl);
        l jsonObjectRequest2 = new l(method, aUrl, null, new p.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {
                AppLogger.logInfo("Data Received: " + response);
                listener.onFlagged(false, response, requestCode);
            }
        }, new p.a_2() {
            @Override
            public void a(u error) {
                // Log error message
                listener.onFlagged(true, error, requestCode);
                AppLogger.logInfoMessage("Response Error error --- " + error);
            }
        }) {

            @Override
            public Map<String, String> g() {
                HashMap<String, String> headers = new HashMap<>();
                String auth = "bearer " + AppPreferences.getString2("AUTH_TOKEN");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonObjectRequest2.a(new e(300000, 1, 1f));
        queueManager.addToRequestQueue(jsonObjectRequest2);
    }


}
