/*
 * Collects a custom food's name, description, bites and nutrition facts, checks them, and saves
 * the food through TrackerViewModel, tracking it at the same time on one path. newInstance packs
 * the date, food, meal type and handler type into arguments. initClick unpacks them, wires the
 * toolbar, serving picker and switches, and lets the action button save only when a cached user
 * exists and isInputValid passes. isInputValid writes the trimmed name, and in one branch the
 * calories, into food before saveFood copies the remaining text fields. saveFood then chooses
 * between create-and-track, create only, or handing the food to a pending voice-tracking event.
 */
package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.ChecklistConsumer
import com.evdanor.itb.business.ui.checklist.ServingChangeListener
import com.evdanor.itb.business.ui.home.HomeTrackCallback
import com.evdanor.itb.business.viewmodel.TrackerViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.NumberUtil
import app.analytics2.PageView
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.RightEditLayout
import com.evdanor.itb.widget.ServingSizeOptionLayout
import com.google.android.material.button.MaterialButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.utils.PointsCalculator
import keyboard.KeyboardHelper
import notification.ApplicationHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateFoodOldFragment : BaseFragment() {

    lateinit var topBar: QMUITopBar
    lateinit var favoriteButton: QMUIAlphaImageButton
    lateinit var actionButton: MaterialButton
    lateinit var bitesView: TextView
    lateinit var foodPointsView: TextView
    lateinit var nameLayout: RightEditLayout
    lateinit var descriptionLayout: RightEditLayout
    lateinit var bitesLayout: RightEditLayout
    lateinit var zeroSwitch: Switch
    lateinit var billingSwitch: Switch
    lateinit var caloriesLayout: RightEditLayout
    lateinit var totalFatLayout: RightEditLayout
    lateinit var satFatLayout: RightEditLayout
    lateinit var fatWarningView: TextView
    lateinit var carbsLayout: RightEditLayout
    lateinit var fibersLayout: RightEditLayout
    lateinit var sugarLayout: RightEditLayout
    lateinit var carbsWarningView: TextView
    lateinit var proteinLayout: RightEditLayout
    lateinit var sodiumLayout: RightEditLayout
    lateinit var cholesterolLayout: RightEditLayout
    lateinit var expandServingLayout: ExpandableLayout
    lateinit var servingSizeLayout: ServingSizeOptionLayout
    lateinit var servingValueView: TextView

    /**
     * The food being edited. It is set from the restored bundle in onCreateView, and isInputValid
     * and saveFood both require it to be non-null.
     */
    var food: Food? = null
    /**
     * Read from the food argument and kept apart from food, which is the object that gets
     * validated and saved.
     */
    var initialFood: Food? = null
    val viewModel: Lazy<TrackerViewModel> = viewModel<TrackerViewModel>()
    var date: DateTime? = null
    var trackType: DiaryEntryType? = null
    /**
     * Chooses the save path in saveFood: 10 creates and tracks, and any other value only creates.
     * It stays 10 only when arguments are null. Otherwise it takes the argument with a default of
     * 20, and newInstance passes 30.
     */
    var handlerType = 10
    var flag = false
    /**
     * Gets an empty-string default when arguments exist, and stays null otherwise.
     */
    var source: String? = null

    lateinit var topLayout: View
    lateinit var titleDetailsView: View
    lateinit var scrollView: ScrollView

    var mealPlanData: MealPlanData? = null
    var isMealPlanAddRemove: Boolean = false

    companion object {
        /**
         * Builds a fragment with handlerType 30, so saveFood creates the food without tracking it
         * unless a voice-tracking event is pending. The meal type is stored as its typeValue
         * integer and turned back into a DiaryEntryType in initClick.
         */
        @JvmStatic
        fun newInstance(food: Food?, date: DateTime?, mealType: DiaryEntryType): CreateFoodOldFragment {
            val fragment = CreateFoodOldFragment()
            val bundle = Bundle()
            bundle.putSerializable("selected_date", date)
            bundle.putParcelable("food", food)
            bundle.putInt("trackType", mealType.typeValue())
            bundle.putInt("handlerType", 30)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId() = R.layout.fragment_create_food_old

    override fun initView(view: View) {
        topLayout = view.requireViewById(R.id.layout_top)
        titleDetailsView = view.requireViewById(R.id.title_details)
        scrollView = view.requireViewById(R.id.scroll_view)
        topBar = view.requireViewById(R.id.topbar)
        bitesView = view.requireViewById(R.id.tv_food_bites)
        foodPointsView = view.requireViewById(R.id.tv_food_points)
        nameLayout = view.requireViewById(R.id.rdl_food_name)
        descriptionLayout = view.requireViewById(R.id.rdl_food_description)
        bitesLayout = view.requireViewById(R.id.rdl_food_bites)
        zeroSwitch = view.requireViewById(R.id.st_food_zero)
        billingSwitch = view.requireViewById(R.id.st_food_billing)
        caloriesLayout = view.requireViewById(R.id.rdl_food_calories)
        totalFatLayout = view.requireViewById(R.id.rdl_total_fat)
        satFatLayout = view.requireViewById(R.id.rdl_sat_fat)
        fatWarningView = view.requireViewById(R.id.tv_warning_fat)
        carbsLayout = view.requireViewById(R.id.rdl_food_carbs)
        fibersLayout = view.requireViewById(R.id.rdl_food_fibers)
        sugarLayout = view.requireViewById(R.id.rdl_food_sugar)
        carbsWarningView = view.requireViewById(R.id.tv_warning_carbs)
        proteinLayout = view.requireViewById(R.id.rdl_food_protein)
        sodiumLayout = view.requireViewById(R.id.rdl_food_sodium)
        cholesterolLayout = view.requireViewById(R.id.rdl_food_cholesterol)
        expandServingLayout = view.requireViewById(R.id.el_expand_serving)
        servingSizeLayout = view.requireViewById(R.id.dol_content_serving)
        servingValueView = view.requireViewById(R.id.tv_serving_value)
        actionButton = view.requireViewById(R.id.btn_action)
        actionButton.setText(R.string.action_save)

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // NEXT moves focus to the following field and DONE closes the keyboard. Each group ends on
        // DONE: name to bites, calories to saturated fat, carbs to sugar, and protein to
        // cholesterol.
        nameLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        descriptionLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        bitesLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE

        caloriesLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        totalFatLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        satFatLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE
        carbsLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        fibersLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        sugarLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE
        proteinLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        sodiumLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        cholesterolLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun initClick() {
        topBar.setTitle(R.string.text_create_food)
        // The back and favourite buttons share BackClickListener, with 1 passed for back and 0 for
        // the favourite button wired below.
        topBar.addLeftBackImageButton().setOnClickListener(BackClickListener(this, 1))
        favoriteButton = topBar.addRightImageButton(R.drawable.selector_food_favorite, R.id.topbar_right)
        // Missing keys fall back to defaults: a missing meal-plan flag gives false, a missing
        // handlerType gives 20, and a missing source gives an empty string. A missing trackType is
        // read as 0 and passed through DbConverters.
        arguments?.let {
            initialFood = it.getParcelable("food")
            isMealPlanAddRemove = it.getBoolean("is-mealplan_add_remove", false)
            mealPlanData = it.getParcelable("recipe-mealplan-data")
            date = it.getSerializable("selected_date") as DateTime?
            trackType = DbConverters.toMealType(it.getInt("trackType", 0))
            handlerType = it.getInt("handlerType", 20)
            source = it.getString("source", "")
        }

        // User updates are observed only for the view lifecycle, so the observer detaches when the
        // view is destroyed.
        viewModel.value
            .userLiveData()
            .observe(viewLifecycleOwner, ChecklistConsumer(this, 17))

        favoriteButton.setOnClickListener(BackClickListener(this, 0))
        expandServingLayout.setOnExpandClickListener(ServingExpandListener(this))
        servingSizeLayout.setServingSizeListener(ServingChangeListener(this, 1))

        billingSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, 0))
        zeroSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, 1))

        // A click does nothing when no user is cached or validation fails. Validation runs first
        // and may change food and the warning views even when no save follows.
        actionButton.setOnClickListener { viewModel.value.userRepository.getCachedUser()?.let { if (isInputValid()) saveFood(it) } }
        // Asks KeyboardHelper to show the keyboard for the name field after a 300 ms delay.
        KeyboardHelper.showKeyboardDelayed(nameLayout.edtText, 300)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        bundle?.let {
            // Restores the in-progress food from the same key that onSaveInstanceState writes.
            food = it.getParcelable("extra-saved-create")
        }
        return super.onCreateView(inflater, container, bundle)
    }

    override fun onResume() {
        super.onResume()
        // A page view is recorded on every resume, including returns from other screens, not only
        // on first display.
        AnalyticsTracker.track(PageView("Create Food", "Food Search Plus Button"))
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putParcelable("extra-saved-create", food)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    fun isOptionEnabled() = false

    /**
     * Returns false on an empty name or on inconsistent fat or carb totals, and shows the matching
     * warning. Otherwise it passes when the cached user gives the food non-zero points or the food
     * is marked zero. Failing that, it passes when the calories field has text, which is then
     * parsed into food.
     */
    fun isInputValid(): Boolean {
        val food = this.food!!
        // Writes the trimmed name into food as a side effect, so a later save uses it even if a
        // check below fails now.
        food.name = nameLayout.text.toString().trim()
        if (TextUtils.isEmpty(food.name)) {
            return false
        } else {
            val totalFat = food.totalFat
            // A total fat of zero skips the comparison. For example, total 3 with saturated 5
            // shows the fat warning and stops, while total 0 with saturated 5 passes.
            if (totalFat == 0.0 || food.satFat <= totalFat) {
                fatWarningView.visibility = View.GONE
            } else {
                fatWarningView.visibility = View.VISIBLE
                return false
            }

            val carbs = food.carbs
            // Fiber plus sugar may not exceed carbs. Carbs 6 with fiber 4 and sugar 3 gives 7 and
            // shows the carbs warning, while carbs 0 skips the check.
            if (carbs == 0.0 || food.fiber + food.sugar <= carbs) {
                carbsWarningView.visibility = View.GONE
            } else {
                carbsWarningView.visibility = View.VISIBLE
                return false
            }

            // With a user, a food marked zero, or one scoring any non-zero points under the user's
            // loss plan, is accepted. A zero score falls through to the calories check.
            val user = (viewModel.value.userRepository as UserRepository).getCachedUser()
            if (user != null) {
                val points = PointsCalculator.getFoodPoints(food, user.lossPlan)
                if (food.isZero || points != 0.0) {
                    return true
                }
            }

            // Non-empty calories text is enough to pass here, and its parsed value overwrites
            // food.calories.
            val calories = caloriesLayout.text.toString().trim()
            if (!TextUtils.isEmpty(calories)) {
                food.calories = NumberUtil.parseDouble(calories)
                return true
            }
        }
        // Reached on an empty name, or when neither points nor calories text justify the food.
        return false
    }

    /**
     * Copies description, sodium and cholesterol from the form, clears stored points when bites
     * are zero, then saves. food must be non-null.
     */
    fun saveFood(user: User) {
        val food = this.food!!
        // Set nutrition facts
        food.description = descriptionLayout.text.toString()
        // Empty sodium or cholesterol text leaves the value already in food untouched rather than
        // writing zero.
        var daily = sodiumLayout.text.toString().trim()
        if (!daily.isEmpty()) {
            food.sodium = NumberUtil.parseDouble(daily)
        }
        daily = cholesterolLayout.text.toString().trim()
        if (!daily.isEmpty()) {
            food.cholesterol = NumberUtil.parseDouble(daily)
        }

        // Bites text that parses to 0.0 clears all four points fields to null.
        if (NumberUtil.parseDouble(bitesLayout.text.toString()) == 0.0) {
            food.classicPoints = null
            food.plusPoints = null
            food.smartPoints = null
            food.flexPoints = null
        }

        // getStickyEvent reads the event without removing it, so while a voice-tracking event is
        // pending every save takes the voice branch.
        val event = EventBus.getDefault().getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
        if (event == null) {
            // With no voice event, handlerType 10 creates and tracks in one view-model call with a
            // HomeTrackCallback. Any other value only creates the food.
            if (handlerType == 10) {
                // date must have arrived in arguments by this point, and the item takes the meal
                // type parsed in initClick.
                val item = TrackerItem.createTrackerItemForFood(date!!, user, food)
                item.trackerType = trackType
                viewModel.value
                    .createAndTrackFood(item, food, HomeTrackCallback(this, item, 3))
            } else {
                viewModel.value.createFood(food, FoodSaveCallback(this))
            }
        } else {
            // In the voice branch the food is created, and a new event is posted on the default
            // bus. It carries the original action and position plus the food and a tracker item
            // built here, without tracking the item through the view model.
            viewModel.value.createFood(food, FoodSaveCallback(this))
            val item = TrackerItem.createTrackerItemForFood(date!!, user, food)
            item.trackerType = trackType
            EventBus.getDefault().post(TrackEvents.VoiceTrackingEvent(event.action, food, item, event.position))
            // When ApplicationHolder has any entries, popBackStack with flag 0 pops back to the
            // VoiceTrackingFragment entry and keeps that entry on the stack.
            if (ApplicationHolder.instance.entries.size > 0) {
                requireActivity().supportFragmentManager.popBackStack("VoiceTrackingFragment", 0)
            }
        }
    }
}
