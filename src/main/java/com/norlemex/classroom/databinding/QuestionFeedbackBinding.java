/*
 * Exposes the views of a single feedback question as public final fields: a question label, two
 * radio groups and eight radio buttons. The concrete subclass passes each view once through the
 * protected constructor, and the fields never change after that.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionFeedbackBinding extends ViewDataBinding {
    public final RadioButton agreeButton;
    public final RadioButton disagreeButton;
    public final RadioButton notApplicableButton;
    public final RadioButton notUnderstoodButton;
    public final RadioButton partiallyUnderstoodButton;
    public final RadioButton stronglyAgreeButton;
    public final RadioButton stronglyDisagreeButton;
    public final RadioButton understoodButton;
    public final RadioGroup generalGroup;
    public final RadioGroup topicGroup;
    public final TextView questionText;
    protected QuestionFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
, RadioButton agreeButton, RadioButton disagreeButton, RadioButton notApplicableButton, RadioButton notUnderstoodButton, RadioButton partiallyUnderstoodButton, RadioButton stronglyAgreeButton, RadioButton stronglyDisagreeButton, RadioButton understoodButton, RadioGroup generalGroup, RadioGroup topicGroup, TextView questionText) {
        // Arguments are matched by position, so swapping two RadioButton arguments in a subclass
        // still compiles but points the fields at the wrong buttons.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.notApplicableButton = notApplicableButton;
        this.notUnderstoodButton = notUnderstoodButton;
        this.partiallyUnderstoodButton = partiallyUnderstoodButton;
        this.stronglyAgreeButton = stronglyAgreeButton;
        this.stronglyDisagreeButton = stronglyDisagreeButton;
        this.understoodButton = understoodButton;
        this.generalGroup = generalGroup;
        this.topicGroup = topicGroup;
        this.questionText = questionText;
    }
}
