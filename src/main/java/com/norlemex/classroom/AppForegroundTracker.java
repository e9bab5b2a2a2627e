/*
 * Counts the app's started activities through lifecycle callbacks, which the constructor registers
 * with the Application. The 0-to-1 change of that count is a switch to the foreground: listeners
 * hear onForeground. The 1-to-0 change is a switch to the background: it records the stop time,
 * notifies listeners and starts background services. The update checker always starts, and one
 * fetch service may follow, chosen by the stored user type. The static instance is shared through
 * getInstance.
 */
package com.norlemex.classroom;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.services.FetchBatchService;
import com.norlemex.classroom.services.FetchMyAcademicPatternService;
import com.norlemex.classroom.services.ForceApplicationUpdateChecker;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
  public interface ForegroundListener {
    void onForeground();

    void onBackground();
  }

  /**
   * Set by the constructor, so getInstance returns null until a tracker has been built and the
   * most recently built one afterwards.
   */
  private static AppForegroundTracker instance;
  private boolean inBackground = true;
  private long lastStoppedTime = 0;
  /**
   * Number of activities between onStart and onStop; isAppInBackground reports true only when it
   * is 0.
   */
  private int startedActivityCount;

  /**
   * A copy-on-write list, so each loop below walks a snapshot even if the list is changed during
   * notification.
   */
  private CopyOnWriteArrayList<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

  public AppForegroundTracker(Application application) {
    instance = this;
    application.registerActivityLifecycleCallbacks(this);
  }

  public static AppForegroundTracker getInstance() {
    return instance;
  }

  public boolean isAppInBackground() {
    return (startedActivityCount == 0);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {


    startedActivityCount++;
    // Only the first started activity counts as coming to the foreground; moving between
    // activities keeps the count above 0 and notifies nobody.
    if (startedActivityCount == 1) {


      // Example: a stop at 1000 ms and a restart at 1150 ms gives 150 < 200, so inBackground is
      // cleared; a slower restart leaves it as it was.
      if (System.currentTimeMillis() - lastStoppedTime < 200) {


        inBackground = false;
      }

      AppLogger.logInfo("switch to foreground");

      for (ForegroundListener listener : listeners) {
        // Each listener is guarded on its own, so one that throws does not keep the rest from
        // being notified.
        try {
          listener.onForeground();
        } catch (Exception e) {
          e.printStackTrace();
           AppLogger.logError(e.getMessage(), e);
        }
      }
    }

  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {


  }

  @Override
  public void onActivityStopped(Activity activity) {


    startedActivityCount--;
    // Only the last activity stopping counts as going to the background.
    if (startedActivityCount == 0) {

      lastStoppedTime = System.currentTimeMillis();
      inBackground = true;

      AppLogger.logInfo("switch to background");

      for (ForegroundListener listener : listeners) {
        try {
          listener.onBackground();
        } catch (Exception e) {
          e.printStackTrace();
           AppLogger.logError(e.getMessage(), e);
        }
      }

      // The update checker is started on every switch to the background, before the user type is
      // looked at.
      ClassRoomAppController.appContext.startService(new Intent(ClassRoomAppController.appContext, ForceApplicationUpdateChecker.class));

      String userType = AppPreferences.getString("user_type");
      // User type "FTL" starts the batch fetch and "STF" starts the academic pattern fetch; a
      // missing or any other value starts neither.
      if(userType != null){
        if(userType.equals("FTL")){
          ClassRoomAppController.appContext.startService(new Intent(ClassRoomAppController.appContext, FetchBatchService.class));
        }else if(userType.equals("STF")){
          ClassRoomAppController.appContext.startService(new Intent(ClassRoomAppController.appContext, FetchMyAcademicPatternService.class));
        }else{
          return;
        }
      }


    }

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }
}
