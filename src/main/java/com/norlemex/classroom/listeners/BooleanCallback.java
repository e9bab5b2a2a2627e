package com.norlemex.classroom.listeners;

public interface BooleanCallback {
    /**
     * Single boolean notification; the parameter name says nothing about its meaning.
     */
    void onChanged(boolean fragment);
}
