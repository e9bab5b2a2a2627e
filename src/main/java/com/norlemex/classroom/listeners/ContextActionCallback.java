/*
 * Single callback passing a Context and an int action code.
 */
package com.norlemex.classroom.listeners;

import android.content.Context;

public interface ContextActionCallback {

    void onContextAction(Context context, int action);
}
