/*
 * Runs user and tag searches for mention suggestions and publishes the results into two LiveData
 * holders that callers read through the getters. A null or empty query publishes an empty success
 * list at once with no request; otherwise the request's result, or its error message, replaces the
 * holder's value.
 */
package community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Tag
import com.evdanor.itb.common.utils.RxSchedulers

class MentionsDelegateImpl(val communityRepository: CommunityRepository) : MentionsDelegate {
    private val searchResult = MutableLiveData<Resource<List<User>>>()
    private val tagsResult = MutableLiveData<Resource<List<Tag>>>()

    override fun searchTags(name: String?) {
        val listTags = tagsResult
        // An empty query gives success rather than error, so observers clear their list.
        if (name.isNullOrEmpty()) {
            listTags.value = Resource.success(emptyList())
            return
        }

        // Results reach tagsResult through the subscription, not through a returned value.
        communityRepository.requestManager.api.searchTags(name)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ listTags.value = Resource.success(it) }, { listTags.value = Resource.error(it.message, null) })
    }

    override fun searchUsers(name: String?) {
        val listUsers = searchResult
        if (name.isNullOrEmpty()) {
            listUsers.value = Resource.success(emptyList())
            return
        }

        // The returned Disposables are not kept, so nothing here cancels an in-flight search;
        // MutableLiveData.value must be set on the main thread.
        communityRepository.searchByPrefix(name)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ (listUsers as MutableLiveData<Resource<Any?>>).value = Resource.success(it) }, { listUsers.value = Resource.error(it.message, null) })
    }

    override fun getSearchResults(): LiveData<Resource<List<User>>> {
        return searchResult
    }

    override fun getTagResults(): LiveData<Resource<List<Tag>>> {
        return tagsResult
    }
}
