package com.norlemex.classroom.model;

/**
 * A list element that Gson fills (see its TypeToken in activities/). No caller reads a member yet.
 */
public class CompetencyModel {
}
