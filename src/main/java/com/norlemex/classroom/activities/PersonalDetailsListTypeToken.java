/*
 * Gson type token for deserializing a JSON array into an ArrayList of CountryCodeItem.
 */
package com.norlemex.classroom.activities;

import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.model.CountryCodeItem;

import java.util.ArrayList;

public final class PersonalDetailsListTypeToken extends TypeToken<ArrayList<CountryCodeItem>> {}
