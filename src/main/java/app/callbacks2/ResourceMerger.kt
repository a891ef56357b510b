/*
 * Combines two resources into one Resource holding a Pair and posts it to a MediatorLiveData. Each
 * call stores the incoming resource as the left one, reads the right one from its holder and posts
 * at most one update.
 */
package app.callbacks2

import androidx.lifecycle.MediatorLiveData
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import kotlin.jvm.internal.Ref

internal class ResourceMerger(
    private val leftResourceHolder: Ref.ObjectRef<Resource<Any?>>,
    private val rightResourceHolder: Ref.ObjectRef<Resource<Any?>>,
    private val outputLiveData: MediatorLiveData<Resource<Pair<Any?, Any?>>>,
    private val processingInt: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        leftResourceHolder.element = value as Resource<Any?>
        var firstData = rightResourceHolder.element.data
        var secondData = leftResourceHolder.element.data

        // Pair order: type 0 gives (left data, right data), and any other type gives (right data,
        // left data).
        when (processingInt) {
            0 -> {
                secondData = rightResourceHolder.element.data
                firstData = leftResourceHolder.element.data
            }
        }

        when {
            // Checks run in priority order: right error, left error, left loading, left start,
            // then both successful. Except for success, each check skips posting when the output
            // already has that status, so repeated errors or loading states are not reposted. If
            // nothing matches, for example left success with right loading, nothing is posted.
            rightResourceHolder.element.status == Status.ERROR
                    && outputLiveData.value?.status != Status.ERROR -> {
                outputLiveData.postValue(
                    Resource.error(
                        rightResourceHolder.element.status.code,
                        rightResourceHolder.element.message,
                        Pair(firstData, secondData)
                    )
                )
            }
            leftResourceHolder.element.status == Status.ERROR
                    && outputLiveData.value?.status != Status.ERROR -> {
                outputLiveData.postValue(
                    Resource.error(
                        leftResourceHolder.element.status.code,
                        leftResourceHolder.element.message,
                        Pair(firstData, secondData)
                    )
                )
            }
            leftResourceHolder.element.status == Status.LOADING
                    && outputLiveData.value?.status != Status.LOADING -> {
                outputLiveData.postValue(
                    Resource.loading(Pair(firstData, secondData))
                )
            }
            leftResourceHolder.element.status == Status.START
                    && outputLiveData.value?.status != Status.START -> {
                outputLiveData.postValue(
                    Resource.start()
                )
            }
            leftResourceHolder.element.status == Status.SUCCESS
                    && rightResourceHolder.element.status == Status.SUCCESS -> {
                outputLiveData.postValue(
                    Resource.success(Pair(firstData, secondData))
                )
            }
        }
    }
}
