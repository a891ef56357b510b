package com.evdanor.itb.business.repository

import androidx.lifecycle.MediatorLiveData

/**
 * Sets each value of a source that [result] follows as the result's own value (kind 2,
 * MultiScreenLambda's saved group after the logo upload).
 */
class SourceForwardingLambda<T>(
    private val result: MediatorLiveData<T>,
    private val kind: Int,
) : (T?) -> Unit {

    override fun invoke(value: T?) {
        result.value = value
    }
}
