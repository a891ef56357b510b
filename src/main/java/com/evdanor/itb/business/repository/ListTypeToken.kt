package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Activity
import com.google.gson.reflect.TypeToken

/**
 * The Gson type of the bundled activity list that `ActivityRepository.loadActivitySources` reads.
 */
class ListTypeToken : TypeToken<List<Activity>>()
