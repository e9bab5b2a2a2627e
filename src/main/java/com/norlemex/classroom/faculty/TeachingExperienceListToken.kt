/*
 * Gson type token for deserialising a list of teaching experience entries.
 */
package com.norlemex.classroom.faculty

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.Course3 as TeachingExperienceModel

class TeachingExperienceListToken : TypeToken<ArrayList<TeachingExperienceModel>>()
