/*
 * Gson type token for deserializing a JSON array into an ArrayList of Achievement.
 */
package com.norlemex.classroom.activities;

import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.model.Achievement;

import java.util.ArrayList;

public final class PersonalDetailsFourthListTypeToken extends TypeToken<ArrayList<Achievement>> {}
