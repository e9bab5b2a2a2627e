/*
 * Stand-in for Firebase Instance ID (needs Google Play services, which these machines lack): the
 * result of getInstanceId().
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
