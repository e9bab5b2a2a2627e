/*
 * Describes one question within a parameter, identified by parameterId plus questionId. It keeps
 * an in-use marker and a weightage as strings, and the question text as a CharSequence. equals and
 * hashCode cover all five fields, so FeedbackParameter's list comparison depends on them.
 */
package com.norlemex.classroom.model;

import java.util.Objects;

public final class FeedbackParameterQuestion {
    private int parameterId;
    private int questionId;
    private String questionInUse;
    private String questionWeightage;

    /**
     * The text is compared with its own equals method. A String never equals a non-String
     * CharSequence, so a String and a span-carrying sequence with the same characters count as
     * different questions.
     */
    private CharSequence question;

    public final int getQuestionId() {
        return questionId;
    }

    /**
     * This returns the stored sequence itself; if it is mutable, edits by the caller change this
     * question's equality and hash.
     */
    public final CharSequence getQuestion() {
        return question;
    }

    public final void setQuestion(CharSequence question) {
        this.question = question;
    }

    public FeedbackParameterQuestion(
            int parameterId,
            int questionId,
            String questionInUse,
            String questionWeightage,
            CharSequence question
    ) {
        this.parameterId = parameterId;
        this.questionId = questionId;
        this.questionInUse = questionInUse;
        this.questionWeightage = questionWeightage;
        this.question = question;
    }

    public final void setQuestionInUse(String questionInUse) {
        this.questionInUse = questionInUse;
    }


    public final String getQuestionInUse() {
        return questionInUse;
    }

    public final void setQuestionWeightage(String questionWeightage) {
        this.questionWeightage = questionWeightage;
    }

    public final String getQuestionWeightage() {
        return questionWeightage;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeedbackParameterQuestion) {
                FeedbackParameterQuestion that = (FeedbackParameterQuestion) other;
                if (parameterId == that.parameterId && questionId == that.questionId && Objects.equals(questionInUse, that.questionInUse) && Objects.equals(questionWeightage, that.questionWeightage) && Objects.equals(question, that.question)) {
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
        // The two ids are mixed first: for example, parameterId 2 and questionId 5 give 2 * 31 + 5
        // = 67. Each following step multiplies by 31 and adds a field's hash, with null counting
        // as 0.
        int hash = parameterId * 31 + questionId;
        String text = questionInUse;
        hash = (hash * 31 + (text != null ? text.hashCode() : 0)) * 31;
        text = questionWeightage;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        CharSequence questionText = question;
        return hash + (questionText != null ? questionText.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FeedbackParameterQuestionPojo(parameterId=" + parameterId + ", questionId=" + questionId + ", isQuestionInUse=" + questionInUse + ", questionWeightage=" + questionWeightage + ", question=" + question + ")";
    }
}
