/*
 * Single callback passing an updated PersonRecord to the implementer.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.PersonRecord;

public interface NoticeUpdateCallback {

    void onNoticeUpdated(PersonRecord note);
}
