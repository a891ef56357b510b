package com.evdanor.itb.business.ui.setting

import analytics.ClearPropertiesEvent
import analytics.ProfileUpdatedEvent
import analytics.ResetSessionEvent
import analytics.SignOutEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataReactiveStreams
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MyProfileBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.repository.FieldFocusConsumer
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.CompleteProfileDoneFragment
import com.evdanor.itb.business.ui.community.BackClickListener
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.business.ui.community.PermissionLauncherClickListener
import com.evdanor.itb.business.ui.home.AvatarOutlineProvider
import com.evdanor.itb.business.ui.home.CallbackAction
import com.evdanor.itb.business.ui.home.UploadResultHandler
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.ChecklistTask
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.FitnessGoal
import com.evdanor.itb.common.db.enums.HeightUnit
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.DateTimeUtils
import com.evdanor.itb.common.utils.UploadUtils
import com.evdanor.itb.common.utils.ViewUtils
import com.evdanor.itb.widget.DateOptionLayoutNew
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.widget.WizardOptionLayout
import com.google.common.base.Strings
import com.qmuiteam.qmui.arch.QMUIFragment
import display.ScreenUtils
import ext.gone
import ext.visible
import image.AvatarLoader
import image.MediaPicker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.functions.ObjectHelper
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.addTo
import schedulers.RxSchedulers
import threading.RxThreads
import java.time.Instant
import java.util.Locale
import java.util.UUID

@SuppressLint("CheckResult")
class MyProfileFragment :
    BaseMvpFragment<ProfileView, ProfilePresenter, MyProfileBinding>(),
    ProfileView,
    ExpandableLayout.OnExpandClickListener {

    var avatarUrl: String? = null
    var genderContentView: TextView? = null
    var birthdayContentView: TextView? = null
    var heightContentView: TextView? = null
    var genderOptionLayout: TitleOptionLayout? = null
    var birthdayOptionLayout: DateOptionLayoutNew? = null
    var heightOptionLayout: WizardOptionLayout? = null
    var maxOffset = 0
    var isInitialized = false
    val imageLoader: AvatarLoader by inject()
    val imagePicker: MediaPicker by inject()
    val viewModel: ProfileViewModel by viewModel()

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter(viewModel.repository)
    }

    /**
     * Returns true only when username and photo are both set, the COMPLETE_PROFILE task is still
     * open and a rating is due. It returns true in that case even if the done screen could not be
     * pushed. A true result tells onSaveComplete not to show the rating or pop back itself. With
     * the task open and no rating due, the completion event is posted and false is returned.
     */
    fun handleCompleteProfile(): Boolean {
        val user: User? = (viewModel.repository as UserRepository).user
        if (user != null) {
            val isUsernameEmpty = Strings.isNullOrEmpty(user.username)
            val isPhotoEmpty = Strings.isNullOrEmpty(user.profilePhotoUrl)
            if (!isUsernameEmpty && !isPhotoEmpty) {
                val task = ChecklistTask.COMPLETE_PROFILE
                if (!user.hasCompleteTask(task)) {
                    if (AppHolder.ratingManager.needShowRating()) {
                        val bundle = Bundle()
                        val fragment: Fragment = CompleteProfileDoneFragment()
                        fragment.arguments = bundle
                        if (A && d0()) {
                            val provider = f0(true)
                            // Committing on a destroyed FragmentManager throws
                            // IllegalStateException, so the transaction is skipped in that case.
                            if (provider != null && !provider.r().isDestroyed) {
                                val config = QMUIFragment.t
                                val manager = provider.r()
                                manager.beginTransaction()
                                    .setCustomAnimations(config.a, config.b, config.c, config.d)
                                    .setPrimaryNavigationFragment(null)
                                    .replace(provider.t(), fragment, "CompleteProfileDoneFragment")
                                    .commit()
                                sd.s_2.a(manager, kotlinx.serialization.internal.s_2(12, config, fragment))
                            }
                        }
                        return true
                    }
                    EventBus.getDefault().post(HomeEvents.CompleteTaskEvent(task))
                }
            }
        }
        return false
    }

    override fun setBirthday(birthday: DateTime?) {
        if (isInitialized) {
            return
        }
        birthdayContentView?.text = DateTimeUtils.formatDate(birthday, "MMM dd, yyyy")
        // The picker cannot select a birth date less than 13 years before today.
        birthdayOptionLayout?.setMaximumDate(DateTime.now().minusYears(13))
        birthdayOptionLayout?.setSelectedDate(birthday)
    }

    /**
     * Sign-out, reset and session analytics are tracked before the repositories are cleared. The
     * combined work runs on the io scheduler, and the callback is delivered on the main thread.
     */
    fun signOut() {
        val model = viewModel
        val context: Context = requireContext()
        val upstream: Completable = model.accountRepository.resetAccount(true)
        val observeOn = androidx.media3.datasource.cache.a_2.i(upstream.subscribeOn(RxSchedulers.io()))
        ObjectHelper.requireNonNull(Unit, "completionValue is null")
        val completion = io.reactivex.internal.operators.completable.o_2(observeOn, 0, null, Unit).toFlowable()
        val mapped = io.reactivex.internal.operators.flowable.w_2(
            completion,
            FoodSelectionCallback(CommunityResourceFunction(15), 6),
            0
        )
        LiveDataReactiveStreams.fromPublisher(
            io.reactivex.internal.operators.flowable.w_2(mapped, FoodSelectionCallback(ErrorResourceMapper(context, 0), 7), 1)
                .startWith(Resource.loading(null))
        )

        val callback = ActionCallback(this, 8)
        val analytics = model.analyticsManager
        analytics.track(SignOutEvent)
        analytics.track(ResetSessionEvent)
        analytics.track(ClearPropertiesEvent)
        val signOut = (model.repository as UserRepository).signOut()
        val reset = io.reactivex.internal.operators.completable.b_2(
            model.accountRepository.resetAccount(true),
            FoodSelectionCallback(CommunityResourceFunction(14), 5),
            1
        )
        val observer = io.reactivex.internal.observers.g_2(CallbackAction(callback, 2))
        io.reactivex.internal.operators.completable.b_2(signOut, reset, 0)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(observer)
        // The observer is tied to the view model's disposables, so sign-out can still finish if
        // this fragment's own disposables are cleared on pause.
        observer.addTo(model.disposables)
    }

    fun clearInputFocus() {
        binding.etName.clearFocus()
        binding.etUsername.clearFocus()
        binding.etAbout.clearFocus()
        binding.etEmail.clearFocus()
        // Moving focus to the root container means no edit field keeps focus after the sections
        // open.
        binding.layoutRoot.requestFocus()
    }

    override fun showEmptyState() {
        // Do nothing.
    }

    fun bindFieldFocus(text: EditText?, layout: LinearLayout) {
        // A null field fails immediately here rather than later inside the subscription.
        if (text == null) {
            throw NullPointerException("view == null")
        }
        val skipped = io.reactivex.internal.operators.maybe.f_2(rc.d(text, 0), 7)
        skipped.filter(BackClickListener(CommunityResourceFunction(13), 26))
            .subscribe(BackClickListener(FieldFocusConsumer(text, 11, this, layout), 27))
    }

    fun bindTextChanges(text: EditText) {
        j4.j_2.v(text).subscribe(BackClickListener(EditTextObserver(text, 0), 28))
    }

    fun bindInputValidation(text: EditText?) {
        if (text == null) {
            throw NullPointerException("view == null")
        }
        rc.d(text, 0).subscribe(BackClickListener(EditTextObserver(text, 1), 29))
    }

    override fun onSaveComplete() {
        val model = viewModel
        val user: User? = (model.repository as UserRepository).user
        if (user != null) {
            model.analyticsManager.track(ProfileUpdatedEvent(user))
        }
        hideKeyboard()
        setResult()

        // The rating prompt is shown here only when handleCompleteProfile did not already take
        // over navigation.
        if (!handleCompleteProfile()) {
            val ratingManager = AppHolder.ratingManager
            if (ratingManager.needShowRating()) {
                ratingManager.showRating()
                showBaseFragmentDialog()
            } else {
                pressBack()
            }
        }
    }

    override fun setGender(gender: Int) {
        if (isInitialized) {
            return
        }
        // gender indexes R.array.settings_gender directly, so it must lie within that array's
        // bounds or this throws ArrayIndexOutOfBoundsException.
        genderContentView?.text = mContext.resources.getStringArray(R.array.settings_gender)[gender]
        genderOptionLayout?.setSelectedPosition(gender)
    }

    /**
     * This screen has no views for this ProfileView callback, so the update is ignored.
     */
    override fun updateMacros(mealPlan: MealPlan2?, carbs: Double, protein: Double, fats: Double) {
    }

    override fun updateNutritionGoals(
        mealPlan: MealPlan2?,
        secondaryMetric: SecondaryMetric?,
        weight: Double,
        goalWeight: Double,
        waterServing: Double,
        minSteps: Int,
        maxSteps: Int,
        dailyActivityGoal: Int
    ) {
    }

    override fun setSyncEnabled(isEnabled: Boolean) {
    }

    override fun setLastSynced(isSynced: Boolean, lastSyncedInstant: Instant) {
    }

    // Update the user information.
    override fun setAccountInfo(
        avatarUrl: String?,
        name: String?,
        username: String?,
        about: String?,
        email: String?,
        isConnectToSocial: Boolean
    ) {
        if (isInitialized) {
            return
        }
        // The avatar is reloaded only if nothing is shown yet, or if the shown value is a
        // different remote URL. A local file path picked in onActivityResult does not start with
        // "http", so it stays on screen until the upload finishes and the repository holds the new
        // URL. The prefix check is case-sensitive.
        if (Strings.isNullOrEmpty(this.avatarUrl) ||
            (this.avatarUrl!!.startsWith("http", false) && this.avatarUrl != avatarUrl)
        ) {
            imageLoader.disPlayImage(mContext, avatarUrl, binding.avatarImageView)
            this.avatarUrl = avatarUrl
        }
        // Setup the user information.
        binding.etName.setText(name)
        binding.etUsername.setText(username)
        binding.tvUsername.text = username
        binding.etAbout.setText(about)
        binding.etEmail.setText(email)

        // Once a username exists it can no longer be edited. The field is disabled and swapped for
        // a read-only label.
        if (!TextUtils.isEmpty(username)) {
            binding.etUsername.isEnabled = false
            binding.etUsername.visibility = View.GONE
            binding.tvUsername.visibility = View.VISIBLE
            binding.tvUsername.setOnClickListener(ProfileClickListener(this, 1))
        } else {
            binding.etUsername.visibility = View.VISIBLE
            binding.tvUsername.visibility = View.GONE
        }
        binding.tbFacebookSync.isChecked = isConnectToSocial
    }

    /**
     * This is the only setter that sets isInitialized, and it sets it before anything else. From
     * then on this method and the gender, birthday and account setters return at once, so later
     * presenter pushes never overwrite what the user is editing. The presenter must therefore call
     * those setters before setHeight, or their values are dropped.
     */
    override fun setHeight(heightText: String?, height: Double, heightUnit: HeightUnit) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        heightOptionLayout?.hideHeightUnitOption()
        // The height is passed as text, so 170.0 becomes "170.0".
        heightOptionLayout?.setDefaultHeight("" + height, heightUnit.heightUnit)
        heightContentView?.text = heightText
    }

    override fun updatePreferences(
        isFollowee: Boolean,
        mealPlan: MealPlan2,
        weekStartDay: WeekStartDay,
        mealButtonStatus: ExtraAllowanceType,
        exerciseAllowanceType: ActivityAllowance,
        macroType: SecondaryMetric,
        isSyncExercises: Boolean,
        isAutoExport: Boolean,
        isPrivateNotes: Boolean
    ) {
    }

    override fun onProfileChanged() {
        handleCompleteProfile()
    }

    override fun initView() {
        binding.toolbar.toolbar.title = ""
        binding.toolbar.toolbar.setNavigationOnClickListener(ProfileClickListener(this, 2))
        // The menu is cleared before inflating so that running this setup again does not add the
        // save item twice.
        binding.toolbar.toolbar.menu.clear()
        binding.toolbar.toolbar.inflateMenu(R.menu.settings_save)
        binding.toolbar.toolbar.setOnMenuItemClickListener(ProfileActionListener(this, 0))

        binding.avatarImageView.outlineProvider = AvatarOutlineProvider(1)
        binding.btnDeleteAccount.outlineProvider = AvatarOutlineProvider(2)

        // registerForActivityResult must run before the fragment reaches STARTED, so this
        // registration has to stay in view setup rather than in a click handler.
        val pickAvatarLauncher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ProfileActionListener(this, 1))
        binding.avatarImageView.setOnClickListener(PermissionLauncherClickListener(pickAvatarLauncher, 4))
        ViewUtils.bindViewClick(binding.emailChangeTextView, ProfileActionListener(this, 2))

        // Advanced settings are only shown to pro users.
        binding.tvAdvanced.gone()
        val user: User? = (viewModel.repository as UserRepository).user
        if (user != null && user.isPro) {
            binding.tvAdvanced.visible()
            binding.tvEmpty.gone()
        }
        binding.tvAdvanced.setOnClickListener(ProfileClickListener(this, 0))

        genderOptionLayout = binding.root.findViewById(R.id.option_layout_gender)
        birthdayOptionLayout = binding.root.findViewById(R.id.option_layout_birthday)
        heightOptionLayout = binding.root.findViewById(R.id.option_layout_height)
        genderContentView = binding.root.findViewById(R.id.tv_gender_content)
        birthdayContentView = binding.root.findViewById(R.id.tv_birthday_content)
        heightContentView = binding.root.findViewById(R.id.tv_height_content)

        binding.layoutGender.setOnExpandClickListener(this)
        binding.layoutBirthday.setOnExpandClickListener(this)
        binding.layoutHeight.setOnExpandClickListener(this)

        genderOptionLayout?.setOnTitleSelectedListener(ProfileActionListener(this, 3))
        birthdayOptionLayout?.setOnDateSelectedListener(ProfileActionListener(this, 4))
        heightOptionLayout?.setOptionSelectedListener(HeightOptionListener(this))

        with(binding) {
            bindFieldFocus(etName, layoutName)
            bindFieldFocus(etUsername, layoutUsername)
            bindFieldFocus(etAbout, layoutAbout)
            bindFieldFocus(etEmail, layoutEmail)
        }

        with(binding) {
            bindTextChanges(etName)
            bindTextChanges(etUsername)
            bindTextChanges(etAbout)
            bindTextChanges(etEmail)
            bindInputValidation(etName)
            bindInputValidation(etUsername)
            bindInputValidation(etAbout)
            bindInputValidation(etEmail)
        }

        binding.etName.setOnEditorActionListener(ProfileEditorActionListener(this, 0))
        binding.etEmail.setOnEditorActionListener(ProfileEditorActionListener(this, 1))
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
    }

    override fun updateDisplaySettings(
        isUseManualMeasurements: Boolean,
        mealPlan: MealPlan2,
        isPrivateNote: Boolean,
        hasExtraHeaders: Boolean,
        activityLevel: ActivityLevel,
        fitnessGoal: FitnessGoal,
        buttonPlusOrder: List<*>?
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the avatar unchanged.
        if (requestCode == 723 && resultCode == -1) {
            val path = imagePicker.getImagePath(data)
            avatarUrl = path
            imageLoader.disPlayImage(mContext, path, binding.avatarImageView)
            val profilePresenter = presenter
            if (profilePresenter != null) {
                // Upload the picked image as the new profile photo.
                val context: Context = mContext
                val user: User? = (profilePresenter.model.repository as UserRepository).user
                // The current photo URL is captured before the upload starts, so the result
                // handler still has the previous value once the repository changes. It is empty
                // when there is no user or no photo.
                val oldPhotoUrl: String = if (user != null) {
                    Strings.nullToEmpty(user.profilePhotoUrl)
                } else {
                    ""
                }
                // Builds an S3 key of the form "photo/profile/raw/<UUID in upper case>.<ext>". A
                // UUID string holds only hex digits and hyphens, so upper-casing it with the
                // default locale gives the same result in every locale.
                val key = String.format(
                    Locale.US,
                    "photo/profile/raw/%s.%s",
                    UUID.randomUUID().toString().uppercase(Locale.getDefault()),
                    UploadUtils.getFileExtension(path)
                )
                val observer: TransferObserver = UploadUtils.upload(context, path, key)
                // The start time is taken right after the transfer is created and is handed,
                // together with the key, to the transfer-observing source.
                val startTime = DateTime.now().millis
                val upload = Observable.create(androidx.media3.exoplayer.analytics.u_2(observer, startTime, key))
                    .map(FoodSelectionCallback(CommunityResourceFunction(17), 13))
                    .flatMapSingle(FoodSelectionCallback(AvatarUploadStep(profilePresenter, path), 15))
                    .flatMap(FoodSelectionCallback(AvatarUploadStep(profilePresenter, 2), 16))
                RxThreads.applySchedulers(upload)
                    .subscribe(kotlinx.coroutines.rx2.e(UploadResultHandler(profilePresenter, oldPhotoUrl, 1)))
            }
        }
    }

    /**
     * dispose() is used only here because the composite cannot accept new subscriptions
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        val composite = disposables
        if (composite != null && !composite.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * The three expandable sections behave as an accordion: every section except the clicked one
     * is closed, then the clicked one toggles. Focus and keyboard are dropped first so an open
     * keyboard does not cover the picker.
     */
    override fun onExpandClick(layout: ExpandableLayout) {
        clearInputFocus()
        hideKeyboard()

        val genderLayout = binding.layoutGender
        if (layout !== genderLayout) {
            genderLayout.hide()
        }
        val birthdayLayout = binding.layoutBirthday
        if (layout !== birthdayLayout) {
            birthdayLayout.hide()
        }
        val heightLayout = binding.layoutHeight
        if (layout !== heightLayout) {
            heightLayout.hide()
        }
        if (layout.isOpened) {
            layout.hide()
        } else {
            layout.show()
        }
    }

    override fun onOpenAnimEnd(layout: ExpandableLayout) {
        // A maxOffset of 0 means the decor view height has not been measured yet, so it is read
        // once and then reused.
        if (maxOffset == 0) {
            maxOffset = ScreenUtils.getDecorViewHeight(mContext)
        }
        layout.post(androidx.browser.trusted.c(20, layout, this))
    }

    /**
     * clear() rather than dispose() keeps the composite usable, so onResume can add its text
     * subscriptions again. Because they are cleared on every pause, resuming never stacks
     * duplicate listeners.
     */
    public override fun onPause() {
        super.onPause()
        val composite = disposables
        if (composite != null && !composite.isDisposed) {
            disposables.clear()
        }
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        disposables.add(
            io.reactivex.internal.operators.maybe.f_2(j4.j_2.v(binding.etName), 7)
                .subscribe(BackClickListener(ProfileFieldUpdater(this, 0), 25))
        )
        disposables.add(
            io.reactivex.internal.operators.maybe.f_2(j4.j_2.v(binding.etUsername), 7)
                .subscribe(FoodSelectionCallback(ProfileFieldUpdater(this, 2), 2))
        )
        disposables.add(
            io.reactivex.internal.operators.maybe.f_2(j4.j_2.v(binding.etAbout), 7)
                .subscribe(FoodSelectionCallback(ProfileFieldUpdater(this, 4), 3))
        )
        disposables.add(
            io.reactivex.internal.operators.maybe.f_2(j4.j_2.v(binding.etEmail), 7)
                .subscribe(FoodSelectionCallback(ProfileFieldUpdater(this, 5), 4))
        )
    }

    override fun setWeightInfo(
        weightUnit: WeightUnit,
        weightText: String?,
        goalWeightText: String?,
        weight: Double,
        goalWeight: Double,
        startDate: DateTime?
    ) {
    }

    override fun setUnits(weightUnit: WeightUnit, heightUnit: HeightUnit) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_profile
    }

    override fun updateGoals(
        mealPlan: MealPlan2?,
        isHealthSync: Boolean,
        macroType: SecondaryMetric?,
        weight: Double,
        goalWeight: Double,
        waterServing: Double,
        dailyActivityGoal: Double
    ) {
    }

    override fun setReminderSchedule(
        trackReminder: Boolean,
        hasGoalWeightUpdates: Boolean,
        goalWeightTime: DateTime?
    ) {
    }
}
