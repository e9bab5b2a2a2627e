/*
 * Gson type token for parsing the profile response into FacultyPersonalDetails.
 */
package com.norlemex.classroom.activities;

import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.model.FacultyPersonalDetails;

public final class FacultyProfileTypeToken extends TypeToken<FacultyPersonalDetails> {}
