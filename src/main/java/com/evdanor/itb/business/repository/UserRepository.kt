package com.evdanor.itb.business.repository

import kotlinx.coroutines.rx2.awaitFirst
import android.text.TextUtils
import app.analytics2.DevicesSynced
import app.analytics2.EventBus2
import app.callbacks4.ProgressRepository
import app.db.dao.SubscriptionDao
import app.db.dao.UserDao
import app.extensions.filterThenMap
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import com.evdanor.itb.common.db.SyncRepository
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.SyncRequest
import com.evdanor.itb.common.entities.SyncResponse
import com.evdanor.itb.common.utils.AppPreferences
import domain.UserSource
import timber.log.Timber as Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import api2.AccountApi
import api2.ApiClient
import org.joda.time.DateTime
import app.progress.ProgressRequest
import user.UserProvider
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Keeps the signed-in user both in memory and in a BehaviorSubject. currentUser, getCachedUser and
 * userFlow therefore all reflect the last setUser, clearUser or empty loadUser.
 */
class UserRepository(
    private val requestManager: ApiClient,
    val userDao: UserDao,
    private val settingsApi: AccountApi,
    val preferenceUtil: AppPreferences,
    val subscriptionDao: SubscriptionDao,
    val syncWeightUseCase: ProgressRepository,
) : UserSource, UserProvider, com.bugsnag.android.internal.dag.d(5) {

    var user: User? = null
        internal set
    val notFoundId = "NOT_FOUND"
    val userId: String get() = preferenceUtil.getAccessToken()

    // Latest user, or empty when no user id is stored
    val userSubject = BehaviorSubject.create<Optional<User>>()

    /**
     * Prefers the in-memory user so repeated calls skip the database and network. Otherwise it
     * resolves with the first item loadUser yields after filterThenMap.
     */
    val currentUser: Single<User>
        get() {
            val current = user
            return if (current != null) {
                Single.just(current)
            } else {
                loadUser()
                    .filterThenMap()
                    .firstOrError()
            }
        }

    /**
     * The access token stored in preferences doubles as the user id. An empty one clears both the
     * in-memory user and the subject before emitting empty.
     */
    fun loadUser(): Observable<Optional<User>> {
        val userId = preferenceUtil.getAccessToken()!!
        return if (userId.isEmpty()) {
            Logger.d("Setting user to null, no userId in prefs")
            user = null
            userSubject.onNext(Optional.empty())
            Observable.just(Optional.empty<User>())
        } else {
            Logger.d("loadUser called from UserRepo")

            val fromNetwork = requestManager.api.getUserById(preferenceUtil.getAccessToken())

            val localUser = userDao.getUserById(userId)
                .toObservable()
            val localSub = subscriptionDao.getByUserId(userId)
                .toObservable().map { Optional.of(it) }.onErrorReturnItem(Optional.empty())
            // Re-emits whenever either the user row or its subscription row emits. The
            // subscription becomes activeSubscription, or null when absent. Both sources must emit
            // once before anything flows.
            Observable.combineLatest(
                localUser,
                localSub,
                BiFunction { u: User, s: Optional<Subscription> ->
                    u.subscription = s.orElse(null)
                    u
                }
            ).flatMap { t ->
                preferenceUtil.putTimestamp(t.dateCreated.millis, "inAppMessageTime")
                Observable.just(t)
            }.let {
                // Nothing is emitted until both the local user and the network response have
                // produced a value. Fields not copied over keep their local values. Each merged
                // value is delayed 500 ms, stored via setUser and passed through
                // distinctUntilChanged, which compares by User equality.
                Observable.combineLatest(
                    it,
                    fromNetwork,
                    BiFunction { local: User, network: User ->
                        // The user in local storage may hold older values.
                        // Copy the network ones over.
                        local.subscriptionExpirationDate = network.subscriptionExpirationDate
                        local.about = network.about
                        local.phone = network.phone
                        local.birthDate = network.birthDate
                        local.email = network.email
                        local.name = network.name
                        local.username = network.username
                        local.isCcpaOptOut = network.isCcpaOptOut
                        local.profilePhotoUrl = network.profilePhotoUrl
                        local.lossPlan = network.lossPlan
                        local.checkList = network.checkList
                        local.isCoach = network.isCoach
                        local.features = network.features
                        local.gender = network.gender
                        local.fitbitToken = network.fitbitToken
                        // The reminder switches are no User columns: only the server holds them.
                        local.isBreakfastReminded = network.isBreakfastReminded
                        local.isLunchReminded = network.isLunchReminded
                        local.isDinnerReminded = network.isDinnerReminded
                        local.isEndOfDayReminded = network.isEndOfDayReminded
                        local.isWeighInReminded = network.isWeighInReminded
                        local
                    }
                )
            }
                .delay(500L, TimeUnit.MILLISECONDS)
                .doOnNext { setUser(it) }
                .map { Optional.of(it) }
                .distinctUntilChanged()
        }
    }

    /** The user with this username, from the server. */
    fun searchUser(userName: String): Single<User> = requestManager.api.getUserByUsername(userName).firstOrError()

    /**
     * singleOrError errors unless the network emits exactly one item. Any network error falls back
     * to the stored row, and that also errors if no row exists.
     */
    fun loadUserById(id: String): Single<User> {
        Logger.d("loadUserById called from UserRepo")
        // get user from network
        return requestManager.api.getUserById(id)
            .singleOrError()
            // Falls back to the locally stored user
            .onErrorResumeNext { _: Throwable ->
                userDao.getUserById(id).toObservable().firstOrError()
            }
    }

    /**
     * Creates the account on the server, then stores the returned user, its id and credentials
     * as the signed-in user (steps 0 and 1 of UserRepoFunction1).
     */
    @Suppress("UNCHECKED_CAST")
    fun createAccount(user: User): Single<User> =
        requestManager.api.createAccount(user)
            .singleOrError()
            .flatMap { UserRepoFunction1(this, 0).invoke(it) as Single<User> }
            .doOnSuccess { UserRepoFunction1(this, 1).invoke(it) }

    /**
     * Logs in with email and password (or a Google token), fills in the unset settings and
     * stores the user as the signed-in one (steps 9 and 12 of UserRepoFunction1).
     */
    @Suppress("UNCHECKED_CAST")
    fun login(email: String, password: String?, googleToken: String?): Single<User> =
        requestManager.api.login(email, password, googleToken)
            .singleOrError()
            .flatMap { UserRepoFunction1(this, 9).invoke(it) as Single<Any> }
            .map { it as User }
            .doOnSuccess { UserRepoFunction1(this, 12).invoke(it) }

    /**
     * The loaded user and each later change of it; nothing is emitted while no user is stored.
     */
    fun observeUser(): Observable<User> = loadUser().filterThenMap()

    fun loadUserByName(name: String): Single<User> = requestManager.api.getUserByUsername(name).singleOrError()

    /** Asks the server to mail a password reset to [email] (the forgot-password screen's send). */
    fun isEmailAvailable(email: String) = requestManager.api.requestPasswordReset(email)

    /** Asks the server whether [email] is still free for a new account (check-sign-up). */
    fun checkEmailExists(email: String?) = requestManager.api.checkEmailExists(email)

    /**
     * Pushes the user to userFlow subscribers and reports Fitbit and HealthKit connection state to
     * analytics on every call.
     */
    fun setUser(user: User) {
        this.user = user
        val currentSubjectValue = userSubject.getValue()

        if (currentSubjectValue == null || !currentSubjectValue.isPresent || currentSubjectValue.isPresent) {
            userSubject.onNext(Optional.of(user))
        }

        EventBus2.identify(
            DevicesSynced(
                isFitbitConnected = user.isConnectedFitbit,
                isHealthKitConnected = user.isConnectedHealthKit,
            )
        )
    }

    override fun getCachedUser(): User? = user

    /** The signed-in user: loaded again (the stored row merged with the server's) when [refresh], else as held. */
    suspend fun getUser(refresh: Boolean): Result<User> = runCatching {
        user.takeUnless { refresh } ?: loadUser().filterThenMap().awaitFirst()
    }

    override val userFlow: Flow<User?>
        get() {
            // Unwraps the Optional held by the subject
            return userSubject
                .asFlow()
                .map {
                    it.orElse(null)
                }
        }
    /**
     * The object passed in is saved after the server accepts it. The server's returned value is
     * not used. After the progress reload, the result is currentUser, which saveUser has just set.
     */
    fun updateUser(user: User): Single<User> {
        return requestManager.api.updateUser(user)
            // Persists the changes if successful
            .flatMap { saveUser(user) }
            // Syncing the data, see syncWeight()
            .flatMap { syncWeight(it) }
            .flatMap { currentUser }
    }

    /**
     * lastModified is sent in seconds, and 0 when never synced. For example, a last sync at
     * 1,700,000,000,000 ms sends 1,700,000,000. response.modified is in seconds and is multiplied
     * back to milliseconds.
     */
    suspend fun syncUser(user: User): SyncResponse {
        val request: SyncRequest = SyncRequest().apply {
            lastModified = user.lastSyncedDate?.let { it.millis / 1000 } ?: 0L
        }

        // Perform the network call (suspending)
        val response = requestManager.api.sync(request)

        // Update the local user state
        user.lastSyncedDate = DateTime(response.modified * 1000)
        // A non-empty Fitbit token marks Fitbit as connected and stamps its sync time with now.
        if (!TextUtils.isEmpty(user.fitbitToken)) {
            user.isConnectedFitbit = true
            user.lastSyncedDateWithFitbit = DateTime.now()
        }

        // The user is saved before the sync response, so the new lastSyncedDate is persisted even
        // if saveSyncResponse throws.
        saveUser(user).await()
        SyncRepository.saveSyncResponse(
            request,
            response,
            user.id
        )

        return response
    }

    /**
     * Writes the given user to the local database.
     * @param user
     * @return Single emitting the saved user
     */
    fun saveUser(user: User): Single<User> {
        // The insert runs only on subscribe. The in-memory user is set before downstream success,
        // and setUser (subject and analytics) runs after it.
        return Completable.fromAction { userDao.insertUsers(user) }
            .toSingle { user }
            .doOnSuccess { this.user = it }
            .doAfterSuccess { setUser(it) }
    }

    /**
     * Stores one page of a table's initial sync under loginId. No request is passed because there
     * is no incremental timestamp. The caller drives paging through totalPage and currentPage.
     */
    suspend fun syncTablePage(
        table: String, page: Int,
        loginId: String,
    ): SyncResponse {
        Logger.d("BaseRepository :%s", "table = $table, page = $page")
        val syncResponse = requestManager.api.syncInit(table, page)
        SyncRepository.saveSyncResponse(
            null,
            syncResponse,
            loginId
        )
        Logger.d(
            "BaseRepository :%s",
            "table = $table" + ", response totalPage = " + syncResponse.totalPage +
                    ", currentPage = " + syncResponse.currentPage
        )
        return syncResponse
    }

    /**
     * Work runs on subscribe, not on call. userFlow collectors then receive null.
     */
    fun clearUser(): Completable {
        return Completable.create { emitter ->
            user = null
            userSubject.onNext(Optional.empty())
            emitter.onComplete()
        }
    }

    /**
     * Only the first progress emission is used, and the user is re-published after it. The Single
     * errors if loadProgress completes without emitting.
     */
    /** Forgets the signed-in user on this device: the stored session and the user in memory. */
    fun clearCache() {
        preferenceUtil.removeKey(null)
        preferenceUtil.clear()
        user = null
        userSubject.onNext(Optional.empty())
    }

    /** Deletes the signed-in account on the server. */
    suspend fun deleteAccount() = settingsApi.deleteAccount()

    fun syncWeight(user: User): Single<*> {
        return syncWeightUseCase.loadProgress(ProgressRequest(user))
            .firstOrError()
            .doAfterSuccess { setUser(user) }
    }

    fun updateSubscription(newSubscription: Subscription): Single<Subscription> {
        // Requires a user already in memory, or the Single errors. The subscription is attached in
        // memory only and is not written to the database here.
        return Single.fromCallable { user!! }
            .doOnSuccess { current ->
                current.subscription = newSubscription
                setUser(current)
            }
            .map { newSubscription }
    }
}
