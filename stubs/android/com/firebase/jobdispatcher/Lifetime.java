/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int UNTIL_NEXT_BOOT = 1;
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
