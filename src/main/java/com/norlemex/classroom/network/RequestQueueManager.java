package com.norlemex.classroom.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Manages the app's network request queue as a singleton.
 */
public class RequestQueueManager {
    
    /** Singleton Instance **/
    private static RequestQueueManager instance;
    /**
     * Created lazily by getRequestQueue and then reused for every request.
     */
    private RequestQueue requestQueue;
    private Context context;
    
    /** Constructor **/
    private RequestQueueManager(Context ctx) {
        // Only the context from the first getInstance call is kept; contexts passed on later calls
        // are ignored.
        context = ctx;
    }
    
    /** Get Request Queue Manager Instance **/
    public static synchronized RequestQueueManager getInstance(Context ctx) {
        if (instance == null) instance = new RequestQueueManager(ctx);
        return instance;
    }
    
    /** Get Request Queue, created on first use **/
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
    
    /**
     * Method To Add New Request to the Request Queue
     * 
     * @param req - Request to be added
     **/
    public void addToRequestQueue(Request req) {
        getRequestQueue().add(req);
    }
    
}
