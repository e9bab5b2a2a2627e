/*
 * Holds one student's score row: a name, a score and a parameterScore, the last two kept as text,
 * plus an int backgroundColor.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class StudentScore {
    /**
     * Starts at 0 until setBackgroundColor runs. The strings start null, so a reader that shows
     * them must handle an unset value.
     */
    private int backgroundColor;
    private String parameterScore;
    private String score;
    private String name;

    public StudentScore() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getParameterScore() {
        return parameterScore;
    }

    public void setParameterScore(String parameterScore) {
        this.parameterScore = parameterScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
