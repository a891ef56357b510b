package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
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
import com.evdanor.itb.common.db.enums.MealType
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.TrackerUtils
import com.evdanor.itb.common.utils.ViewClickUtils
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.RightEditLayout
import com.google.android.material.button.MaterialButton
import com.qmuiteam.qmui.widget.QMUITopBar
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

/**
 * Nutrient entry screen tied to one date and one meal type. The date must arrive in the
 * "selected_date" argument.
 */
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

    val viewModel: Lazy<CalculatorViewModel> = org.koin.android.compat.d.a(this, CalculatorViewModel::class.java)

    var food: Food? = null
    lateinit var date: DateTime
    var mealType: MealType? = null
    var disposables: tc.b? = null

    override fun getLayoutResId() = R.layout.fragment_calculator

    override fun initView(view: View) {
        topBar = view.findViewById(R.id.topbar)
        foodPointsView = view.findViewById(R.id.tv_food_points)
        scrollContainer = view.findViewById(R.id.sv_scroll_container)
        caloriesLayout = view.findViewById(R.id.rdl_food_calories)

        totalFatLayout = view.findViewById(R.id.rdl_total_fat)
        satFatLayout = view.findViewById(R.id.rdl_sat_fat)

        carbsLayout = view.findViewById(R.id.rdl_food_carbs)
        fibersLayout = view.findViewById(R.id.rdl_food_fibers)
        sugarLayout = view.findViewById(R.id.rdl_food_sugar)
        proteinLayout = view.findViewById(R.id.rdl_food_protein)

        dateExpandLayout = view.findViewById(R.id.el_calculator_date)
        dateOptionLayout = view.findViewById(R.id.dol_content_date)
        weightDateView = view.findViewById(R.id.tv_weight_date)
        trackTypeGroup = view.findViewById(R.id.rg_track_type)
        breakfastButton = view.findViewById(R.id.rb_track_breakfast)
        lunchButton = view.findViewById(R.id.rb_track_lunch)
        dinnerButton = view.findViewById(R.id.rb_track_dinner)
        snackButton = view.findViewById(R.id.rb_track_snack)

        actionButton = view.findViewById(R.id.btn_action)
        actionButton.isEnabled = true
        actionButton.setText(R.string.action_track)
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout under the keyboard.
        getBaseActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * The saved food is read before super.onCreate, under the same key onSaveInstanceState writes,
     * so it survives recreation.
     */
    override fun onCreate(bundle: Bundle?) {
        bundle?.let {
            food = it.getParcelable("extra-saved-calculator")
        }
        super.onCreate(bundle)
    }

    override fun initClick() {
        arguments?.let {
            // date is lateinit. If there are no arguments or this key is absent, the first read
            // below throws instead of falling back.
            date = it.getSerializable("selected_date") as DateTime
        }
        topBar.setTitle(R.string.title_calculator)
        topBar.addLeftBackImageButton().setOnClickListener(ToolbarClickListener(this, 0))
        topBar.addRightTextButton("Clear", R.id.topbar_right).apply {
            setTextColor(ContextCompat.getColor(mContext, R.color.calorie_command_1))
            setOnClickListener(ToolbarClickListener(this@CalculatorFragment, 1))
        }

        // Placeholder until the field is updated.
        foodPointsView.text = "-"
        dateExpandLayout.setOnExpandClickListener(ExpandClickListener(this))
        // The meal type is set and its button checked before the group listener is attached, so
        // this initial check does not pass through the listener.
        mealType = TrackerUtils.getCurrentMealType()

        when (mealType) {
            MealType.BREAKFAST -> breakfastButton.isChecked = true
            MealType.LUNCH -> lunchButton.isChecked = true
            MealType.SNACK -> snackButton.isChecked = true
            MealType.DINNER -> dinnerButton.isChecked = true
            else -> {}
        }
        // Any id outside the four buttons falls back to DINNER.
        trackTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            mealType = when (checkedId) {
                R.id.rb_track_breakfast -> MealType.BREAKFAST
                R.id.rb_track_lunch -> MealType.LUNCH
                R.id.rb_track_snack -> MealType.SNACK
                R.id.rb_track_dinner -> MealType.DINNER
                else -> MealType.DINNER
            }
        }

        // Today's date shows "Today"; any other date uses the "MMM dd, yyyy" pattern.
        weightDateView.text = when {
            DateUtils.isToday(date) -> "Today"
            else -> date.toString("MMM dd, yyyy")
        }

        // The picker matches on the "yyyy-MM-dd" form of the date, so both sides must use the same
        // pattern.
        dateOptionLayout.setDefaultSelected(date.toString("yyyy-MM-dd"))
        dateOptionLayout.setOnDateSelectedListener(DateSelectListener(this))
        ViewClickUtils.setOnClickListener(actionButton, DateSelectListener(this))

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed, not
        // when the fragment is.
        kotlin.jvm.internal.p_2.y(
            com.facebook.login.b0_2.O((viewModel.value.userRepository as UserRepository).getUser())
        )
            .observe(viewLifecycleOwner, ChecklistConsumer(this, 15))
    }

    /**
     * Subscriptions are rebuilt on every resume and released in onPause, so edits reach the
     * consumers only while the screen is in front.
     */
    override fun onResume() {
        super.onResume()

        val user = (viewModel.value.userRepository as UserRepository).currentUser
        // With no current user nothing is subscribed, the fields stay inert and disposables keeps
        // its previous value.
        if (user == null) return
        // Debounce text changes of each nutrient field
        disposables = tc.b().apply {
            // Each field emits only after 300 ms with no further change. The last argument tells
            // the consumer which field fired: 0 is calories and 6 is protein, in field order.
            d(
                ga.a_2(com.facebook.share.internal.t0_2.c0(caloriesLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 0)),
                ga.a_2(com.facebook.share.internal.t0_2.c0(totalFatLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 1)),
                ga.a_2(com.facebook.share.internal.t0_2.c0(satFatLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 2)),
                ga.a_2(com.facebook.share.internal.t0_2.c0(carbsLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 3)),
                ga.a_2(com.facebook.share.internal.t0_2.c0(fibersLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 4)),
                ga.a_2(com.facebook.share.internal.t0_2.c0(sugarLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 5)),
                ga.a_2(com.facebook.share.internal.t0_2.c0(proteinLayout.edtText))
                    .debounce(300, TimeUnit.MILLISECONDS, sc.b.a())
                    .subscribe(MacroInputConsumer(this@CalculatorFragment, user, 6))
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Dispose and null the field so nothing from the old set fires while paused and the next
        // onResume starts a fresh set.
        disposables?.let {
            if (!it.c) {
                it.dispose()
                disposables = null
            }
        }

    }

    override fun isOptionEnabled() = false

    override fun onSaveInstanceState(bundle: Bundle) {
        // The key must match the one read in onCreate.
        bundle.putParcelable("extra-saved-calculator", food)
        super.onSaveInstanceState(bundle)
    }

}
