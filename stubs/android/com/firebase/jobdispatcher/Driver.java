/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);

    int cancel(String tag);

    int cancelAll();
}
