/*
 * Five constants with no fields or methods of their own; callers compare them by identity.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the constants they name.
 */
public enum EvaluationFilterType2 {
    SECTION, STATUS, ALLOCATION_DATE, SUBMISSION_DATE, EVALUATION_DATE
}
