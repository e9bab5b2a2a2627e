/*
 * Gives Gson the full generic list type for parsing education records.
 */
package com.norlemex.classroom.faculty

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.ClassInfo as FacultyEducationDetailModel

class FacultyEducationListType:TypeToken<ArrayList<FacultyEducationDetailModel?>?>(){}
