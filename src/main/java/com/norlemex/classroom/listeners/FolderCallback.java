package com.norlemex.classroom.listeners;

import com.norlemex.classroom.adapters.FacultyEducationAdapter2.ItemField;
import com.norlemex.classroom.model.Group;

/**
 * Swap and full events carry the ItemField; selection carries none.
 */
public interface FolderCallback {

    void onFolderSwapped(Group folder, ItemField child, int position);

    void onFolderSelected(Group folder, int position);

    void onFolderFull(Group folder, int position, ItemField child);
}
