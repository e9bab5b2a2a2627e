/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getService();

    String getTag();

    JobTrigger getTrigger();

    boolean isRecurring();

    int getLifetime();

    int[] getConstraints();

    Bundle getExtras();

    RetryStrategy getRetryStrategy();

    boolean shouldReplaceCurrent();
}
