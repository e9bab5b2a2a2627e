/*
 * Declares five callbacks with unrelated payloads: an int pair, an int with a flag, a string pair,
 * a lesson update with strings and three lists, and an EvaluationParam list.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.EvaluationParam;

import java.util.ArrayList;

public interface ManyValuesCallback {
    void onIntPair(int hours, int minutes);
    void onIntFlag(int marks, boolean isGroup);

    void onStringPair(String hotPoints, String teacherNote);

    void onLessonsUpdated(String title, String description, ArrayList<String> relatedTopics, String link, ArrayList<Attachment2> referenceFiles
    , ArrayList<Attachment2> attachedFiles);
    void onListUpdated(ArrayList<EvaluationParam> evaluation_params);
}
