/*
 * Lets the user edit their own profile. The presenter pushes stored values through the
 * SettingsView setters, and the user changes them in text fields, an avatar picker and three
 * expandable sections for gender, birthday and height. The account, gender and birthday setters
 * fill the screen only until setTargetWeight has run once; after that, isInitialized makes all
 * four ignore further pushes. initView wires listeners and focus bindings, onResume adds
 * text-change validators to disposables, and onPause clears them. A finished save leads to
 * analytics, a fragment result, and then the completion screen, a store review or navigating back.
 */
package com.evdanor.itb.business.ui.setting

import analytics.ClearPropertiesEvent
import app.analytics2.ProfileUpdate as ProfileUpdatedEvent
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
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataReactiveStreams
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MyProfileBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.CompleteProfileDoneFragment
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.business.ui.community.PermissionLauncherClickListener
import com.evdanor.itb.business.ui.home.AvatarOutlineProvider
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.OnboardingTask as ChecklistTask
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
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.S3UploadListener
import com.evdanor.itb.common.utils.S3Uploads as UploadUtils
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.DateOptionLayoutNew
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.widget.WizardOptionLayout
import com.google.common.base.Strings
import app.imageloader.ImageLoader as AvatarLoader
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show as visible
import com.google.android.play.core.review.ReviewManagerFactory
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import de.DeviceUtils as ScreenUtils
import imagepicker.ImagePicker as MediaPicker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import navigation.navigateBack
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.common.utils.RxSchedulers
import java.time.Instant
import java.util.Locale
import java.util.UUID

/**
 * Lets the subscribe calls whose Disposable is not kept pass lint. These are in bindFieldFocus,
 * bindTextChanges, bindInputValidation and the photo upload.
 */
@SuppressLint("CheckResult")
class MyProfileFragment :
    BaseMvpFragment<SettingsView, SettingsPresenter, MyProfileBinding>(),
    SettingsView,
    ExpandableLayout.OnExpandClickListener {

    /**
     * Holds the avatar last shown: a remote URL from setAccountInfo or a local file path from the
     * picker. setAccountInfo reloads only when this is empty, or when it starts with "http" and
     * differs from the new URL. So a local path is never replaced there.
     */
    var avatarUrl: String? = null
    /**
     * These views are looked up in initView and stay null before it runs. The presenter setters
     * use safe calls, so they skip these views until then.
     */
    var genderContentView: TextView? = null
    var birthdayContentView: TextView? = null
    var heightContentView: TextView? = null
    var genderOptionLayout: TitleOptionLayout? = null
    var birthdayOptionLayout: DateOptionLayoutNew? = null
    var heightOptionLayout: WizardOptionLayout? = null
    /**
     * Caches the screen height on the first onOpenAnimEnd. 0 means it has not been measured yet.
     */
    var maxOffset = 0
    /**
     * Only setTargetWeight sets this, and nothing here resets it, so it stays true for the life of
     * the fragment instance.
     */
    var isInitialized = false
    val imageLoader by lazy { MyProfileFragmentProvider(this, 0)() as AvatarLoader }
    val imagePicker by lazy { MyProfileFragmentProvider(this, 1)() as MediaPicker }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not happen on two
     * threads at once.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactoryLambda(0, this, MyProfileFragmentProvider(this, 2))() as ProfileViewModel }

    /**
     * Gives the presenter the view model's user repository, the same reference this class reads
     * the user from.
     */
    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(viewModel.userRepository)
    }

    /**
     * Returns true only when it opened CompleteProfileDoneFragment. That needs a user with a
     * non-empty username and photo, an unfinished COMPLETE_PROFILE task, and a rating that is due.
     * Example: username "a", a photo URL, the task open and no rating due: the event is posted and
     * the method returns false.
     */
    fun handleCompleteProfile(): Boolean {
        val user: User? = (viewModel.userRepository as UserRepository).user
        if (user != null) {
            // Strings.isNullOrEmpty treats null and "" alike, so either blocks completion.
            val isUsernameEmpty = Strings.isNullOrEmpty(user.username)
            val isPhotoEmpty = Strings.isNullOrEmpty(user.profilePhotoUrl)
            if (!isUsernameEmpty && !isPhotoEmpty) {
                val task = ChecklistTask.COMPLETE_PROFILE
                if (!user.hasCompleteTask(task)) {
                    if (AppHolder.ratingManager.needShowRating()) {
                        val bundle = Bundle()
                        val fragment = CompleteProfileDoneFragment()
                        fragment.arguments = bundle
                        // Does nothing while this screen is inactive or has no container.
                        startFragment(fragment)
                        return true
                    }
                    // Reached only when no rating is due. The done-screen branch above returns
                    // before posting this event.
                    EventBus.getDefault().post(HomeEvents.CompleteTaskEvent(task))
                }
            }
        }
        // Also returned for a missing user, an empty username or photo, or an already completed
        // task.
        return false
    }

    override fun setDate(birthday: DateTime?) {
        if (isInitialized) {
            return
        }
        // The pattern gives text like "Mar 05, 1990".
        birthdayContentView?.text = DateUtils.format(birthday, "MMM dd, yyyy")
        // The picker cannot choose a birthday later than 13 years before the current moment.
        birthdayOptionLayout?.setMaximumDate(DateTime.now().minusYears(13))
        birthdayOptionLayout?.setSelectedDate(birthday)
    }

    /**
     * Sends three analytics events, clears the user, and then runs the promo code request.
     * callback.onFinish runs on the main thread only after both steps complete.
     */
    fun signOut() {
        val model = viewModel
        val context: Context = requireContext()
        val upstream: Completable = model.promoCodeRepository.createRequest(true)
        val observeOn = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ObjectHelper.requireNonNull(Unit, "completionValue is null")
        val completion = observeOn.toSingleDefault(Unit).toFlowable()
        val mapped = completion.map(SettingsCallbackWrapper(CommunityResourceFunction(15), 6))
        LiveDataReactiveStreams.fromPublisher(
            mapped.onErrorReturn(SettingsCallbackWrapper(ResourceErrorMapper(context, 0), 7))
                .startWith(Resource.loading(null))
        )

        val callback = ActionCallback(this, 8)
        val analytics = model.analyticsManager
        // All three events are tracked before the sign-out chain is subscribed, so they come
        // before clearUser runs.
        analytics.track(SignOutEvent)
        analytics.track(ResetSessionEvent)
        analytics.track(ClearPropertiesEvent)
        val signOut = (model.userRepository as UserRepository).clearUser()
        val reset = model.promoCodeRepository.createRequest(true)
            .onErrorResumeNext(SettingsCallbackWrapper(CommunityResourceFunction(14), 5) as io.reactivex.functions.Function<Throwable, Completable>)
        val observer = CallbackCompletableObserver(Action { callback.onFinish() })
        // andThen subscribes to reset only after clearUser completes. If clearUser fails, reset
        // never runs.
        signOut.andThen(reset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Disposing model.disposables cancels this chain, and onFinish is then not called.
        observer.addTo(model.disposables)
    }

    fun clearInputFocus() {
        binding.etName.clearFocus()
        binding.etUsername.clearFocus()
        binding.etAbout.clearFocus()
        binding.etEmail.clearFocus()
        // Moving focus to layoutRoot leaves none of the four fields focused. onExpandClick relies
        // on this before toggling a section.
        binding.layoutRoot.requestFocus()
    }

    override fun showEmptyState() {
        // Do nothing.
    }

    /**
     * skipInitialValue stops the focus state at subscription time from scrolling. Each later
     * change that passes the filter scrolls the field's row into view. A null field throws before
     * any subscription is made.
     */
    fun bindFieldFocus(text: EditText?, layout: LinearLayout) {
        if (text == null) {
            throw NullPointerException("view == null")
        }
        val skipped = RxView.focusChanges(text).skipInitialValue()
        skipped.filter { CommunityResourceFunction(13)(it) as Boolean }
            .subscribe { scrollToField(layout) }
    }

    fun bindTextChanges(text: EditText) {
        // textChanges emits the current text as soon as it is subscribed, so the handler also runs
        // once here with the existing text.
        RxTextView.textChanges(text).subscribe { EditTextDirectionListener(text, 0)(it) }
    }

    fun bindInputValidation(text: EditText?) {
        if (text == null) {
            throw NullPointerException("view == null")
        }
        // Unlike bindFieldFocus, no initial value is skipped, so the handler also gets the current
        // focus state right away.
        RxView.focusChanges(text).subscribe { EditTextDirectionListener(text, 1)(it) }
    }

    /**
     * Runs in this order: analytics, keyboard, result, then one exit. The exit is the completion
     * screen if handleCompleteProfile returns true; otherwise a rating plus store review, or else
     * a plain navigateBack. Example: task already done and a rating due, so the review path runs.
     */
    override fun onSaveComplete() {
        val model = viewModel
        val user: User? = (model.userRepository as UserRepository).user
        if (user != null) {
            model.analyticsManager.track(ProfileUpdatedEvent(user))
        }
        hideKeyboard()
        // Set before any of the exits below, so it is in place whichever exit runs.
        setFragmentResult(android.app.Activity.RESULT_OK, null)

        if (!handleCompleteProfile()) {
            val ratingManager = AppHolder.ratingManager
            if (ratingManager.needShowRating()) {
                ratingManager.showRating()
                showBaseFragmentDialog()
            } else {
                navigateBack()
            }
        }
    }

    /** The store's in-app review over this screen; the screen closes when the review flow ends. */
    fun showBaseFragmentDialog() {
        val activity = requireActivity()
        val manager = ReviewManagerFactory.create(activity)
        // If the request fails, the screen navigates back without showing a review.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result).addOnCompleteListener { navigateBack() }
            } else {
                navigateBack()
            }
        }
    }

    /** Schedules a sync of the saved profile to the server (the app's sync of local changes). */
    fun syncProfile() {
        // Passes the application context, so the scheduled work holds no reference to the
        // fragment's activity.
        SyncScheduler.scheduleSync(requireContext().applicationContext)
    }

    /** Scrolls the focused field's row into view. */
    fun scrollToField(layout: LinearLayout) {
        // post defers the scroll until after the pending layout pass, so layout.top is up to date.
        // That value is relative to the row's parent.
        layout.post { binding.scrollView.smoothScrollTo(0, layout.top) }
    }

    /**
     * The parameter is used as an index into R.array.settings_gender and as the picker position.
     * For example, 1 picks the array's second entry. An index outside the array throws.
     */
    override fun setStartDay(gender: Int) {
        if (isInitialized) {
            return
        }
        genderContentView?.text = requireContext().resources.getStringArray(R.array.settings_gender)[gender]
        genderOptionLayout?.setSelectedPosition(gender)
    }

    /**
     * This screen shows no macros, goals, sync, reminders, preferences or units, so those
     * SettingsView callbacks are left empty.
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

    override fun setReminderTime(isSynced: Boolean, lastSyncedInstant: Instant) {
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
        if (Strings.isNullOrEmpty(this.avatarUrl) ||
            (this.avatarUrl!!.startsWith("http", false) && this.avatarUrl != avatarUrl)
        ) {
            // The URL from the presenter is loaded even when it is null or empty, and is then
            // remembered in this.avatarUrl.
            imageLoader.loadAvatar(requireContext(), avatarUrl, binding.ivAvatar)
            this.avatarUrl = avatarUrl
        }
        // Setup the user information.
        binding.etName.setText(name)
        // etUsername and tvUsername both get the value, because only one of them stays visible
        // below.
        binding.etUsername.setText(username)
        binding.tvUsername.text = username
        binding.etAbout.setText(about)
        binding.etEmail.setText(email)

        // Once a username exists, it shows as a non-editable label with a click handler. With
        // none, the field stays editable.
        if (!TextUtils.isEmpty(username)) {
            binding.etUsername.isEnabled = false
            binding.etUsername.visibility = View.GONE
            binding.tvUsername.visibility = View.VISIBLE
            binding.tvUsername.setOnClickListener(MyProfileClickListener(this, 1))
        } else {
            binding.etUsername.visibility = View.VISIBLE
            binding.tvUsername.visibility = View.GONE
        }
        // isConnectToSocial sets the swShowProgress switch.
        binding.swShowProgress.isChecked = isConnectToSocial
    }

    /**
     * This is the only setter that sets isInitialized, and it sets it before anything else. From
     * then on this method and the gender, birthday and account setters return at once, so later
     * presenter pushes never overwrite what the user is editing. The presenter must therefore call
     * those setters before setTargetWeight, or their values are dropped.
     */
    override fun setTargetWeight(heightText: String?, height: Double, heightUnit: HeightUnit) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        // The height unit cannot be changed on this screen.
        heightOptionLayout?.hideHeightUnitOption()
        // The height is converted with Double's string form, so 170 cm arrives as "170.0".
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

    /**
     * Only runs the completion check and ignores its result. No dialog is shown by this class.
     */
    override fun showLogoutDialog() {
        handleCompleteProfile()
    }

    override fun initView() {
        binding.included.toolbar.title = ""
        binding.included.toolbar.setNavigationOnClickListener(MyProfileClickListener(this, 2))
        // Clearing the menu first means a repeated initView does not add the save item twice.
        binding.included.toolbar.menu.clear()
        binding.included.toolbar.inflateMenu(R.menu.settings_save)
        binding.included.toolbar.setOnMenuItemClickListener(MyProfileActionHandler(this, 0))

        // Each avatar view gets its own AvatarOutlineProvider variant for its outline.
        binding.ivAvatar.outlineProvider = AvatarOutlineProvider(1)
        binding.ivTakePhoto.outlineProvider = AvatarOutlineProvider(2)

        // registerForActivityResult must run before the fragment reaches STARTED, or AndroidX
        // throws IllegalStateException. So initView has to run before then.
        val pickAvatarLauncher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MyProfileActionHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>)
        binding.ivAvatar.setOnClickListener(PermissionLauncherClickListener(pickAvatarLauncher as ActivityResultLauncher<Any?>, 4))
        // Log out uses throttled clicks, so rapid taps do not start repeated handling.
        binding.tvLogOut.subscribeThrottledClicks { MyProfileActionHandler(this, 2).accept(it) }

        // Advanced settings are only shown to pro users.
        binding.tvAdvanced.gone()
        // With no user, or a user who is not pro, tvAdvanced stays gone and tvEmpty keeps its
        // state.
        val user: User? = (viewModel.userRepository as UserRepository).user
        if (user != null && user.isPro) {
            binding.tvAdvanced.visible()
            binding.tvEmpty.gone()
        }
        // The listener is set even when tvAdvanced is gone, but a gone view receives no clicks.
        binding.tvAdvanced.setOnClickListener(MyProfileClickListener(this, 0))

        genderOptionLayout = binding.root.findViewById(R.id.option_layout_gender)
        birthdayOptionLayout = binding.root.findViewById(R.id.option_layout_birthday)
        heightOptionLayout = binding.root.findViewById(R.id.option_layout_height)
        genderContentView = binding.root.findViewById(R.id.tv_gender_content)
        birthdayContentView = binding.root.findViewById(R.id.tv_birthday_content)
        heightContentView = binding.root.findViewById(R.id.tv_height_content)

        // All three sections report to onExpandClick, which keeps at most one of them open.
        binding.layoutGender.setOnExpandClickListener(this)
        binding.layoutBirthday.setOnExpandClickListener(this)
        binding.layoutHeight.setOnExpandClickListener(this)

        genderOptionLayout?.setOnTitleSelectedListener(MyProfileActionHandler(this, 3))
        birthdayOptionLayout?.setOnDateSelectedListener(MyProfileActionHandler(this, 4))
        heightOptionLayout?.setOptionSelectedListener(HeightSelectionListener(this))

        with(binding) {
            // Each field is paired with its own row, which is the row scrolled to when the field
            // gains focus.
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

        // Only the name and email fields get editor-action handling.
        binding.etName.setOnEditorActionListener(MyProfileEditorActionListener(this, 0))
        binding.etEmail.setOnEditorActionListener(MyProfileEditorActionListener(this, 1))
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
        // A cancelled pick leaves the avatar unchanged.
        if (requestCode == 723 && resultCode == android.app.Activity.RESULT_OK) {
            val path = imagePicker.getImagePath(data)
            avatarUrl = path
            // The local image shows at once, before the upload finishes.
            imageLoader.loadAvatar(requireContext(), path, binding.ivAvatar)
            val profilePresenter = presenter
            if (profilePresenter != null) {
                // Upload the picked image as the new profile photo.
                val context: Context = requireContext()
                val user: User? = profilePresenter.userRepository.user
                // With no user, or a null photo URL, the fallback is "".
                val oldPhotoUrl: String = if (user != null) {
                    Strings.nullToEmpty(user.profilePhotoUrl)
                } else {
                    ""
                }
                // Builds the S3 key from an upper-cased random UUID and the file's extension. With
                // extension jpg, it looks like photo/profile/raw/3F2A…C1.jpg. path!! throws if the
                // picker returned no path.
                val key = String.format(
                    Locale.US,
                    "photo/profile/raw/%s.%s",
                    UUID.randomUUID().toString().uppercase(Locale.getDefault()),
                    UploadUtils.getFileExtension(path!!)
                )
                // The transfer starts here. The listener attached inside Observable.create turns
                // its events into emissions.
                val observer: TransferObserver = UploadUtils.uploadFile(context, path, key)
                val startTime = DateTime.now().millis
                // Each emission is mapped and then passed through two presenter handlers in turn,
                // the first of which also gets the local path.
                val upload = Observable.create<String> { observer.setTransferListener(S3UploadListener(it, observer, startTime, key, 1)) }
                    .map(SettingsCallbackWrapper(CommunityResourceFunction(17), 13))
                    .flatMapSingle(SettingsCallbackWrapper(SettingsUserHandler(profilePresenter, path), 15) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<Any>>)
                    .flatMap(SettingsCallbackWrapper(SettingsUserHandler(profilePresenter, 2), 16) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>)
                // Not disposed with the screen, so a photo picked just before leaving is still saved.
                upload.compose(RxSchedulers.applySchedulers())
                    .subscribe({ handleCompleteProfile() }, {
                        // The upload failed: the previous photo stays the user's and shows again
                        // while the screen still has its view.
                        user?.profilePhotoUrl = oldPhotoUrl
                        avatarUrl = oldPhotoUrl
                        if (view != null) {
                            imageLoader.loadAvatar(context, oldPhotoUrl, binding.ivAvatar)
                            hideLoading()
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val composite = disposables
        if (composite != null && !composite.isDisposed) {
            // Unlike clear in onPause, dispose is final: any Disposable added afterwards is
            // disposed at once.
            disposables.dispose()
        }
    }

    /**
     * Works as an accordion. Tapping birthday while gender is open hides gender and opens
     * birthday. Tapping the open section hides it, so all three end up closed.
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
        if (maxOffset == 0) {
            maxOffset = ScreenUtils.getScreenHeight(requireContext())
        }
        // Brings the opened section into view: its bottom edge when it fits on the screen, else its top.
        layout.post {
            // Example: a 600 px section whose bottom is at 1800, in a 1500 px tall scroll view,
            // gives a target of 300. A section as tall as the screen targets its top instead.
            val target = if (layout.height < maxOffset) layout.bottom - binding.scrollView.height else layout.top
            // Scrolls only downward: if the view is already past the target, nothing moves.
            if (target > binding.scrollView.scrollY) binding.scrollView.smoothScrollTo(0, target)
        }
    }

    public override fun onPause() {
        super.onPause()
        val composite = disposables
        if (composite != null && !composite.isDisposed) {
            // clear, unlike dispose, keeps the composite usable, so onResume can add its
            // subscriptions again.
            disposables.clear()
        }
        hideKeyboard()
    }

    /**
     * Subscribes anew on each resume. skipInitialValue stops text already in the fields from
     * triggering the validators.
     */
    override fun onResume() {
        super.onResume()
        disposables.add(
            RxTextView.textChanges(binding.etName).skipInitialValue()
                .subscribe { MyProfileInputValidator(this, 0)(it) }
        )
        disposables.add(
            RxTextView.textChanges(binding.etUsername).skipInitialValue()
                .subscribe(SettingsCallbackWrapper(MyProfileInputValidator(this, 2), 2))
        )
        disposables.add(
            RxTextView.textChanges(binding.etAbout).skipInitialValue()
                .subscribe(SettingsCallbackWrapper(MyProfileInputValidator(this, 4), 3))
        )
        disposables.add(
            RxTextView.textChanges(binding.etEmail).skipInitialValue()
                .subscribe(SettingsCallbackWrapper(MyProfileInputValidator(this, 5), 4))
        )
    }

    override fun addWeightEntry(
        weightUnit: WeightUnit,
        weightText: String?,
        goalWeightText: String?,
        weight: Double,
        goalWeight: Double,
        startDate: DateTime?
    ) {
    }

    override fun setUnitSystem(weightUnit: WeightUnit, heightUnit: HeightUnit) {
    }

    /**
     * This layout must contain the option_layout and tv_*_content ids looked up in initView, or
     * those fields stay null.
     */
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
