/*
 * Keeps one process-wide RequestManager whose Volley request queue is created on first use.
 * Callers get the manager with setup.getInstance(context) and enqueue requests with
 * addToRequestQueue. The first context passed is kept for the life of the process, and later
 * contexts are ignored.
 */
package com.norlemex.network.request;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class RequestManager {
  private RequestQueue requestQueue;
  private final Context context;
  public static final Setup setup = new Setup((DefaultConstructorMarker) null);

  private static RequestManager instance;

  public static final class Setup {

    private Setup() {}

    public Setup(DefaultConstructorMarker constructorMarker) {
      this();
    }

    /**
     * Synchronized on the single Setup, so two threads cannot both build a manager; a null context
     * fails the parameter check first.
     */
    public final synchronized RequestManager getInstance(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");

      if (RequestManager.getInstance() == null)
        RequestManager.setInstance(new RequestManager(context));

      RequestManager mInstance = RequestManager.getInstance();
      if (mInstance == null) Intrinsics.throwNpe();

      return mInstance;
    }
  }

  public RequestManager (Context mContext) {
    Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    this.context = mContext;
  }

  /**
   * The queue is built from the stored context on the first call and reused after that.
   */
  public final RequestQueue getRequestQueue() {
    if (this.requestQueue == null) {
      this.requestQueue = Volley.newRequestQueue(this.context);
    }
    RequestQueue queue = this.requestQueue;
    if (queue == null) {
      Intrinsics.throwNpe();
    }

    return queue;
  }

  public final void addToRequestQueue(Request<?> req) {
    Intrinsics.checkParameterIsNotNull(req, "req");
    // Volley.newRequestQueue starts the queue it returns, so an added request is dispatched with
    // no further call.
    this.getRequestQueue().add(req);
  }

  public static final void setInstance(RequestManager instance) {
    RequestManager.instance = instance;
  }

  public static final RequestManager getInstance() {
    return instance;
  }
}
