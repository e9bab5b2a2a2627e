/*
 * Reports a ShareItem together with the int position it applies to.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.ShareItem;

public interface ContentCallback {

    void onContentChanged(int position, ShareItem shareItem);
}
