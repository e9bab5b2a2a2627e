/*
 * Pairs one question, by id and text, with the competency it belongs to, by name and position. All
 * four values are plain fields that are set and read unchanged. The ints start at 0, which a
 * caller cannot tell apart from an explicit 0.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class DataClassItem {
    private String competencyName;
    private int competencyPosition;
    private String question;
    private int questionId;

    public DataClassItem() {
    }

    public String getCompetencyName() {
        return competencyName;
    }

    public void setCompetencyName(String competencyName) {
        this.competencyName = competencyName;
    }

    public int getCompetencyPosition() {
        return competencyPosition;
    }

    public void setCompetencyPosition(int competencyPosition) {
        this.competencyPosition = competencyPosition;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
