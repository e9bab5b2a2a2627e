package com.norlemex.classroom.listeners;

/**
 * Six strings arrive at once; callers must keep the parameter order.
 */
public interface DetailsCallback {

    void onDetailsReceived(String instructorID, String instructorFirstName, String subdate, String dropDate,
            String emplID, String descr);
}
