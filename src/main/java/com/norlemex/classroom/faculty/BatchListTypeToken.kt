/*
 * Captures the generic list-of-courses type so Gson can deserialize JSON arrays.
 */
package com.norlemex.classroom.faculty

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.CourseDetails

class BatchListTypeToken : TypeToken<ArrayList<CourseDetails>>()
