/*
 * Runs the home tracker screen, which is a toolbar with the selected-date title and action buttons
 * above a RecyclerView whose HomeTrackerAdapter is fed by HomeViewModel LiveData. onViewCreated
 * binds the views and gets a user, either at once from UserSettingsViewModel or through an IO
 * fetch. initWithUser then builds the adapter, attaches the observers and calls selectDate.
 * selectDate is the path that changes trackerDate and reloads the day's items, summary and title;
 * the midnight timer, activity results and onStart all go through it. trackerDate, user and
 * balance are mutable state shared with the companion helper and the listener objects handed this
 * fragment.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.ProfileUpdate
import app.analytics2.AnalyticsDispatcher
import app.analytics2.RestoreStart
import analytics.OnboardingCompleted
import app.analytics2.TrackCalendarDaySelected
import app.analytics2.IdentifyUser
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.evdanor.itb.business.R
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProActivity
import com.evdanor.itb.business.utils.SwipeItemHelper
import app.ixdanex.ViewUtils
import com.quabetro.streaks.StreaksViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.widget.MainFragmentTypes
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.common.eventbus.ForceRestoreEvent
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import app.imageloader.ImageLoader
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import notification.ApplicationHolder
import tracker.HomeTrackerAdapter
import com.selrovan.tracker.watertracker.WaterTrackInfo
import header.TrackerHeaderCallbacks
import java.util.Locale

class HomeTrackerScrollFragment :
    CoreFragment(R.layout.fragment_home_tracker_scroll), PurchasesUpdatedListener {

    lateinit var mRvContainer: RecyclerView
    lateinit var mTvTitleDate: TextView
    private lateinit var mIvTitleChevron: ImageView
    private lateinit var mToolbar: Toolbar
    private lateinit var mIvProfile: ImageView
    private lateinit var mIvUpgrade: View
    private lateinit var mIvLockIcon: ImageView
    private lateinit var mIvAILockIcon: ImageView
    lateinit var waterGoalFeedbackView: LottieAnimationView
    var trackerAdapter: HomeTrackerAdapter? = null
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    var fragmentStartListener: HomeFragment? = null
    val homeViewModel: HomeViewModel by viewModel()
    val userSettingsViewModel: UserSettingsViewModel by viewModel()
    val streaksViewModel: StreaksViewModel by viewModel()
    var tipDialog: QMUITipDialog? = null
    /**
     * Null until the first onStop, and updateTrackerDate treats null like false, so the first
     * onStart only clears the adapter's current-date mark.
     */
    private var wasTodayOnStop: Boolean? = null
    private val imageLoader: ImageLoader by inject()
    val userPreferences: AppPreferences by inject()
    val eventTracker: AnalyticsDispatcher by inject()
    val sessionManager: ApplicationHolder by inject()

    var balance: Balance? = null
    var user: User? = null
    /**
     * Starts as now, is replaced in onCreateView from a saved bundle, and is otherwise changed
     * only by selectDate.
     */
    var trackerDate: DateTime = DateTime.now()
    /**
     * True means the calendar is expanded; toggleCalendar flips it and the chevron rotation
     * follows it.
     */
    private var expanded: Boolean = true

    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        savedInstanceState?.let {
            // Restored before super so that the saved day, not now, is the one initWithUser later
            // passes to selectDate; the millis round-trip keeps the instant but uses the default
            // time zone.
            trackerDate = DateTime(it.getLong(KEY_SAVED_DATE))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    // A sync posts the event from its worker; the restore observes on the main thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceRestoreEvent(event: ForceRestoreEvent) {
        forceRestore()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_SAVED_DATE, trackerDate.millis)
    }

    override fun onStart() {
        super.onStart()
        // Runs before the timer restarts so that a day which passed while the screen was stopped
        // is applied first; startMidnightTimer then watches for the next midnight.
        updateTrackerDate()
        startMidnightTimer()
    }

    override fun onStop() {
        super.onStop()
        // Read by updateTrackerDate on the next onStart, and clearing midnightTimer stops the day
        // change while the screen is not visible.
        wasTodayOnStop = DateUtils.isToday(trackerDate)
        homeViewModel.midnightTimer.clear()
    }

    // Moves to the new day if the tracker showed today when the screen was left
    fun updateTrackerDate() {
        // Example: the screen stopped at 23:50 while showing today and restarted at 00:10;
        // wasTodayOnStop is true and trackerDate is now yesterday, so the screen moves to the new
        // day and marks it current. A day the user picked by hand stays.
        if (wasTodayOnStop == true && !DateUtils.isToday(trackerDate)) {
            val today = DateTime.now()
            selectDate(today)
            trackerAdapter?.setCurrentDate(DateUtils.toLocalDate(today))
        } else {
            // Every other case, including the first start, keeps the selected day and clears the
            // adapter's current-date mark.
            trackerAdapter?.setCurrentDate(null)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        // Only events of type 30 act here; the user is re-read from the view model and pushed to
        // both the adapter and the pro views, and nothing more happens if it is null.
        if (event.type == 30) {
            user = userSettingsViewModel.getUser()
            user?.let { trackerAdapter?.updateUser(it) }
            user?.let { refreshProViews(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Date change from activity
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            val date = data.getSerializableExtra("date_key") as DateTime
            selectDate(date)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRvContainer = view.requireViewById(R.id.rv_tracker_table)
        mToolbar = view.requireViewById(R.id.toolbar)
        mIvProfile = view.requireViewById(R.id.iv_avatar)
        mIvUpgrade = view.requireViewById(R.id.iv_upgrade_pro)
        mIvLockIcon = view.requireViewById(R.id.iv_voice_lock)
        mIvAILockIcon = view.requireViewById(R.id.iv_ai_lock)
        // The feedback animation makes its view visible when it starts and hides it when it ends,
        // so the view shows only while the animation plays.
        waterGoalFeedbackView = view.requireViewById<LottieAnimationView>(R.id.waterGoalFeedbackView).apply {
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (visibility != View.GONE) {
                        visibility = View.GONE
                    }
                }
            })
        }

        val sparkleView = mToolbar.requireViewById<LottieAnimationView>(R.id.sparkle_view)
        // Plays the toolbar sparkle once, four seconds after the view is created, on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({
            sparkleView.playAnimation()
        }, 4000)

        // The avatar opens home's menu tab (the settings hub), the place the program has for that menu.
        mIvProfile.setOnClickListener { v: View? ->
            (parentFragment as? HomeFragment)?.switchTab(MainFragmentTypes.MENU)
        }
        mTvTitleDate = mToolbar.requireViewById(R.id.tv_selected_date)
        mIvTitleChevron = mToolbar.requireViewById(R.id.iv_arrow)
        // Each tappable control gets its own HomeTrackerClickListener, holding this fragment and a
        // distinct number from 1 to 5 for date title, chevron, voice, barcode and AI.
        mTvTitleDate.setOnClickListener(HomeTrackerClickListener(this, 1))
        mIvTitleChevron.setOnClickListener(HomeTrackerClickListener(this, 2))
        mToolbar.requireViewById<ImageView>(R.id.iv_voice).setOnClickListener(HomeTrackerClickListener(this, 3))
        mToolbar.requireViewById<ImageView>(R.id.iv_barcode).setOnClickListener(HomeTrackerClickListener(this, 4))
        mToolbar.requireViewById<View>(R.id.fl_ai).setOnClickListener(HomeTrackerClickListener(this, 5))

        view.requireViewById<View>(R.id.view_ai).apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The corner radius is half the height, so the ends are full semicircles; for
                    // example, a 48 px tall view gets a 24 px radius.
                    outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
                }
            }
            clipToOutline = true
        }

        // While onboarding is not marked complete, notifications are switched on and the
        // completion event is sent.
        if (!userPreferences.isOnboardingComplete) {
            userPreferences.setNotificationsEnabled(true)
            eventTracker.dispatch(OnboardingCompleted)
        }

        // Check if the user exists
        userSettingsViewModel.getUser()?.let {
            // A user already held by the view model starts the screen at once. Otherwise fetchUser
            // runs on an IO thread and delivers its result on the main thread, and the LiveData
            // bridge ties it to the view lifecycle, so initWithUser runs only while the view
            // exists.
            initWithUser(it)
        } ?: LiveDataReactiveStreams.fromPublisher(
            userSettingsViewModel.fetchUser()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .toFlowable()
        ).observe(viewLifecycleOwner, ::initWithUser)

        // Registered in onViewCreated, before the fragment reaches STARTED, as the Activity Result
        // API requires; the grant result is ignored.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }
    }

    fun initWithUser(user: User) {
        this.user = user
        // initWithUser needs a user with an id, because that id keys each unsynced-data query
        // below.
        val userId = user.id!!

        val context = requireContext()
        val layoutManager = VirtualLayoutManager(context, RecyclerView.VERTICAL)
        mRvContainer.layoutManager = layoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        mRvContainer.setRecycledViewPool(viewPool)
        // Up to 20 recycled views of view type 0 can be kept in this pool.
        viewPool.setMaxRecycledViews(0, 20)
        val swipeItemHelper = SwipeItemHelper()
        swipeItemHelper.setOnItemSwipeListener(HomeTrackerResultCallback(this))
        // Swipes on rows go through SwipeItemHelper to a HomeTrackerResultCallback that holds this
        // fragment.
        ItemTouchHelper(swipeItemHelper).attachToRecyclerView(mRvContainer)

        trackerAdapter = HomeTrackerAdapter(context, layoutManager, user, imageLoader)
            .also { it.setOnMenuItemClickListener(HomeTrackerActions(this)) }
        trackerAdapter?.setOnHeaderClickListener(TrackerHeaderCallbacks(this) { toggleCalendar() })
        trackerAdapter?.setStreaksViewModel(streaksViewModel)
        // The RecyclerView gets the adapter's delegateAdapter, not the HomeTrackerAdapter itself,
        // and setTrackerDate gives it the restored date before the first selectDate.
        mRvContainer.adapter = trackerAdapter?.delegateAdapter
        trackerAdapter?.setTrackerDate(trackerDate)
        // With no item animator, changes such as the water row update are redrawn without change
        // animations.
        mRvContainer.itemAnimator = null

        homeViewModel.trackerItems.observe(viewLifecycleOwner) { trackerAdapter?.setTrackerItems(it) }
        // Any change in an unsynced set starts a pending sync; the observers are bound to the
        // view.
        homeViewModel.getUnsyncedActivities(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 1)::invoke)
        homeViewModel.getUnsyncedChecks(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 3)::invoke)
        homeViewModel.getUnsyncedFoods(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 4)::invoke)
        homeViewModel.getUnsyncedGlobalActions(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 5)::invoke)
        homeViewModel.getUnsyncedProgress(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 6)::invoke)
        homeViewModel.getUnsyncedTrackerItems(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 7)::invoke)
        homeViewModel.getUnsyncedRecipes(userId).observe(viewLifecycleOwner, HomeTrackerCallback(this, 8)::invoke)
        homeViewModel.dailySummary.observe(viewLifecycleOwner) { trackerAdapter?.setDailySummary(it) }
        trackerAdapter?.setOnMealPlanClickListener(HomeTrackerScrollListener(this))
        homeViewModel.mealPlanStates.distinctUntilChanged().observe(viewLifecycleOwner) { trackerAdapter?.setMealPlanStates(it) }
        // The server's GLP-1 banner, above the meals while one shows; its actions reach this screen.
        trackerAdapter?.glp1BannerAdapter?.listener = HomeTrackerScrollHolder(this)
        homeViewModel.glp1Banner.observe(viewLifecycleOwner) { bannerData ->
            trackerAdapter?.let { adapter ->
                adapter.glp1State = bannerData
                // The banner adapter is emptied and refilled with at most one item, so a null
                // emission leaves it empty; needsRebuild together with refreshAdapters makes the
                // outer adapter apply the change.
                adapter.needsRebuild = true
                adapter.glp1BannerAdapter.clearItems()
                if (bannerData != null) adapter.glp1BannerAdapter.addItem(bannerData)
                adapter.refreshAdapters()
            }
        }
        // The day's checks fill the water card's row.
        homeViewModel.checks.observe(viewLifecycleOwner) { checks ->
            trackerAdapter?.waterAdapter?.run {
                // Slot 0 is overwritten, so the water adapter must already hold an item there;
                // only that row is redrawn.
                items[0] = WaterTrackInfo(checks.waterByUnit, checks.waterTrackGoal, checks.waterTrackUnit)
                notifyItemChanged(0)
            }
        }
        ViewUtils.setOnSingleClickListener(mIvUpgrade) {
            startActivity(Intent(requireContext(), UpgradeProActivity::class.java))
        }
        // Only distinct, non-null users replace the field and refresh the pro views; on this path
        // the adapter's user is not updated, unlike in actionUpgradeProEvent.
        userSettingsViewModel.observeUser().distinctUntilChanged()
            .observe(viewLifecycleOwner) { updatedUser ->
                if (updatedUser != null) {
                    this.user = updatedUser
                    refreshProViews(updatedUser)
                }
            }


        // First load of the day's data, using the saved trackerDate or the current time.
        selectDate(trackerDate)


        // A one-time profile update event, guarded by a stored flag that is set right after the
        // dispatch.
        if (!userPreferences.getBoolean("hasEverForceUpdateProfileToBraze", false)) {
            this.user?.let { eventTracker.dispatch(ProfileUpdate(it)) }
            userPreferences.setFlag("hasEverForceUpdateProfileToBraze", true)
        }
        // homeOpenCount is kept as a number through the timestamp accessors. Example: with 5
        // stored, the identify event is still sent and 6 is stored, after which this block no
        // longer runs.
        val openCount = userPreferences.getTimestamp("homeOpenCount")
        if (openCount <= 5) {
            this.user?.let { eventTracker.dispatch(IdentifyUser(it)) }
            userPreferences.putTimestamp(openCount + 1, "homeOpenCount")
        }
        // Runs once: for KEEPING_KETO users, dailyAllowance is set from carbsAllowance and saved.
        // The flag is set for every plan, so users on other plans are not checked again.
        if (!userPreferences.getBoolean("hasEverForceUpdateDailyAllowance", false)) {
            if (this.user?.lossPlan == LossPlan.KEEPING_KETO) {
                this.user?.let { it.dailyAllowance = it.carbsAllowance() }
                homeViewModel.updateUser(this.user)
            }
            userPreferences.setFlag("hasEverForceUpdateDailyAllowance", true)
        }

        // The balance load comes last, after selectDate has settled trackerDate.
        loadBalance()
    }

    fun loadBalance() {
        // Only a success updates balance; a failure leaves the previous value in place.
        homeViewModel.loadBalance(trackerDate) { result ->
            result.onSuccess { balance = it }
        }
    }

    /**
     * Reloads the day's balance, then offers the two redeem choices; [redeemed] holds the day's activity and weekly
     * redemptions (null where none), which a choice edits.
     */
    fun observeBalance(redeemed: kotlin.Pair<TrackerItem?, TrackerItem?>) {
        homeViewModel.loadBalance(trackerDate) { result ->
            result.onSuccess {
                balance = it
                // The dialog is built only after a successful reload, so the choices act on the
                // fresh balance; a failure shows its message, or an empty toast when it has none.
                QMUIDialog.MenuDialogBuilder(requireContext())
                    .addItems(
                        arrayOf("Redeem Activity Earned", "Redeem Weekly Allowance"),
                        RedeemDialogClickListener(this, redeemed.first, redeemed.second)
                    )
                    .create(R.style.QMUI_Dialog).show()
            }.onFailure { showShortToast(it.message ?: "") }
        }
    }

    fun loadDailyBalance(dateTime: DateTime, dayOffset: Int) {
        // dateTime and dayOffset go straight to the view model; as in loadBalance, failures are
        // dropped.
        homeViewModel.getDailyBalance(dateTime, dayOffset) { result ->
            result.onSuccess { balance = it }
        }
    }

    // Restarts the timer that fires right after the next midnight
    private fun startMidnightTimer() {
        // Each call subscribes anew and hands the subscription to the view model, whose
        // midnightTimer is cleared in onStop. When the timer fires, selectDate moves to now and
        // calls this again, so the timer carries on from day to day.
        val timer = homeViewModel.getMidnight()
            .subscribe { selectDate(DateTime.now()) }
        homeViewModel.setMidnightTimer(timer)
    }

    fun forceRestore() {
        // Must run while the fragment has a view, since the restore result is observed with
        // viewLifecycleOwner.
        eventTracker.dispatch(RestoreStart("Force Restore automatically"))

        // Restore latest subscription
        homeViewModel.purchasesManager.restore()
            .observe(viewLifecycleOwner) {
                // Each restore emission re-reads the user and refreshes the lock and upgrade
                // views; the adapter's user is not touched.
                userSettingsViewModel.getUser()?.let { refreshProViews(it) }
            }
    }

    fun refreshProViews(user: User) {
        // The upgrade button, voice lock and AI lock all hide for pro users and show for the rest.
        mIvUpgrade.isVisible = !user.isPro
        mIvLockIcon.isVisible = !user.isPro
        mIvAILockIcon.isVisible = !user.isPro
        imageLoader.loadAvatar(requireContext(), user.profilePhotoUrl, mIvProfile)
    }

    fun selectDate(dateTime: DateTime) {
        trackerDate = dateTime
        // These two calls run even with a null user. Only the tracker-date update needs a user,
        // and without one the method returns there, skipping the title, timer and event.
        homeViewModel.updateTrackerItems(user, trackerDate)
        homeViewModel.loadDailySummary(user, trackerDate)
        homeViewModel.updateTrackerDate(trackerDate, user ?: return)

        // Days are compared by their start, so any time today shows the today string. Other days
        // use a US-locale month abbreviation, a two-digit day and the year, and the whole title is
        // then uppercased.
        val selectedTitle = if (DateTime.now().withTimeAtStartOfDay() == dateTime.withTimeAtStartOfDay())
            getString(R.string.today)
        else dateTime.toString("MMM dd, yyyy", Locale.US)

        mTvTitleDate.text = selectedTitle.uppercase(Locale.getDefault())

        startMidnightTimer() // restart timer for change
        eventTracker.dispatch(TrackCalendarDaySelected(date = dateTime))
    }

    fun showShortToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun setOnFragmentStartListener(view: HomeFragment) {
        fragmentStartListener = view
    }

    fun toggleCalendar() {
        // expanded starts true, so the first tap makes it false and turns the chevron to -90
        // degrees; the next tap turns it back to 90.
        expanded = !expanded

        // Update the toggle button rotation
        mIvTitleChevron.animate()
            .rotation(if (expanded) 90f else -90f)
            .setDuration(300)
            .start()

        trackerAdapter?.toggleCalendar(expanded)

        // The event carries only the new expanded state.
        eventTracker.dispatch(TrackCalendarDaySelected(expanded = expanded))
    }

    companion object {
        private const val KEY_SAVED_DATE = "key-saved-date"

        @JvmStatic
        fun toggleMealTracked(
            fragment: HomeTrackerScrollFragment,
            state: MealState
        ) {
            // A selected meal is being removed, so the texts are removing and removed; otherwise
            // they are saving and tracked.
            val message = fragment.getString(if (state.isSelected) R.string.removing else R.string.saving)
            val success = fragment.getString(if (state.isSelected) R.string.removed else R.string.text_tracked)

            // A loading dialog is created only when none is showing, so quick repeated toggles
            // share one dialog; the result callback dismisses whichever dialog is stored.
            if (fragment.tipDialog?.isShowing != true) {
                fragment.tipDialog = QMUITipDialog.Builder(fragment.requireContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create()
                    .apply {
                        show()
                    }
            }

            // The fragment's user and trackerDate as they are at call time are passed with the
            // meal state.
            fragment.homeViewModel.trackMeals(state, fragment.user, fragment.trackerDate) { result ->
                fragment.tipDialog?.dismiss()
                result.onSuccess { fragment.showToast(success) }
                    .onFailure { fragment.showToast(it.message ?: "") }
            }
        }
    }
}
