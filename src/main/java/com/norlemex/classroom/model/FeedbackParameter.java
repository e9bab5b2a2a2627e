/*
 * Describes one feedback parameter: an id, a name, a question count kept as a string, an in-use
 * marker, and the list of questions under it. It also carries three mutable flags (editable,
 * checked, childChecked) that callers change through setters. equals and hashCode cover all nine
 * fields, including those mutable flags and the question list. An instance used as a HashMap key
 * or HashSet member must not be changed afterwards, or it can no longer be found. expanded and
 * parameterInUse have no accessors and are reachable only through the constructor, equals,
 * hashCode and toString.
 */
package com.norlemex.classroom.model;

import java.util.List;
import java.util.Objects;

/**
 * Feedback parameter component POJO.
 */
public final class FeedbackParameter {
    private int parameterId;
    private String parameterName;
    private String totalQuestion;
    private String parameterInUse;
    private boolean expanded;
    /**
     * The constructor and setQuestions store this reference as given, and getQuestions hands back
     * that same list. Edits made by a caller therefore show up here and change equals and
     * hashCode.
     */
    private List<FeedbackParameterQuestion> questions;
    private boolean editable;
    private boolean checked;
    private boolean childChecked;

    public final int getParameterId() {
        return this.parameterId;
    }

    public final String getParameterName() {
        return this.parameterName;
    }

    public final void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public final List<FeedbackParameterQuestion> getQuestions() {
        return this.questions;
    }

    public final void setQuestions(List<FeedbackParameterQuestion> questions) {
        this.questions = questions;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isChildChecked() {
        return this.childChecked;
    }

    public final void setChildChecked(boolean childChecked) {
        this.childChecked = childChecked;
    }

    /**
     * The expand argument is stored in the expanded field; the other arguments map to fields of
     * the same name.
     */
    public FeedbackParameter(int parameterId, String parameterName, String totalQuestion, String parameterInUse, boolean expand, List<FeedbackParameterQuestion> questions, boolean editable, boolean checked, boolean childChecked) {
        this.parameterId = parameterId;
        this.parameterName = parameterName;
        this.totalQuestion = totalQuestion;
        this.parameterInUse = parameterInUse;
        this.expanded = expand;
        this.questions = questions;
        this.editable = editable;
        this.checked = checked;
        this.childChecked = childChecked;
    }

    @Override
    public boolean equals(Object other) {
        // An object compared with itself returns true at once, without checking any field.
        if (this != other) {
            if (other instanceof FeedbackParameter) {
                FeedbackParameter that = (FeedbackParameter) other;
                // Objects.equals treats two nulls as equal. The questions lists are compared with
                // List.equals, which checks element by element using
                // FeedbackParameterQuestion.equals, in order.
                if (this.parameterId == that.parameterId && Objects.equals(this.parameterName, that.parameterName) && Objects.equals(this.totalQuestion, that.totalQuestion) && Objects.equals(this.parameterInUse, that.parameterInUse) && this.expanded == that.expanded && Objects.equals(this.questions, that.questions) && this.editable == that.editable && this.checked == that.checked && this.childChecked == that.childChecked) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31; a null counts as 0 and a boolean
        // as 1 or 0. For example, parameterId 1 with a null name gives (0 + 31) * 31 = 961 after
        // the second step. Overflow simply wraps in int arithmetic. Equal objects still get equal
        // hashes because equals covers the same fields.
        int result = this.parameterId * 31;
        String text = this.parameterName;
        int hash = ((text != null ? text.hashCode() : 0) + result) * 31;
        text = this.totalQuestion;
        hash = ((text != null ? text.hashCode() : 0) + hash) * 31;
        text = this.parameterInUse;
        hash = ((text != null ? text.hashCode() : 0) + hash) * 31;
        hash = ((this.expanded ? 1 : 0) + hash) * 31;
        List<FeedbackParameterQuestion> questionList = this.questions;
        hash = ((questionList != null ? questionList.hashCode() : 0) + hash) * 31;
        hash = ((this.editable ? 1 : 0) + hash) * 31;
        hash = ((this.checked ? 1 : 0) + hash) * 31;
        return hash + (this.childChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names: expanded prints as isExpand, and
        // questions prints as paramaterQuestionList. The list prints through each question's own
        // toString.
        return "FeedbackParameterPojo(parameterId=" + this.parameterId + ", parameterName=" + this.parameterName + ", totalQuestion=" + this.totalQuestion + ", isParameterInUse=" + this.parameterInUse + ", isExpand=" + this.expanded + ", paramaterQuestionList=" + this.questions + ", isEdit=" + this.editable + ", isCheck=" + this.checked + ", isChildCheck=" + this.childChecked + ")";
    }
}
