/*
 * Single callback that hands one PersonRecord to the implementer.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.PersonRecord;

public interface NoticeCallback {
    void onNoticeSelected(PersonRecord note);
}
