/*
 * Single callback passing an EvaluationParam together with a comment string.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.EvaluationParam;

public interface SaveCallback {

    void onItemSaved(EvaluationParam item , String comment);


}
