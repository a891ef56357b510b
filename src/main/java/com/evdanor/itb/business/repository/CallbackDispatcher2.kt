/*
 * Bundles many unrelated callbacks into one class: every interface method switches on the integer
 * `type` and casts `target` and `source` to whatever objects that branch needs. The Rx `subscribe`
 * bodies write entities through DAOs, usually after clearing `isSynced`, or emit an asset file's
 * text or a cache entry. `apply` turns a progress list into display rows. `accept` sends a support
 * email or swaps a LiveData search source, and the click and confirm handlers post an event or
 * start leave, delete and unfollow calls observed on the calling fragment. The code passed to the
 * constructor must match the method that will be invoked, because a code with no branch either
 * falls into an `else` that casts differently or throws through `error()`.
 */
package com.evdanor.itb.business.repository

import android.content.Context
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.R
import android.os.Build
import android.text.TextUtils
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.TrackerOptionResultListener
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.business.viewmodel.ActivityViewModel
import app.extensions.observableToLoadingLiveData
import app.util5.filterNullLiveData
import io.reactivex.BackpressureStrategy
import com.evdanor.itb.widget.dialog.TrackerOptionFragment
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.utils.LruCacheHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import com.evdanor.itb.common.entities.MealPlanItem
import org.joda.time.DateTime
import com.evdanor.itb.business.adapter.CountryAdapter
import com.evdanor.itb.business.bean.Country
import com.evdanor.itb.business.bean.CountrySelectEvent
import com.evdanor.itb.business.ui.CountryPickerDialogFragment
import com.evdanor.itb.common.adapter.ItemClickListener
import org.greenrobot.eventbus.EventBus
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.UserGroupsFragment
import com.evdanor.itb.business.ui.community.UserGroupsFragmentLambda
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.business.ui.community.GroupCategoryFragment
import com.evdanor.itb.business.ui.community.GroupCategoryJoinCallback
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.business.ui.community.FollowToggleCallback
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.common.entities.CommunityUser

/**
 * Shared callback object; [type] selects which of the bundled callbacks runs,
 * [target] and [source] are the objects that callback works on.
 */
class CallbackDispatcher2 : io.reactivex.ObservableOnSubscribe<Any>, io.reactivex.CompletableOnSubscribe,
    TrackerOptionFragment.OnOptionClickListener, io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Function<Any, Any>, ItemClickListener, app.dialogs.ConfirmationListener {
    /**
     * Branch selector shared by all interface methods. A code only means something inside the
     * method that has a branch for it; for example 8 and 25 are handled only by the observable
     * `subscribe`.
     */
    @JvmField
    val type: Int

    /**
     * The roles of `target` and `source` swap between branches: in types 2, 4 and 5 `target` is
     * the repository and `source` is the data, while most other branches use the reverse.
     */
    @JvmField
    val target: Any?

    @JvmField
    val source: Any?

    constructor (type: Int, target: Any?, source: Any?) {
        this.type = type
        this.target = target
        this.source = source
    }

    /**
     * Fixes type 19 with the tracker item as `target` and the fragment as `source`, which is the
     * layout `onOptionClick` casts to. No `when` shown has a branch for 19, so other methods on
     * such an instance hit their `else` casts.
     */
    constructor (fragment: HomeTrackerScrollFragment, trackerItem: TrackerItem) : this(
        19,
        trackerItem,
        fragment
    )

    /**
     * Does not check `type`. The task is built from the `trackerItem1` that the dialog passes in,
     * while the result listener gets the item stored in `target`.
     */
    override fun onOptionClick(trackerItem1: TrackerItem, option: Int) {
        val fragment = source as HomeTrackerScrollFragment
        val trackerItem = target as TrackerItem
        val listener = TrackerOptionResultListener(option, fragment, trackerItem)
        val trackerRepository = fragment.homeViewModel.trackerRepository
        val observable = io.reactivex.Observable.create(androidx.media3.common.TrackerItemOptionTask(option, trackerItem1, trackerRepository, 3))
        // The task runs under the schedulers from `RxSchedulers.applySchedulers()`, and its result
        // reaches `listener` through `ApiSingleObserver`.
        observable.compose(RxSchedulers.applySchedulers()).subscribe(kotlinx.coroutines.rx2.ApiSingleObserver(listener))
    }

    override fun subscribe(s: io.reactivex.ObservableEmitter<Any>) {
        when (type) {
            8 -> {
                (source as TrackerRepository).run {
                    (target as Progress)?.apply {
                        isSynced = false
                        // Keeps the calendar day of `trackerDate` and replaces only its time of
                        // day with the current clock time. For example, an entry dated at midnight
                        // becomes the same day at the present hour and minute.
                        trackerDate = trackerDate.withMillisOfDay(DateTime.now().millisOfDay)
                        progressDao.insertProgress(this)
                    }
                    di.Logger2.log("TrackerRepository :%s", "insert or update progress")
                    // Emits the constant string "Progress" rather than the saved entity, so
                    // subscribers only learn that the write finished.
                    s.onNext("Progress")
                    s.onComplete()
                }
            }
            // Reads the asset whose path is the `target` string, using `source` as the Context
            // that owns the assets.
            25 -> {
                ((source as Context).run {
                    (target as String).apply {
                        di.Logger2.log("AssertFileUtil: %s", "getAssetsData${this}")
                        var body: String? = null
                        var inputStreamReader: InputStreamReader? = null
                        try {
                            inputStreamReader =
                                InputStreamReader(this@run.resources.assets.open(this), "utf-8")
                            val bufferedReader = BufferedReader(inputStreamReader)
                            val buffer = StringBuffer()
                            var line: String? = bufferedReader.readLine()
                            // `readLine` strips line terminators and the loop appends without
                            // adding any back, so the lines are joined. For example, a file
                            // holding "a\nb" yields "ab".
                            while (line != null) {
                                buffer.append(line)
                                line = bufferedReader.readLine()
                            }
                            body = buffer.toString()
                        } catch (e: IOException) {
                            // A failed open or read is only logged, which leaves `body` null and
                            // sends the branch into the error path below.
                            e.printStackTrace()
                        } finally {
                            // Closing the InputStreamReader also closes the underlying asset
                            // stream; the BufferedReader is not closed separately.
                            if (inputStreamReader != null) {
                                try {
                                    inputStreamReader.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // A missing asset, a read failure and an empty file all end in `onError`
                        // with a NullPointerException, never in an empty emission.
                        if (!TextUtils.isEmpty(body)) {
                            s.onNext(body!!)
                            s.onComplete()
                        } else {
                            s.onError(NullPointerException("There no assets data for $this"))
                        }
                    }
                })
            }
            else -> {
                (target as LruCacheHolder).apply {
                    // A cache miss emits "" instead of an error, so subscribers cannot tell a
                    // missing key from an empty cached value.
                    s.onNext(this.cache.get(source as String) ?: "")
                    s.onComplete()
                }
            }
        }
    }

    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        when (type) {

            // Types 0, 6 and 7 follow the same pattern: clear `isSynced` on the entity, then
            // insert it through the source repository's DAO.
            0 -> {
                (source as FoodRepository).run {
                    (target as TrackerItem).apply {
                        isSynced = false
                        mTrackerDao.insertItem(this)
                    }
                    di.Logger2.log("BaseRepository :%s", "saveTrackerItemToDb")
                    emitter.onComplete()
                }
            }
            1 -> {
                (source as FoodRepository).run {
                    (target as Recipe).apply {
                        isSynced = false
                        mRecipeDao.insertRecipeArray(this)
                    }
                    di.Logger2.log("BaseRepository :%s", "SaveTrackRecipe")
                    emitter.onComplete()
                }
            }
            2 -> {
                (target as MealPlanRepository).run {
                    // Unchecked cast. All items are inserted, but only the first item's
                    // `mealPlanId` gets its modified date stamped.
                    val items = source as List<MealPlanItem>
                    mealPlanDao.insertMealPlanItems(items)
                    val item = items.firstOrNull()
                    // An empty list inserts nothing, skips the date update and still completes
                    // normally.
                    if (item != null) {
                        val mealPlanId = item.mealPlanId
                        val modifiedDateTime = DateTime.now()
                        mealPlanDao.updateMealPlanDate(modifiedDateTime, mealPlanId)
                    }
                    emitter.onComplete()

                }
            }
            // Completable.create catches exceptions thrown from `subscribe`, so this
            // IllegalStateException reaches the subscriber through `onError`.
            3 -> error("No CallbackDispatcher2 completable body for type $type (CallbackDispatcher2Rest.kt)")
            5 -> {
                (target as ProgressRepository).run {
                    // Inserts the progress as given, without clearing `isSynced` or adjusting its
                    // time as type 8 does.
                    progressDao.insertProgress(source as Progress)
                }
                emitter.onComplete()
            }
            6 -> {
                (source as RecipeRepository).run {
                    (target as TrackerItem).apply {
                        isSynced = false
                        trackerItemDao.insertItem(this)
                    }
                    emitter.onComplete()
                }
            }
            7 -> {
                (source as RecipeRepository).run {
                    (target as SpoonacularRecipe).apply {
                        isSynced = false
                        spoonacularRecipeDao.insertArray(this)
                    }
                    emitter.onComplete()
                }
            }
            9 -> {
                (source as TrackerRepository).run {
                    (target as ArrayList<TrackerItem>).apply {
                        // Marks the rows as deleted and unsynced and writes them back with
                        // `insertItems` instead of removing them from the table.
                        for (item in this) {
                            item.isDeleted = true
                            item.isSynced = false
                        }
                        trackerDao.insertItems(this)
                    }
                    di.Logger2.log("TrackerRepository :%s", "delete TrackerItems ToDb")
                    emitter.onComplete()
                }
            }
            else -> {
                (source as TrackerRepository).run {
                    (target as List<TrackerItem>).forEach {
                        it.isSynced = false
                    }
                    trackerDao.insertItems(target as List<TrackerItem>)
                    di.Logger2.log("TrackerRepository :%s", "saveTrackerItemToDb")
                    emitter.onComplete()
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        when (type) {
            12 -> {
                (target as CountryPickerDialogFragment).apply {
                    // `position` indexes the adapter's `items` directly, so it must be within that
                    // list's bounds.
                    val selectedCountry = (source as CountryAdapter).items[position] as Country
                    // The selection leaves this dialog only through the EventBus event, and the
                    // event is posted before `dismiss()` runs.
                    EventBus.getDefault().post(CountrySelectEvent(selectedCountry))
                    dismiss()
                }
            }
            else -> error("No CallbackDispatcher2.onItemClick body for type $type (CallbackDispatcher2Rest.kt)")
        }
    }

    override fun accept(t: Any) {
        // The emitted value `t` is ignored in both branches; the call only acts as a trigger.
        when (type) {
            18 -> {
                (source as HomeSettingFragment).run {
                    val user = target as User
                    // The leading blank lines leave room for the user's message above the
                    // separator. The format has seven `%s` slots, matching the seven arguments.
                    val messageBody = String.format(
                        "\n\n\n\n\n\n\n\n" +
                            "-----------------------------------\n" +
                            "%s: %s, %s %s (Android: %s) (%s), %s",
                        com.google.android.gms.internal.play_billing.k0_2.i(requireContext()),
                        "v9.12 (20251125.1821)",
                        Build.BRAND,
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        user.id,
                        MealPlan2.values[user.lossPlan.value]
                    )
                    // The subject comes from the `settings_help_email_theme` string resource,
                    // formatted with the fixed "9.12" argument. The last argument is null.
                    ShareHelper.sendEmail(
                        requireActivity(),
                        "android-support@${com.google.android.gms.internal.play_billing.k0_2.h(requireContext())}",
                        getString(R.string.settings_help_email_theme, "9.12"),
                        messageBody,
                        null
                    )
                }
            }

            else -> {
                (target as ActivityViewModel).run {
                    // Builds a new loading LiveData for the query text held in `source`, with null
                    // values filtered out.
                    val searchSource = (repository.queryUserActivities(source as String) as io.reactivex.Observable<Any>)
                        .compose(RxSchedulers.applySchedulers()).observableToLoadingLiveData(BackpressureStrategy.LATEST).filterNullLiveData()
                    // Detaches the previous query's LiveData first; without this, late results
                    // from an older search could still overwrite `resultsData`.
                    this.searchSource?.let { resultsData.removeSource(it) }
                    this.searchSource = searchSource
                    resultsData.addSource(searchSource) { resultsData.value = it }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        when (type) {
            4 -> {
                (target as ProgressRepository).run {
                    t as List<Progress>
                    // Throws if the repository holds no user.
                    val user = userRepository.user!!
                    // Looks up the last progress entry at one millisecond before the `source`
                    // date, i.e. strictly before it. This gives the baseline for the final row's
                    // change.
                    val lastProgress = progressDao.getProgressAt((source as DateTime).minusMillis(1), userId)
                    // Weight before the first listed entry; falls back to the user's start weight
                    val startWeight = if (lastProgress != null) lastProgress.weightLbs else user.startWeightLbs
                    val newProgress = ArrayList<ProgressCompat>()
                    if (!t.isNullOrEmpty()) {
                        for (i in t.indices) {
                            val progress = t[i]
                            newProgress.add(
                                ProgressCompat.create(progress).apply {
                                    // Uses the user's own start weight, not the `startWeight`
                                    // baseline computed above.
                                    startWeightLbs = user.startWeightLbs
                                    weightUnit = user.weightUnit
                                    unitStr = if (weightUnit == WeightUnit.KILOGRAMS) {
                                        "kg"
                                    } else {
                                        "lbs"
                                    }
                                    // Each row's change is its weight minus the weight of the row
                                    // after it, and the last row is compared with `startWeight`.
                                    // For example, weights [180, 185] with a prior entry of 190
                                    // give changes -5 and -5. With a user start of 200,
                                    // `totalLostLbs` is then 20 and 15.
                                    if (i == t.size - 1) {
                                        changedWeightLbs = progress.weightLbs - startWeight
                                    } else {
                                        changedWeightLbs = progress.weightLbs - t[i + 1].weightLbs
                                    }
                                    totalLostLbs = user.startWeightLbs - progress.weightLbs
                                }
                            )
                        }
                    }
                    // A null or empty input list yields an empty result list.
                    return newProgress
                }
            }
            else -> error("No CallbackDispatcher2.apply body for type $type (CallbackDispatcher2Rest.kt)")
        }
    }

    override fun onConfirm(dialog: app.dialogs.AuthResult, action: app.dialogs.DialogAction) {
        when (type) {
            13 -> {
                (target as GroupCategoryFragment).run {
                    val group = source as Group
                    // The leave call carries the label "Groups - " plus the category name. Its
                    // result is observed on the fragment's view lifecycle and handled by
                    // `GroupCategoryJoinCallback`.
                    viewModel.leaveGroup(
                        group,
                        "Groups - $categoryName"
                    ).observe(viewLifecycleOwner, app.tracker.FunctionObserver(
                        GroupCategoryJoinCallback(this, group, 2),
                        2
                    ))
                }
            }
            14 -> {
                val itemComment = target as Comment
                (source as PostDetailFragment).run {
                    // A comment already in the Success state but lacking an id just closes the
                    // dialog and hides loading; no delete request is sent.
                    if (itemComment.state == UploadAbleMedia.State.Success) {
                        if (itemComment.id.isNullOrBlank() || itemComment.id.isNullOrEmpty()) {
                            dialog.dismiss()
                            hideLoading()
                            return
                        }
                    }
                    // Inside `run`, `this.source` is the fragment's own `source` property, not the
                    // dispatcher's field; a null value is sent as "".
                    viewModel.deleteComment(itemComment, this.source.orEmpty())
                        .observe(viewLifecycleOwner,
                            app.tracker.FunctionObserver(CallbackDispatcher(9, this, itemComment), 10))
                }
            }
            16 -> {
                (target as UserFollowingFollowersFragment).run {
                    val user = source as CommunityUser
                    // A null user id is sent as "". The result is observed with the fragment
                    // itself as lifecycle owner, not its view lifecycle.
                    viewModel.unfollow(user.id.orEmpty())
                        .observe(this, app.tracker.FunctionObserver(FollowToggleCallback(this, user, 1), 13))
                }
            }
            // A user's groups: the leave confirmed (updateGroupMembership is the join handler's leaveGroup).
            else -> {
                (target as UserGroupsFragment).run {
                    // Any code other than 13, 14 and 16 is treated as this case, so `target` must
                    // be a UserGroupsFragment and `source` a Group.
                    val group = source as Group
                    viewModel.leaveGroup(group, "Group - User - Profile").observe(viewLifecycleOwner,
                        app.tracker.FunctionObserver(UserGroupsFragmentLambda(this, group, 2), 14))
                }
            }
        }
    }
}
