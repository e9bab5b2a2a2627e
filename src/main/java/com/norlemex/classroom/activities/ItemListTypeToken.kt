/*
 * Gson type token that keeps the ArrayList<PlanItem?> element type at runtime for deserialization.
 */
package com.norlemex.classroom.activities

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.PlanItem

import java.util.ArrayList

class ItemListTypeToken : TypeToken<ArrayList<PlanItem?>?>()
