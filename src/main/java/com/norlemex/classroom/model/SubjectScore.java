/*
 * Groups a subject's id, name, maximum score and list of StudentScore entries, with a mask-driven
 * constructor that supplies defaults.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectScore {
    private ArrayList<StudentScore> parametersScores;
    private int subjectId;
    private int maxScore;
    private String subjectName;

    public SubjectScore() {
        // Mask 15 sets bits 1, 2, 4 and 8, so id 0, an empty name, max score 0 and a fresh
        // ArrayList replace the zero and null arguments.
        this(0, null, 0, null, 15, null);
    }

    public SubjectScore(int subjectId, String subjectName, int maxScore, ArrayList<StudentScore> parametersScoresList) {
        Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
        Intrinsics.checkParameterIsNotNull(parametersScoresList, "parametersScoresList");
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.maxScore = maxScore;
        this.parametersScores = parametersScoresList;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public SubjectScore(int subjectId, String subjectName, int maxScore, ArrayList parametersScores, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 6 defaults only the name and max score and keeps the given id and
        // list; passing a null name without its bit set throws in the main constructor.
        this((defaultsMask & 1) != 0 ? 0 : subjectId, (defaultsMask & 2) != 0 ? "" : subjectName, (defaultsMask & 4) != 0 ? 0 : maxScore, (defaultsMask & 8) != 0 ? new ArrayList() : parametersScores);
    }

    public final int getSubjectId() {
        return this.subjectId;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final ArrayList<StudentScore> getParametersScores() {
        return this.parametersScores;
    }
}
