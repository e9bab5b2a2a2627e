/*
 * Passes a map of string lists with a Bundle and an int, or a request made of two strings and a
 * ClassroomRecord.
 */
package com.norlemex.classroom.listeners;

import android.os.Bundle;

import com.norlemex.classroom.model.ClassroomRecord;

import java.util.ArrayList;
import java.util.HashMap;

public interface MapCallback {

    void onMapLoaded(HashMap<String, ArrayList<String>> dataMap, Bundle additionalOptions, int comingFrom);

    void onDataRequested(String page, String pageCode, ClassroomRecord syllabus);
}
