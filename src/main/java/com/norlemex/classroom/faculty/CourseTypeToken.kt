/*
 * Captures the single-course type so Gson can deserialize one JSON object.
 */
package com.norlemex.classroom.faculty

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.CourseDetails

class CourseTypeToken : TypeToken<CourseDetails>()
