/*
 * Gson type token for deserializing a JSON array into an ArrayList of CityItem.
 */
package com.norlemex.classroom.activities;

import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.model.CityItem;

import java.util.ArrayList;

public final class PersonalDetailsSeventhListTypeToken extends TypeToken<ArrayList<CityItem>> {}
