/*
 * Reports CourseItem additions and removals with their positions, a six-argument details update,
 * and a pair of id and type strings.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.CourseItem;

public interface MultiItemCallback {
    void onItemAdded(CourseItem item, int position);

    void onItemRemoved(CourseItem item, int position);

    void onDetailsUpdated(String flag, String className, String title, String ofId, boolean content_download, String selectedItemId);

    void onPairReady(String lpId, String lpType);
}
