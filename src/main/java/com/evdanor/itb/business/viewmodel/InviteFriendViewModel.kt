package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.bean.FilterFollowBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.ContactUser
import com.selrovan.compose.widgets.QueryHolder
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.ContactUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import org.koin.core.context.GlobalContext
import com.evdanor.itb.business.repository.UserRepository

class InviteFriendViewModel(
    private val userRepository: UserRepository,
    private val phoneRepository: PhoneVerificationRepo,
) : BaseViewModel() {
    /**
     * True while the phone update runs; it is reset on error and again in doFinally.
     */
    private val _loadingFlow = MutableStateFlow(false)

    /** The loading flag under the name its subscribe and finally steps use. */
    val isLoading: MutableStateFlow<Boolean> get() = _loadingFlow

    internal suspend fun updatePhone(newPhone: String?): User? {
        val current = userRepository.user ?: return null
        return try {
            current.phone = newPhone
            userRepository.updateUser(current)
                .doOnSubscribe { _loadingFlow.value = true }
                .doOnSuccess { updatedUser -> updatedUser.phone = current.phone }
                .doOnError { _loadingFlow.value = false }
                .doFinally { _loadingFlow.value = false }
                .compose(RxSchedulers.applySingleSchedulers())
                .await()
        } catch (e: Throwable) {
            // Any failure of the update gives null, the same result as having no user.
            null
        }
    }

    /** The phone's contacts, each list opening the contacts screen ([getAllContacts] sends them). */
    val getAllContactsChannel = MutableSharedFlow<ArrayList<ContactUser>>()

    /** Messages of failed requests, which the invite screen toasts (a contacts read that fails). */
    val error = MutableSharedFlow<String?>()

    /** Reads the phone's contacts (the contacts permission granted) and sends them on [getAllContactsChannel]. */
    fun getAllContacts() {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { ArrayList(ContactUtils.getContactList(GlobalContext.get().get<Context>())) } }
                .onSuccess { getAllContactsChannel.emit(it) }
                .onFailure { error.emit(it.message) }
        }
    }

    /** The invite screen's search field. */
    val inputState = QueryHolder()

    /** The user whose username is [query], or null when none has it or the request fails. */
    suspend fun findUser(query: String): User? =
        runCatching { userRepository.searchUser(query).await() }.getOrNull()

    /** The first page of the users the current user follows whose names hold [searchKey] (all when null). */
    suspend fun loadFriends(searchKey: String?): List<CommunityUser> {
        val bean = FilterFollowBean().apply {
            userId = userRepository.user?.id ?: return emptyList()
            key = searchKey ?: ""
            page = 1
            size = 20
        }
        return runCatching {
            GlobalContext.get().get<CommunityRepository>().followersFlow(bean).awaitFirst()
        }.getOrDefault(emptyList())
    }

    /** Reloads the signed-in user (the phone the invites go by) from the server; loading shows meanwhile. */
    suspend fun loadInviteInfo() {
        _loadingFlow.value = true
        userRepository.getUser(true)
        _loadingFlow.value = false
    }
}
