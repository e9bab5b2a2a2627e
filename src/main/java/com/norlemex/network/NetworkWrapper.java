/*
 * Keeps one process-wide NetworkWrapper bound to the Application: setup.init creates it and
 * setup.getContext reads the application context back from it. init creates the wrapper only on
 * its first call; later calls keep the first Application. getContext throws NullPointerException
 * if init has not run, because both the instance and its application are checked. The static block
 * builds the single Setup and the label that setup.getLabel returns.
 */
package com.norlemex.network;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper entry point. Call NetworkWrapper.setup.init() from your Application class.
 */
public final class NetworkWrapper {

  private final Application application;

  private static NetworkWrapper instance;
  public static final Setup setup;
  private static String label;

  public interface ResponseListener {
    void onError(Object payload, String tag, int requestCode);
    void onResponse(Object result, String tag, int requestCode);
  }

  private NetworkWrapper(Application application) {
    this.application = application;
  }

  /**
   * The marker argument is ignored; this only forwards to the private constructor.
   */
  public NetworkWrapper(Application application, DefaultConstructorMarker constructorMarker) {
    this(application);
  }

  public static final NetworkWrapper getInstance() {
    return instance;
  }

  public static final void setInstance(NetworkWrapper instance) {
    NetworkWrapper.instance = instance;
  }

  public static final String getLabel() {
    return label;
  }

  public static final Application getApplication (NetworkWrapper networkWrapper) {
    return networkWrapper.application;
  }

  public static final class Setup {

    /**
     * Throws NullPointerException through the Intrinsics checks when init has not run yet.
     */
    public final Context getContext() {
      NetworkWrapper mInstance = NetworkWrapper.getInstance();
      if (mInstance == null) Intrinsics.throwNpe();

      Application application = NetworkWrapper.getApplication(mInstance);
      if (application == null) Intrinsics.throwNpe();

      Context context = application.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "mInstance!!.applicationClass!!.applicationContext");
      return context;
    }

    /**
     * Synchronized on the one static Setup, so concurrent init calls cannot both create an
     * instance.
     */
    public final synchronized void init(Application applicationClass) {
      Intrinsics.checkParameterIsNotNull(applicationClass, "applicationClass");

      com.norlemex.network.messages.Logger.printer.log("Network Wrapper INITIATED");
      if (NetworkWrapper.getInstance() == null)
        NetworkWrapper.setInstance(new NetworkWrapper(applicationClass, null));
    }

    public final String getLabel() {
      return NetworkWrapper.getLabel();
    }

    private Setup() {
    }

    public Setup(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  static {
    setup = new Setup((DefaultConstructorMarker) null);
    label = new String();
  }
}
