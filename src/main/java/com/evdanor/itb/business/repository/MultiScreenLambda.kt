package com.evdanor.itb.business.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupBrief
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.google.common.base.Strings
import io.reactivex.schedulers.Schedulers

/**
 * Shared one-argument lambda; [index] selects which captured block runs.
 */
class MultiScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val index: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch casts the five captured slots to types fixed for that index. A mismatch only
     * surfaces as a ClassCastException when invoke runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // The index must match how the captures were packed. Any value outside 0..8 falls through
        // to the action-code branch.
        when (index) {
            0 -> {
                // A null progress emission is allowed here and is reported as an error below.
                val progress = o as PhotoProgress?
                val result = first as MediatorLiveData<Resource<Group>>
                val groupBrief = third as GroupBrief
                val repository = fifth as GroupRequestRepo
                // A null progress gives a 404 error with a fixed retry message rather than leaving
                // the result unchanged.
                if (progress == null) {
                    result.value = Resource.error(404, "Please try again", null)
                } else {
                    // Only SUCCESS, START and ERROR change the result. Any other status leaves the
                    // last published value in place.
                    when (progress.status) {
                        Status.SUCCESS -> {
                            // Logo upload finished: save the group with the new logo
                            result.removeSource(second as MutableLiveData<PhotoProgress>)
                            // The logo value is written onto the brief before it is sent, so the
                            // request carries the uploaded logo.
                            groupBrief.logo = fourth as String?
                            val groupData = MutableLiveData<Resource<Group>>()
                            // Guava's isNullOrEmpty is true for both null and "". A brief without
                            // an id is created, and one with an id is updated.
                            val nullOrEmpty = Strings.isNullOrEmpty(groupBrief.id)
                            val apiProvider = repository.requestManager
                            val request = (if (nullOrEmpty) apiProvider.api.createGroup(groupBrief)
                            else apiProvider.api.updateGroup(groupBrief)).subscribeOn(Schedulers.io())
                            val resultLambda = GroupResultLambda(groupData, 0)
                            // Subscribing is what sends the request. Its outcome arrives in
                            // groupData through GroupResultLambda, not directly in result.
                            request.subscribe(resultLambda)
                            val forwardingLambda = SourceForwardingLambda(result, 2)
                            // From here on, result mirrors groupData through the forwarding lambda
                            // instead of mirroring the upload progress.
                            result.addSource(groupData, FunctionObserver(forwardingLambda))
                        }
                        Status.START -> result.value = Resource.start()
                        Status.ERROR -> result.value = Resource.error(404, progress.message, null)
                        else -> {}
                    }
                }
                // Every branch returns Unit, so callers can use this as an action with any
                // receiver.
                return Unit
            }
            // Indices 1 to 8 and the action codes wait in MultiScreenLambdaRest.kt and fail with an
            // error in their place until they move back.
            else -> error("No MultiScreenLambda body for index $index (MultiScreenLambdaRest.kt)")
        }
    }
}
