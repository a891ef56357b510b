/*
 * Subclassing captures the full generic type List<Activity> at runtime, so Gson can turn JSON into
 * a typed list.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.db.entities.Activity;

import java.util.List;

class ActivityListTypeToken extends com.google.gson.reflect.TypeToken<List<Activity>> {
    public ActivityListTypeToken() {}
}
