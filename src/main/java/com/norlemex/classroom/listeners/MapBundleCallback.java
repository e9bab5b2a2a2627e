/*
 * Reports either a pair of int positions, or a map of string lists with a Bundle and an int.
 */
package com.norlemex.classroom.listeners;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public interface MapBundleCallback {
    void onIntPairChanged(int parentOldPos, int parentNewPos);
    void onMapBundle(HashMap<String, ArrayList<String>> additionalInfoMap, Bundle data, int commingFrom);
}
