package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import billing.PurchaseRestoreHelper
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.livedata.ZipLiveData

/**
 * A single function object whose behavior is chosen by caseIndex. target and arg are captured when
 * it is built, and p1 is the call argument. Each case casts these to its own types, so a
 * mismatched pair throws ClassCastException. The cases whose classes are not in the build wait
 * in DispatchLambdaRest; any other index fails with an error.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val arg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            1 -> return with(target as PurchaseRestoreHelper) {
                val pair = p1 as Pair<*, *>
                val resultSubs = arg as LiveData<*>

                val inapp = pair.first as Resource<List<Purchase>>
                val subs = pair.second as Resource<List<Purchase>>

                // Each failing purchase type is reported separately, with its own tag, before the
                // results are combined.
                if (inapp.isError()) reportRestoreFailure(inapp.status.code, "[INAPP]")
                if (subs.isError()) reportRestoreFailure(subs.status.code, "[SUBS]")

                // An error in either purchase type gives a single error with code 400, carrying
                // the in-app message first and otherwise the subs message.
                val fetchResources = if (inapp.isError() || subs.isError()) {
                    MutableLiveData(
                        Resource.error<Nothing?>(
                            400,
                            inapp.message ?: subs.message.orEmpty(),
                            null
                        )
                    )
                } else if (inapp.isSuccess() && subs.isSuccess()) {
                    // This branch is taken only when both fetches succeeded. The zip waits for
                    // restoreAll, then throws its value away and passes on resultSubs's resource.
                    ZipLiveData(
                        restoreAll(inapp.data.orEmpty(), subs.data.orEmpty()),
                        resultSubs
                    ) { _, resource -> resource }
                        .switchMap { MutableLiveData(it) }
                } else {
                    // Either fetch is still pending, so a start resource is returned until both
                    // finish.
                    MutableLiveData(Resource.start<Nothing?>())
                }

                fetchResources
            }
            19 -> return with(target as (String) -> String?) {
                val value = p1 as String
                val lengthValidation = arg as (String) -> String?

                invoke(value) ?: lengthValidation.invoke(value)
            }

            else -> error("No DispatchLambda body for case $caseIndex")
        }
    }
}
