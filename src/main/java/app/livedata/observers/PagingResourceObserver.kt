/*
 * Drives a paged resource value through a small state machine keyed by index. Index 0 receives a
 * Resource and hands it to the shared resource handler, together with new observers for index 1
 * (loading) and index 2 (page data). Those observers post loading or success states built from the
 * items already held, so loading never clears the list.
 */
package app.livedata.observers

import com.evdanor.itb.business.ui.community.CommunityActionHandler
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.myprofile.DeferredAction
import app.shared.CommonUtils

class PagingResourceObserver(
    val liveData: PagingResourceLiveData,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            // Dispatches a resource to the loading and page handlers
            0 -> {
                // Fails with a cast exception if the incoming value is not a Resource.
                val resource = value as Resource<*>
                CommonUtils.handleResource(
                    resource,
                    DeferredAction(liveData, 28),
                    PagingResourceObserver(liveData, 1),
                    PagingResourceObserver(liveData, 2),
                    CommunityActionHandler(liveData, 9)
                )
            }
            // Posts loading while keeping the items loaded so far
            1 -> {
                // The incoming value is ignored here, and only the current items are carried into
                // the loading state.
                val current = liveData.getValue() as Resource<*>?
                val data = current?.data as List<*>?
                liveData.postValue(Resource.loading(data ?: emptyList<Any?>()))
            }
            // Replaces the items on the first page, appends them afterwards
            else -> {
                // For example, a first page [a, b] posts success([a, b]), and a later page [c]
                // posts the current data plus [c], which is [a, b, c].
                val list = value as List<*>
                if (liveData.isFirstPage) {
                    liveData.postValue(Resource.success(list))
                    // Cleared only after the first page is posted, so every later page takes the
                    // append branch.
                    liveData.isFirstPage = false
                } else {
                    // A missing current value or null data is treated as an empty list before
                    // appending.
                    val current = liveData.getValue() as Resource<*>?
                    val data = current?.data as List<*>?
                    liveData.postValue(Resource.success((data ?: emptyList<Any?>()) + list))
                }
            }
        }
    }
}
