/*
 * Lets the user type nutrient values for a food and pick a meal slot and a date before tracking
 * it. initClick uses views bound in initView. It reads the selected_date argument, presets the
 * meal radio group from the current meal type, and wires the toolbar, the date picker and the
 * action button. Between onResume and onPause, seven debounced text streams, one per nutrient
 * field, feed MacroInputConsumer instances tagged 0 to 6. onPause disposes them, so each resume
 * starts a fresh set. The food field round-trips through the saved-instance bundle under
 * extra-saved-calculator.
 */
package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.ChecklistConsumer
import com.evdanor.itb.business.viewmodel.CalculatorViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.PointsCalculator
import com.evdanor.itb.common.utils.throttleClicks
import com.evdanor.itb.common.ext.toLiveData
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.RightEditLayout
import com.google.android.material.button.MaterialButton
import com.qmuiteam.qmui.widget.QMUITopBar
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class CalculatorFragment : BaseFragment() {
    lateinit var topBar: QMUITopBar
    lateinit var foodPointsView: TextView
    lateinit var scrollContainer: ScrollView
    lateinit var caloriesLayout: RightEditLayout
    lateinit var totalFatLayout: RightEditLayout
    lateinit var satFatLayout: RightEditLayout

    lateinit var carbsLayout: RightEditLayout
    lateinit var fibersLayout: RightEditLayout
    lateinit var sugarLayout: RightEditLayout

    lateinit var proteinLayout: RightEditLayout

    lateinit var dateExpandLayout: ExpandableLayout
    lateinit var dateOptionLayout: DateOptionLayout
    lateinit var weightDateView: TextView
    lateinit var trackTypeGroup: RadioGroup
    lateinit var breakfastButton: RadioButton
    lateinit var lunchButton: RadioButton
    lateinit var dinnerButton: RadioButton
    lateinit var snackButton: RadioButton

    lateinit var actionButton: MaterialButton

    /**
     * Koin resolves this on the first access to value. The fragment reads userRepository from it
     * and casts that to UserRepository.
     */
    val viewModel: Lazy<CalculatorViewModel> = viewModel<CalculatorViewModel>()

    /**
     * Written only from the restored bundle in onCreateView and saved back in onSaveInstanceState,
     * so it stays null on a fresh start.
     */
    var food: Food? = null
    /**
     * Set in initClick from the selected_date argument. Because it is lateinit, reading it before
     * then, or when no arguments were given, throws.
     */
    lateinit var date: DateTime
    /**
     * Seeded from PointsCalculator.getCurrentMealType in initClick, then replaced whenever the
     * radio group selection changes.
     */
    var mealType: MealType? = null
    /**
     * Non-null only between an onResume that found a user and the next onPause.
     */
    var disposables: CompositeDisposable? = null

    override fun getLayoutResId() = R.layout.fragment_calculator_old

    override fun initView(view: View) {
        topBar = view.requireViewById(R.id.topbar)
        foodPointsView = view.requireViewById(R.id.tv_food_points)
        scrollContainer = view.requireViewById(R.id.sv_scroll_container)
        caloriesLayout = view.requireViewById(R.id.rdl_food_calories)

        totalFatLayout = view.requireViewById(R.id.rdl_total_fat)
        satFatLayout = view.requireViewById(R.id.rdl_sat_fat)

        carbsLayout = view.requireViewById(R.id.rdl_food_carbs)
        fibersLayout = view.requireViewById(R.id.rdl_food_fibers)
        sugarLayout = view.requireViewById(R.id.rdl_food_sugar)
        proteinLayout = view.requireViewById(R.id.rdl_food_protein)

        dateExpandLayout = view.requireViewById(R.id.el_calculator_date)
        dateOptionLayout = view.requireViewById(R.id.dol_content_date)
        weightDateView = view.requireViewById(R.id.tv_weight_date)
        trackTypeGroup = view.requireViewById(R.id.rg_track_type)
        breakfastButton = view.requireViewById(R.id.rb_track_breakfast)
        lunchButton = view.requireViewById(R.id.rb_track_lunch)
        dinnerButton = view.requireViewById(R.id.rb_track_dinner)
        snackButton = view.requireViewById(R.id.rb_track_snack)

        actionButton = view.requireViewById(R.id.btn_action)
        // The button starts enabled and labelled as a track action, whether or not any nutrient
        // has been entered.
        actionButton.isEnabled = true
        actionButton.setText(R.string.action_track)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the layout
        // keeps its size.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // On recreation, the food saved by onSaveInstanceState is restored before the base class
        // builds the view.
        bundle?.let {
            food = it.getParcelable("extra-saved-calculator")
        }
        return super.onCreateView(inflater, container, bundle)
    }

    override fun initClick() {
        // The date must arrive as a DateTime under selected_date. If arguments are absent, date
        // stays uninitialised and the later date formatting throws.
        arguments?.let {
            date = it.getSerializable("selected_date") as DateTime
        }
        topBar.setTitle(R.string.title_calculator)
        // Both toolbar buttons share ToolbarClickListener. The integer tells the back button (0)
        // apart from the Clear text button (1).
        topBar.addLeftBackImageButton().setOnClickListener(ToolbarClickListener(this, 0))
        topBar.addRightTextButton("Clear", R.id.topbar_right).apply {
            setTextColor(ContextCompat.getColor(context, R.color.calorie_command_1))
            setOnClickListener(ToolbarClickListener(this@CalculatorFragment, 1))
        }

        // Shows a dash in the points view until something else sets its text.
        foodPointsView.text = "-"
        dateExpandLayout.setOnExpandClickListener(ExpandClickListener(this))
        mealType = PointsCalculator.getCurrentMealType()

        // Pre-checks the matching button before the change listener is attached below, so this
        // preset does not pass through that listener. A null meal type leaves all four buttons
        // unchecked.
        when (mealType) {
            MealType.BREAKFAST -> breakfastButton.isChecked = true
            MealType.LUNCH -> lunchButton.isChecked = true
            MealType.SNACK -> snackButton.isChecked = true
            MealType.DINNER -> dinnerButton.isChecked = true
            else -> {}
        }
        // Maps each button id back to a MealType. Any other id, including the -1 a RadioGroup
        // reports when cleared, falls back to DINNER.
        trackTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            mealType = when (checkedId) {
                R.id.rb_track_breakfast -> MealType.BREAKFAST
                R.id.rb_track_lunch -> MealType.LUNCH
                R.id.rb_track_snack -> MealType.SNACK
                R.id.rb_track_dinner -> MealType.DINNER
                else -> MealType.DINNER
            }
        }

        // For today the view shows the word Today. Any other day is formatted as abbreviated
        // month, two-digit day and four-digit year.
        weightDateView.text = when {
            DateUtils.isToday(date) -> "Today"
            else -> date.toString("MMM dd, yyyy")
        }

        // The picker's default selection is given as a year-month-day string built from the same
        // date.
        dateOptionLayout.setDefaultSelected(date.toString("yyyy-MM-dd"))
        dateOptionLayout.setOnDateSelectedListener(DateSelectListener(this))
        // Action-button clicks go through throttleClicks to a second DateSelectListener instance,
        // not a plain click listener.
        throttleClicks(actionButton, DateSelectListener(this))

        (viewModel.value.userRepository as UserRepository).observeUser().toLiveData()
            .observe(viewLifecycleOwner, ChecklistConsumer(this, 15))
    }

    /**
     * Subscriptions are created only when a user is cached in the repository. With no user the
     * method returns, and the fields stay unobserved until a later resume finds one.
     */
    override fun onResume() {
        super.onResume()

        val user = (viewModel.value.userRepository as UserRepository).user
        if (user == null) return
        // Debounce text changes of each nutrient field
        disposables = CompositeDisposable().apply {
            // skipInitialValue drops the current text that is emitted on subscribe. debounce then
            // waits for 300 ms without typing on the main thread, so typing 1, 12, 120 inside that
            // window yields a single 120. The trailing integer tells each MacroInputConsumer which
            // of the seven fields changed, from calories (0) to protein (6).
            addAll(
                RxTextView.textChanges(caloriesLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 0)),
                RxTextView.textChanges(totalFatLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 1)),
                RxTextView.textChanges(satFatLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 2)),
                RxTextView.textChanges(carbsLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 3)),
                RxTextView.textChanges(fibersLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 4)),
                RxTextView.textChanges(sugarLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 5)),
                RxTextView.textChanges(proteinLayout.edtText).skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 6))
            )
        }
    }

    /**
     * Disposing cancels any pending debounced value, so a change typed just before pausing is not
     * delivered. Nulling the field lets onResume build a new composite.
     */
    override fun onPause() {
        super.onPause()

        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposables = null
            }
        }

    }

    fun isOptionEnabled() = false

    override fun onSaveInstanceState(bundle: Bundle) {
        // Stores the food before the base class saves its own state, under the key that
        // onCreateView reads back.
        bundle.putParcelable("extra-saved-calculator", food)
        super.onSaveInstanceState(bundle)
    }

}
