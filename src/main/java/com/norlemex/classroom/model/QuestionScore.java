/*
 * Holds one question's score summary: the question text, its minimum, maximum and average as
 * floats, and its order, section and level. Every field is private and set only by the
 * constructor. Only the text and the three scores have getters.
 */
package com.norlemex.classroom.model;

public final class QuestionScore {
    private int questionId;
    private int displayOrder;
    private int sectionId;
    private String question;
    /**
     * The scores are stored exactly as passed; the constructor does not check that min ≤ average ≤
     * max.
     */
    private float minScore;
    private float maxScore;
    private float avgScore;
    private int level;

    public QuestionScore(
            final int questionId,
            final int displayOrder,
            final int sectionId,
            final String question,
            final float minScore,
            final float maxScore,
            final float avgScore,
            final int level) {

        this.questionId = questionId;
        this.displayOrder = displayOrder;
        this.sectionId = sectionId;
        this.question = question;
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.avgScore = avgScore;
        this.level = level;
    }

    public final String getQuestion() {
        return question;
    }

    public final float getMinScore() {
        return minScore;
    }

    public final float getMaxScore() {
        return maxScore;
    }

    public final float getAvgScore() {
        return avgScore;
    }
}
