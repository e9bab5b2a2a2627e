package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.EvaluationParam;

import java.util.ArrayList;

/**
 * Five unrelated events; implementers must provide all of them.
 */
public interface ManyValuesCallback {
    void onIntPair(int startPos, int removalSize);
    void onIntFlag(int position, boolean removed);

    void onStringPair(String filterMemberID, String filterRole);

    /**
     * Six arguments in fixed order, with two separate Attachment2 lists.
     */
    void onLessonsUpdated(String durationText, String availableItem, ArrayList<String> filteredAttendees, String subdate, ArrayList<Attachment2> minted
    , ArrayList<Attachment2> attachments);
    void onListUpdated(ArrayList<EvaluationParam> evaluation_params);
}
