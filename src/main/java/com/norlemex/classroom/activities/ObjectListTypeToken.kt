/*
 * Gson type token that keeps the ArrayList<CompetencyModel?> element type for deserializing lists.
 */
package com.norlemex.classroom.activities

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.CompetencyModel

import java.util.ArrayList

class ObjectListTypeToken : TypeToken<ArrayList<CompetencyModel?>?>()
