/*
 * Two generic callbacks pairing a View with data of any type.
 */
package com.norlemex.classroom.listeners;

import android.view.View;

public interface ViewUpdateCallback {
    <T> void onViewUpdate(View view, T data);

    <T> void onViewChanged(View viewToRemove, T data);
}
