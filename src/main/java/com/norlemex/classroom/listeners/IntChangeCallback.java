/*
 * Two callbacks, each passing one int position: changed or deleted.
 */
package com.norlemex.classroom.listeners;

public interface IntChangeCallback {
    void onIntChanged(int position);
    void onIntDeleted(int position);
}
