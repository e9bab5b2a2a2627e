package com.norlemex.classroom.listeners;

public interface BooleanCallback {
    /**
     * Single boolean notification; FileAdapter sends false for a file of an unsupported type.
     */
    void onChanged(boolean valid);
}
