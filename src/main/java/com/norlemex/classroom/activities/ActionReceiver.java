/*
 * Receives broadcasts, requiring a non-null context and intent, and reads the intent's action
 * without taking any further step on it.
 */
package com.norlemex.classroom.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionReceiver extends BroadcastReceiver {
    ActionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.getAction();
    }
}
