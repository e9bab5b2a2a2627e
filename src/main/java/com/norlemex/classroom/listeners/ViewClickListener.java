/*
 * Reports a click as an int position plus the View clicked.
 */
package com.norlemex.classroom.listeners;

import android.view.View;

public interface ViewClickListener {

    void onViewClicked(int position, View view);
}
