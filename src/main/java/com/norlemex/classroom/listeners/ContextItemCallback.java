/*
 * Passes a Context, an int action code and a hint string.
 */
package com.norlemex.classroom.listeners;

import android.content.Context;

public interface ContextItemCallback {

    void onContextItem(Context context, int action, String hint);
}
