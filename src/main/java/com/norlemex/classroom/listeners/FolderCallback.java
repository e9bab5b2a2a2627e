package com.norlemex.classroom.listeners;

import com.norlemex.classroom.adapters.groups.GroupChild;
import com.norlemex.classroom.model.Group;

/**
 * Swap and full events carry the GroupChild; selection carries none.
 */
public interface FolderCallback {

    void onFolderSwapped(Group folder, GroupChild child, int position);

    void onFolderSelected(Group folder, int position);

    void onFolderFull(Group folder, int position, GroupChild child);
}
