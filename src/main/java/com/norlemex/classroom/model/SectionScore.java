/*
 * Groups a section's id, name, maximum score and list of StudentScore entries, with a constructor
 * that fills in defaults through a bit mask.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionScore {
    private ArrayList<StudentScore> parametersScores;
    private int sectionId;
    private int maxScore;
    private String sectionName;

    public SectionScore() {
        // 15 is binary 1111, so all four defaults apply: id 0, an empty name, max score 0 and a
        // new empty list, and the null arguments are never used.
        this(0, null, 0, null, 15, null);
    }

    /**
     * Throws on a null name or list and keeps the caller's list itself, so later changes to that
     * list show up through getParametersScores.
     */
    public SectionScore(int sectionId, String sectionName, int maxScore, ArrayList<StudentScore> parametersScoresList) {
        Intrinsics.checkParameterIsNotNull(sectionName, "sectionName");
        Intrinsics.checkParameterIsNotNull(parametersScoresList, "parametersScoresList");
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.maxScore = maxScore;
        this.parametersScores = parametersScoresList;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public SectionScore(int sectionId, String sectionName, int maxScore, ArrayList parametersScores, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? 0 : sectionId, (defaultsMask & 2) != 0 ? "" : sectionName, (defaultsMask & 4) != 0 ? 0 : maxScore, (defaultsMask & 8) != 0 ? new ArrayList() : parametersScores);
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final ArrayList<StudentScore> getParametersScores() {
        return this.parametersScores;
    }
}
