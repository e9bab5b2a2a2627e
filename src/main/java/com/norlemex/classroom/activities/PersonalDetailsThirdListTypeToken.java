/*
 * Gson type token for deserializing a JSON array into an ArrayList of CountryItem.
 */
package com.norlemex.classroom.activities;

import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.model.CountryItem;

import java.util.ArrayList;

public final class PersonalDetailsThirdListTypeToken extends TypeToken<ArrayList<CountryItem>> {}
