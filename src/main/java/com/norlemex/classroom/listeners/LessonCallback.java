/*
 * Declares two overloads of onLessonLoaded, each taking a CourseCategory, two strings, and lists
 * of Attachment2 and ApprovalItem. The second adds a boolean, so an implementer must provide both.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.CourseCategory;

import java.util.ArrayList;

public interface LessonCallback { 

    void onLessonLoaded(CourseCategory subject, String selecteditem, String dap, ArrayList<Attachment2> attachments,
            ArrayList<ApprovalItem> announcementCreatorsList);

    void onLessonLoaded(CourseCategory subject, String selecteditem, String dap, ArrayList<Attachment2> attachments,
            ArrayList<ApprovalItem> announcementCreatorsList, boolean isDone);
}
