/*
 * Passes an error flag, an untyped Object payload and a request code.
 */
package com.norlemex.classroom.listeners;

public interface FlaggedCallback {

    void onFlagged(boolean isError, Object data, int requestCode);
}
