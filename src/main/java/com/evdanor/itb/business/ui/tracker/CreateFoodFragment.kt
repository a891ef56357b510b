/*
 * Lets the user enter a custom food's name, description, nutrients and serving size, checks the
 * input, and saves it through TrackerViewModel, either creating it alone or also tracking it on a
 * date. initView binds the views and keyboard actions, and initClick reads the arguments, builds
 * the working `food` whenever the user LiveData emits, and wires the listeners that edit it. Every
 * listener and both validateInput and saveFood read or change that one `food` field. saveFood
 * picks its path from a sticky VoiceTrackingEvent and from handlerType.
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

import notification.ApplicationHolder
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.viewmodel.TrackerViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.NumberUtil
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker
import app.analytics2.PageView
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.RightEditLayout
import com.evdanor.itb.widget.ServingSizeOptionLayout
import com.google.android.material.button.MaterialButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import keyboard.KeyboardHelper

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.utils.PointsCalculator

class CreateFoodFragment : BaseFragment() {
  /**
   * Koin's lazy delegate; the view model is resolved on the first read of trackerViewModel.
   */
  val trackerViewModelLazy = viewModel<TrackerViewModel>()

  private val trackerViewModel: TrackerViewModel
    get() = trackerViewModelLazy.value

  lateinit var topLayout: View
  lateinit var titleDetailsView: View
  lateinit var scrollView: ScrollView
  lateinit var topBar: QMUITopBar
  lateinit var favoriteButton: QMUIAlphaImageButton
  lateinit var bitesText: TextView
  lateinit var pointsText: TextView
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
  lateinit var fiberLayout: RightEditLayout
  lateinit var sugarLayout: RightEditLayout
  lateinit var carbsWarningView: TextView
  lateinit var proteinLayout: RightEditLayout
  lateinit var sodiumLayout: RightEditLayout
  lateinit var cholesterolLayout: RightEditLayout
  lateinit var servingExpandLayout: ExpandableLayout
  lateinit var servingSizeLayout: ServingSizeOptionLayout
  lateinit var servingValueView: TextView
  lateinit var saveButton: MaterialButton

  /**
   * Working copy edited by every listener. It is set by the user observer in initClick or restored
   * in onCreateView, and a listener that fires before either would throw
   * UninitializedPropertyAccessException.
   */
  lateinit var food: Food
  /**
   * Taken from the "food" argument. When present, the working food is built from it rather than
   * from the user.
   */
  var initialFood: Food? = null
  var selectedDate: DateTime? = null
  var trackType: DiaryEntryType? = null

  /**
   * A value of 10 makes saveFood create and track the food, and any other value only creates it.
   * initClick overwrites this from the arguments, defaulting to 20 when the key is absent.
   */
  var handlerType: Int = 10

  var isMealPlanAddRemove = false
  var source: String? = null
  var mealPlanData: MealPlanData? = null

  /**
   * Mirrors the favorite button's selected state. It is seeded from food.isFavorite and flipped on
   * each tap.
   */
  var isFavorite: Boolean = false

  override fun getLayoutResId(): Int {
    return R.layout.fragment_create_food_old
  }

  fun shouldHideBottomBar(): Boolean {
    return false
  }

  /**
   * requireViewById throws if the layout lacks an id. In each group of three fields the last one
   * gets IME_ACTION_DONE, so the keyboard's action key moves through the first two fields and
   * finishes on the third.
   */
  override fun initView(view: View) {
    topLayout = view.requireViewById(R.id.layout_top)
    titleDetailsView = view.requireViewById(R.id.title_details)
    scrollView = view.requireViewById(R.id.scroll_view)
    topBar = view.requireViewById(R.id.topbar)
    bitesText = view.requireViewById(R.id.tv_food_bites)
    pointsText = view.requireViewById(R.id.tv_food_points)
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
    fiberLayout = view.requireViewById(R.id.rdl_food_fibers)
    sugarLayout = view.requireViewById(R.id.rdl_food_sugar)
    carbsWarningView = view.requireViewById(R.id.tv_warning_carbs)
    proteinLayout = view.requireViewById(R.id.rdl_food_protein)
    sodiumLayout = view.requireViewById(R.id.rdl_food_sodium)
    cholesterolLayout = view.requireViewById(R.id.rdl_food_cholesterol)
    servingExpandLayout = view.requireViewById(R.id.el_expand_serving)
    servingSizeLayout = view.requireViewById(R.id.dol_content_serving)
    servingValueView = view.requireViewById(R.id.tv_serving_value)
    saveButton = view.requireViewById(R.id.btn_action)

    saveButton.setText(R.string.action_save)

    // Sets the mode on the activity's window, not on this fragment, so the window pans over the
    // focused field instead of resizing.
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    nameLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    descriptionLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    bitesLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE

    caloriesLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    totalFatLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    satFatLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE

    carbsLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    fiberLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    sugarLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE

    proteinLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    sodiumLayout.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
    cholesterolLayout.edtText.imeOptions = EditorInfo.IME_ACTION_DONE
  }

  /**
   * Restores the food saved under "extra-saved-create" by onSaveInstanceState. A null parcel
   * leaves food uninitialized.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    if (savedInstanceState != null) {
      savedInstanceState.getParcelable<Food>("extra-saved-create")?.let { food = it }
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun initClick() {
    topBar.setTitle(R.string.text_create_food)
    topBar.addLeftBackImageButton().setOnClickListener { u0() }
    // Assigned here rather than in initView, so the favorite button exists only after initClick
    // runs.
    favoriteButton = topBar.addRightImageButton(R.drawable.selector_food_favorite, R.id.topbar_right)

    // Missing keys fall back to defaults: handlerType 20, trackType 0 before mapping, source ""
    // and isMealPlanAddRemove false.
    arguments?.let {
      initialFood = it.getParcelable("food")
      isMealPlanAddRemove = it.getBoolean("is-mealplan_add_remove", false)
      mealPlanData = it.getParcelable("recipe-mealplan-data")
      // The nullable cast lets an absent date yield null instead of throwing.
      selectedDate = it.getSerializable("selected_date") as DateTime?
      trackType = DbConverters.toMealType(it.getInt("trackType", 0))
      handlerType = it.getInt("handlerType", 20)
      source = it.getString("source", "")
    }

    // Runs on each user emission, and each run rebuilds food and refills every field from it.
    trackerViewModel.userLiveData().observe(viewLifecycleOwner) { user ->
      initialFood?.let {
        // With an initial food, the working food is derived from it and given a default serving.
        // Without one, it is built from the user.
        food = Food.createFoodFromOther(it)
        food.generateDefaultServing()
      } ?: run { food = Food.createFood(user) }

      nameLayout.setText(food.name)
      descriptionLayout.setText(food.description)
      bitesLayout.setText(NumberUtil.format(food.bites))
      caloriesLayout.setText(NumberUtil.format(food.calories))
      totalFatLayout.setText(NumberUtil.format(food.totalFat))
      satFatLayout.setText(NumberUtil.format(food.satFat))
      carbsLayout.setText(NumberUtil.format(food.carbs))
      fiberLayout.setText(NumberUtil.format(food.fiber))
      sugarLayout.setText(NumberUtil.format(food.sugar))
      proteinLayout.setText(NumberUtil.format(food.protein))
      sodiumLayout.setText(NumberUtil.format(food.sodium))
      cholesterolLayout.setText(NumberUtil.format(food.cholesterol))

      zeroSwitch.isChecked = food.isZero
      servingValueView.text = food.servingDescription()

      // The switch is on for any count of at least one, so 2 gives on and 0 gives off.
      billingSwitch.isChecked = food.servingPerContainer >= 1

      isFavorite = food.isFavorite
      favoriteButton.isSelected = isFavorite
    }
    favoriteButton.setOnClickListener {
      isFavorite = !isFavorite
      favoriteButton.isSelected = isFavorite
    }
    // Toggles open or closed, then pushes any typed serving input into food and refreshes the
    // serving summary.
    servingExpandLayout.setOnExpandClickListener(object : ExpandableLayout.OnExpandClickListener {
      override fun onExpandClick(expandView: ExpandableLayout) {
        if (expandView.isOpened) expandView.hide() else expandView.show()
        if (servingSizeLayout.hasInput()) {
          servingSizeLayout.updateToFood(food)
          servingValueView.text = food.servingDescription()
        }
      }

      override fun onOpenAnimEnd(expandView: ExpandableLayout) {}
    })
    // servingPerContainer is set from the billing switch first, so the value is in place when
    // synchronizeServing runs.
    servingSizeLayout.setServingSizeListener { size, unit, _ ->
      food.servingPerContainer = if (billingSwitch.isChecked) 1 else 0
      food.synchronizeServing(size, unit)
      servingValueView.text = food.servingDescription()
    }
    // Stores 1 or 0 and rebuilds the serving options to match.
    billingSwitch.setOnCheckedChangeListener { _, isChecked ->
      food.servingPerContainer = if (isChecked) 1 else 0
      servingSizeLayout.updateServingOptions(food)
    }
    // After storing the flag, the bites field is rewritten from food.bites only if the current
    // input passes validation.
    zeroSwitch.setOnCheckedChangeListener { _, isChecked ->
      food.isZero = isChecked
      if (validateInput()) {
        bitesLayout.setText(NumberUtil.format(food.bites))
      }
    }
    // The cached user may be null, and saveFood dereferences it with !! on both tracking paths.
    saveButton.setOnClickListener { if (validateInput()) saveFood(trackerViewModel.userRepository.getCachedUser()) }
    // Focus the name field once the screen has settled
    KeyboardHelper.showKeyboardDelayed(nameLayout.edtText, 300)
  }

  /**
   * Checks run in this order: name non-empty, fat, carbs, points, then calories. Apart from the
   * name and calories, the values come from food, not from the fields. Returns true on the first
   * passing exit and false otherwise.
   */
  fun validateInput(): Boolean {
    // The predicate strips spaces and control characters from both ends, so an all-space name
    // counts as empty.
    food.name = nameLayout.text.toString().trim { it <= ' ' }
    if (TextUtils.isEmpty(food.name)) {
      return false
    }

    // A total fat of zero skips the check. For example, total 5 with saturated 6 shows the warning
    // and fails, while total 0 with saturated 6 passes.
    val canSave = (food.totalFat == 0.0 || food.satFat <= food.totalFat)
    fatWarningView.visibility = if (!canSave) View.VISIBLE else View.GONE
    if (!canSave) return false

    // A carbs value of zero skips the check. For example, carbs 10 with fiber 4 and sugar 7 gives
    // 11 > 10 and fails.
    val canStore: Boolean = (food.carbs == 0.0 || food.fiber + food.sugar <= food.carbs)
    carbsWarningView.visibility = if (canStore) View.GONE else View.VISIBLE
    if (!canStore) return false

    // With no cached user this check is skipped and the result rests on the calories field alone.
    trackerViewModel.userRepository.getCachedUser()?.let {
      val points = PointsCalculator.getFoodPoints(food, it.lossPlan)
      // A food marked zero, or one with non-zero points for the user's loss plan, passes without
      // calories.
      if (food.isZero || points != 0.0) {
        return true
      }
    }

    // The only place calories are read from their field; a non-empty value is written into food as
    // a side effect.
    val calories = caloriesLayout.text.toString().trim { it <= ' ' }
    if (!TextUtils.isEmpty(calories)) {
      food.calories = NumberUtil.parseDouble(calories)
      return true
    }
    return false
  }

  /**
   * Copies the description, and sodium and cholesterol only when their fields are non-empty, so an
   * empty field keeps the earlier value.
   */
  fun saveFood(user: User?) {
    food.description = descriptionLayout.text.toString()
    val sodium = sodiumLayout.text.toString().trim { it <= ' ' }
    if (!TextUtils.isEmpty(sodium)) {
      food.sodium = NumberUtil.parseDouble(sodium)
    }
    val cholesterol = cholesterolLayout.text.toString().trim { it <= ' ' }
    if (!TextUtils.isEmpty(cholesterol)) {
      food.cholesterol = NumberUtil.parseDouble(cholesterol)
    }
    val bites = bitesLayout.text.toString()
    // A bites field that parses to 0.0 clears all four point values.
    if (NumberUtil.parseDouble(bites) == 0.0) {
      food.smartPoints = null
      food.plusPoints = null
      food.classicPoints = null
      food.flexPoints = null
    }
    // getStickyEvent returns the last sticky event of this class, or null when none is held.
    val voiceTrackingEvent = EventBus.getDefault()
      .getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
    if (null == voiceTrackingEvent) {
      if (handlerType == 10) {
        // Throws NullPointerException if the date or the user is null.
        val trackerItem = TrackerItem.createTrackerItemForFood(selectedDate!!, user!!, food)
        trackerItem.trackerType = trackType
        trackerViewModel.createAndTrackFood(trackerItem, food) {
          u0()
        }
      } else {
        trackerViewModel.createFood(food) {
          u0()
        }
      }
    } else {
      // The voice path always creates the food. It then posts a plain, non-sticky event that
      // carries the sticky event's action and position together with the new food and tracker
      // item.
      trackerViewModel.createFood(food) { u0() }
      val trackerItem = TrackerItem.createTrackerItemForFood(selectedDate!!, user!!, food)
      trackerItem.trackerType = trackType
      //根据class 发送EventBus的消息
      EventBus.getDefault()
        .post(
          TrackEvents.VoiceTrackingEvent(
            voiceTrackingEvent.action,
            food,
            trackerItem,
            voiceTrackingEvent.position
          )
        )
      // Flag 0 keeps the "VoiceTrackingFragment" entry and pops every entry above it.
      if (ApplicationHolder.instance.entries.size > 0) {
        requireActivity().supportFragmentManager.popBackStack("VoiceTrackingFragment", 0)
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Writes null when food was never set, which onCreateView then skips.
    outState.putParcelable("extra-saved-create", if (::food.isInitialized) food else null)
  }

  override fun onResume() {
    super.onResume()

    // Logs a page view on every resume, including returns from the background.
    AnalyticsTracker.track(
      PageView("Create Food", "Food Search Plus Button")
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  companion object {
    @JvmStatic
    fun newInstance(
      food: Food?,
      dateTime: DateTime?,
      t: DiaryEntryType,
      handlerType: Int
    ): CreateFoodFragment {
      // Sets no source or meal-plan keys, so those fall to the defaults in initClick.
      val fragment = CreateFoodFragment()
      val args = Bundle()
      args.putSerializable("selected_date", dateTime)
      args.putParcelable("food", food)
      args.putInt("trackType", t.typeValue())
      args.putInt("handlerType", handlerType)
      fragment.arguments = args
      return fragment
    }

    @JvmStatic
    fun newMealPlanInstance(
      dateTime: DateTime?,
      t: DiaryEntryType,
      source: String?,
      flag: Boolean,
      mealPlanData: MealPlanData?
    ): CreateFoodFragment {
      // Passes no food, so one is built from the user. handlerType 20 means a save outside the
      // voice path only creates the food.
      val fragment = CreateFoodFragment()
      val args = Bundle()
      args.putSerializable("selected_date", dateTime)
      args.putInt("trackType", t.typeValue())
      args.putBoolean("is-mealplan_add_remove", flag)
      args.putParcelable("recipe-mealplan-data", mealPlanData)
      args.putString("source", source)
      args.putInt("handlerType", 20)
      fragment.arguments = args
      return fragment
    }
  }
}
