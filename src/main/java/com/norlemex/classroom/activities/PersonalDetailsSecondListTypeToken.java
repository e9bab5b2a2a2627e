/*
 * Gson type token for deserializing a JSON array into an ArrayList of DepartmentItem.
 */
package com.norlemex.classroom.activities;

import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.model.DepartmentItem;

import java.util.ArrayList;

public final class PersonalDetailsSecondListTypeToken extends TypeToken<ArrayList<DepartmentItem>> {}
