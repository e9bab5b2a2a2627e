package com.norlemex.classroom.faculty

import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.model.CorporateExperienceModel

/**
 * Type token for parsing the corporate experience list response.
 */
class ExperienceListToken :
    TypeToken<ArrayList<CorporateExperienceModel>>()
