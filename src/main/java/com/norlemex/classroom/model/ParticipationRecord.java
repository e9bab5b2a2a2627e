/*
 * Holds one subject's participation results as strings. Grade, name and score are second names for
 * subjectCode, subjectName and overallScore, so each pair of accessors reads and writes one field,
 * while title stands alone.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class ParticipationRecord {
    private String overallScore;
    private String subjectCode;
    private String subjectId;
    private String subjectName;
    private String currentSessionResult;
    private String title;

    public ParticipationRecord() {
    }

    public String getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(String overallScore) {
        this.overallScore = overallScore;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCurrentSessionResult() {
        return currentSessionResult;
    }

    public void setCurrentSessionResult(String currentSessionResult) {
        this.currentSessionResult = currentSessionResult;
    }

    /**
     * Returns subjectCode. After setSubjectCode("X") this returns "X", and after setGrade("Y")
     * getSubjectCode returns "Y".
     */
    public String getGrade() {
        return subjectCode;
    }

    public void setGrade(String grade) {
        this.subjectCode = grade;
    }

    /**
     * Shares subjectName with getSubjectName, so setName and setSubjectName overwrite each other.
     */
    public String getName() {
        return subjectName;
    }

    public void setName(String name) {
        this.subjectName = name;
    }

    /**
     * Shares overallScore. For example, setScore("80") makes getOverallScore return "80" too.
     */
    public String getScore() {
        return overallScore;
    }

    public void setScore(String score) {
        this.overallScore = score;
    }

    /**
     * title is the only field here with no second accessor name.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
