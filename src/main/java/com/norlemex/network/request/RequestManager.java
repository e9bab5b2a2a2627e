package com.norlemex.network.request;

import android.content.Context;

import app.collections.b_2;
import app.collections.d;

import com.a.a.n;
import com.a.a.o;

public final class RequestManager {
  private o requestQueue;
  private final Context context;
  public static final Setup setup = new Setup((b_2) null);

  private static RequestManager instance;

  public static final class Setup {

    private Setup() {}

    public Setup(b_2 constructorMarker) {
      this();
    }

    /**
     * Synchronized, so concurrent first calls create one manager. Later calls ignore their context
     * and return the first manager.
     */
    public final synchronized RequestManager getInstance(Context context) {
      d.b(context, "context");

      if (RequestManager.getInstance() == null)
        RequestManager.setInstance(new RequestManager(context));

      RequestManager mInstance = RequestManager.getInstance();
      if (mInstance == null) d.a();

      return mInstance;
    }
  }

  public RequestManager (Context mContext) {
    d.b(mContext, "mContext");
    this.context = mContext;
  }

  /**
   * The queue is built from the stored context on the first call and reused after that.
   */
  public final o getRequestQueue() {
    if (this.requestQueue == null) {
      this.requestQueue = com.a.a.a.o.a(this.context);
    }
    o queue = this.requestQueue;
    if (queue == null) {
      d.a();
    }

    return queue;
  }

  public final void addToRequestQueue(n<?> req) {
    d.b(req, "req");
    // Every request goes through the one shared queue of this manager.
    this.getRequestQueue().a(req);
  }

  /**
   * Replacing the instance here means later Setup.getInstance calls return that manager.
   */
  public static final void setInstance(RequestManager instance) {
    RequestManager.instance = instance;
  }

  public static final RequestManager getInstance() {
    return instance;
  }
}
