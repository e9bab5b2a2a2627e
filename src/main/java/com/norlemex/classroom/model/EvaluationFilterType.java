/*
 * Four constants with no fields or methods; their declaration order fixes their ordinals.
 */
package com.norlemex.classroom.model;

public enum EvaluationFilterType {
    BATCH,  SUBJECT, SECTION, TOPIC,  }
