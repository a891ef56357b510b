/*
 * Shows a form to create or edit a meal plan, with the plan, an ownership flag and an active flag
 * read from the fragment arguments. initView pushes an existing plan into the view model's
 * mealPlanData, and the LiveData observers in onViewCreated redraw the form and open the loss plan
 * and start date sheets when the view model asks. User input goes the other way: throttled clicks
 * call view model actions, and debounced name and description text reaches
 * MealPlanCreateCallbacks. When the view model reports a save, the form closes and the created
 * plan's details open. The back button and the system back press both ask for a discard
 * confirmation first.
 */
package com.evdanor.itb.business.ui.mealplan

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.mealplan.FilterGroupAdapter
import com.evdanor.itb.business.databinding.FragmentMealplanCreateEditBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.evdanor.itb.common.utils.subscribeThrottledClicks as rxViewClick
import extensions.showConfirmDialog
import app.extensions.disposeWith
import imagepicker.ImagePicker
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.core.os.bundleOf
import app.mealplan.callbacks.LossPlanSelectionHandler
import app.mealplan.callbacks.MealPlanCallbacks
import app.mealplan.callbacks.MealPlanCreateCallbacks
import org.koin.android.ext.android.inject
import app.imageloader.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.navigateBack as popBackStack
import navigation.show
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show as visible
import java.util.concurrent.TimeUnit
import mealplan.OnDateMenuClickListener
import org.joda.time.DateTime

class MealPlanCreateFragment : CoreFragment(R.layout.fragment_mealplan_create_edit) {
    /**
     * Null means the form creates a new plan; isNewMealPlan is derived from this.
     */
    private val mealPlan: MealPlan? by NamedArgumentDelegate<MealPlan>("Key-MealPlan-Id", 0)
    /**
     * When false, the name and description show as read-only text, the camera icon and loss plan
     * row are hidden, and property updates are not drawn.
     */
    private val isMyMealPlan: Boolean by FragmentArgumentDelegate("Key-MealPlan-isMine")
    private val isActiveMealPlan by FragmentArgumentDelegate<Boolean>("key-MealPlan-isActive")
    val binding: FragmentMealplanCreateEditBinding by viewBinding(FragmentMealplanCreateEditBinding::bind)
    val viewModel: MealPlanCreateViewModel by viewModel()
    private val imagePicker: ImagePicker by inject()
    var adapter: FilterGroupAdapter? = null
    val imageLoader = inject<ImageLoader>()

    internal val isNewMealPlan: Boolean
        get() = mealPlan == null

    /**
     * Only the first picked path is used: it replaces the image on a copy of the current plan. If
     * mealPlanData is still null, the copy is null too and nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = imagePicker.obtainPathResult(requestCode, resultCode, data)
        if (selectList != null) {
            viewModel.mealPlanData.value = viewModel.mealPlanData.value?.copyWith(image = selectList.first())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        viewModel.mealPlanState.observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                // The form is popped before the details screen is shown. The details screen opens
                // only when the view model holds a createdId.
                popBackStack()
                // A created plan opens in its edit mode, where its meals get their foods and recipes.
                viewModel.createdId?.let { show(MealPlanDetailsFragment.newInstance(MealPlanSource.MealPlanById(it, true, true))) }
            }
        }
        // Errors are shown only when non-null.
        viewModel.saveError.observe(viewLifecycleOwner) { it?.let(::showError) }
        viewModel.mealPlanData.observe(viewLifecycleOwner) { plan ->
            if (!isMyMealPlan) {
                binding.tvMealPlanNameOwner.text = plan?.title
                binding.tvMealPlanDescriptionOwner.text = plan?.description
            }
            // The cover, start date, loss plan and editable fields show the plan.
            plan?.let(MealPlanCreateCallbacks(this, 2))
        }
        viewModel.lossPlanSheet.observe(viewLifecycleOwner) { lossPlan ->
            lossPlan ?: return@observe
            // The request is cleared before the sheet opens, so the sheet shows once per request
            // and is not reopened when the observer fires again.
            viewModel.lossPlanSheet.value = null
            LossPlanBottomSheet().apply {
                arguments = Bundle().apply { putInt("key-loss-plan", lossPlan.ordinal) }
                setOnLossPlanSelectedListener(LossPlanSelectionHandler(this@MealPlanCreateFragment))
            }.show(childFragmentManager, "menu")
        }
        viewModel.startDateSheet.observe(viewLifecycleOwner) { plan ->
            plan ?: return@observe
            viewModel.startDateSheet.value = null
            // A plan with no start date opens the sheet at today. The Joda date is then turned
            // into a java.time LocalDate from its year, month and day.
            val start = plan.startDate ?: DateTime.now()
            MealPlanDateBottomSheet.createForEdit(plan.days, java.time.LocalDate.of(start.year, start.monthOfYear, start.dayOfMonth)).apply {
                onDateMenuClickListener = object : OnDateMenuClickListener {
                    // Picking a date range is ignored here; only the edit callback updates the
                    // plan.
                    override fun onDatesSelected(startDate: java.time.LocalDate, endDate: java.time.LocalDate, numberOfDays: Int) = Unit

                    // The picked day goes back as a Joda DateTime at 00:00, so picking the 5th of
                    // a month sends that day at midnight.
                    override fun onEditDateSelected(startDate: java.time.LocalDate, numberOfDays: Int, endDate: java.time.LocalDate) =
                        viewModel.onStartDateSelected(DateTime(startDate.year, startDate.monthValue, startDate.dayOfMonth, 0, 0))
                }
            }.show(childFragmentManager, "menu")
        }
        viewModel.propertiesData.observe(viewLifecycleOwner) { properties ->
            if (isMyMealPlan) {
                MealPlanCreateCallbacks(this, 3)(properties)
            }
        }
        // This sets the soft input mode on the host activity's window, so it outlasts this
        // fragment's view.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        rxViewClick(binding.btnBack) { showDiscardDialog() }
            .disposeWith(lifecycleDisposables)

        rxViewClick(binding.flLossPlan) { viewModel.onLossPlanClicked() }
            .disposeWith(lifecycleDisposables)

        rxViewClick(binding.flMealplanStartdate) { viewModel.onStartDateClicked() }
            .disposeWith(lifecycleDisposables)

        rxViewClick(binding.btSaveMealplan) { viewModel.saveMealPlan() }
            .disposeWith(lifecycleDisposables)

        if (isMyMealPlan) {
            // The image picker opens as soon as the permission request returns; its result map is
            // not read.
            val launcher = registerForActivityResult(
                ActivityResultContracts
                    .RequestMultiplePermissions(),
            ) {
                imagePicker.pickImage(this)
            }
            binding.imgMealplanHeader.setOnClickListener {
                launcher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        } else {
            // Other users' plans have no cover change: the camera icon is hidden and the header
            // gets no click listener.
            binding.ibMealplanCamera.gone()
        }
        // bind meal plan

        textChanges(binding.tvMealplanName)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.trim().toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MealPlanCallbacks(MealPlanCreateCallbacks(this, 0), 9))
            .disposeWith(lifecycleDisposables)

        // Like the name stream, text is trimmed and only sent after 300 ms without typing, so
        // typing "Keto " and pausing sends "Keto" once. debounce emits on a background scheduler,
        // which is why observeOn moves delivery back to the main thread before the callback runs.
        textChanges(binding.tvMealplanDescription)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.trim().toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MealPlanCallbacks(MealPlanCreateCallbacks(this, 5), 11))
            .disposeWith(lifecycleDisposables)
    }

    private fun initView() {
        val plan = mealPlan
        if (plan != null) {
            // A plan without an id cannot be edited, so leave the screen
            if (plan.id.isBlank()) {
                popBackStack()
                showErrorRes(R.string.couldnt_get_meal_plan)
                return
            }
            viewModel.mealPlanData.value = plan
        }

        //bind basic info
        with(binding.tvMealplanDescription) {
            // The Done action together with the raw text input type gives the keyboard a Done key
            // for the description field.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        // Returning true consumes the Done action after focus is cleared; any other action returns
        // false and falls through to the default handling.
        binding.tvMealplanDescription.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.tvMealplanDescription.clearFocus()
                true
            } else {
                false
            }
        }

        adapter = FilterGroupAdapter()
        // The adapter's first callback argument is dropped; only the selected group reaches the
        // view model.
        adapter?.onFilterSelected = { _, group -> viewModel.onFilterSelected(group) }
        binding.rvFilterContainer.adapter = adapter
        if (!isMyMealPlan) {
            binding.tvTitleInformation.gone()
            binding.tvMealplanName.gone()
            binding.tvTitleDescription.gone()
            binding.tvMealplanDescription.gone()
            binding.tvMealPlanNameOwner.visible()
            binding.tvMealPlanDescriptionOwner.visible()
            if (plan != null) {
                binding.tvMealPlanNameOwner.text = plan.title
                binding.tvMealPlanDescriptionOwner.text = plan.description
            }
        } else {
            binding.tvTitleInformation.visible()
            binding.tvMealplanName.visible()
            binding.tvTitleDescription.visible()
            binding.tvMealplanDescription.visible()
            binding.tvMealPlanNameOwner.gone()
            binding.tvMealPlanDescriptionOwner.gone()
        }

        // bind filter
        (if (isNewMealPlan && isMyMealPlan) null else binding.tvTitleFilters)?.gone()
        (if (isNewMealPlan && isMyMealPlan) null else binding.rvFilterContainer)?.gone()

        // bind start date
        (if (isActiveMealPlan && !isNewMealPlan) null else binding.tvTitleStartDate)?.gone()
        (if (isActiveMealPlan && !isNewMealPlan) null else binding.flMealplanStartdate)?.gone()

        // bind loss plan
        (if (isMyMealPlan) null else binding.tvTitleLossplan)?.gone()
        (if (isMyMealPlan) null else binding.flLossPlan)?.gone()

        // The callback is tied to the view lifecycle, so it is removed along with the view.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showDiscardDialog()
                }
            })
    }

    /**
     * Returning true marks the back press as handled, so the confirmation dialog decides whether
     * the screen closes.
     */
    override fun onBackPressed5(): Boolean {
        showDiscardDialog()
        return true
    }

    private fun showDiscardDialog() {
        // Confirming pops the form and drops unsaved edits; cancelling leaves the form open.
        showConfirmDialog(
            getString(R.string.discard_changes),
            getString(R.string.text_discard_mealplan_confirm),
            R.string.cancel,
            { _, _, _ -> popBackStack() },
            { _, _, _ -> }
        )
    }

    companion object {
        /** The form for [mealPlan] (a new plan when null), editable when [isMine]; its start date shows for a followed ([isActive]) plan. */
        fun newInstance(mealPlan: MealPlan?, isMine: Boolean, isActive: Boolean) = MealPlanCreateFragment().apply {
            // The keys must match the ones the argument delegates read.
            arguments = bundleOf("Key-MealPlan-Id" to mealPlan, "Key-MealPlan-isMine" to isMine, "key-MealPlan-isActive" to isActive)
        }
    }
}
