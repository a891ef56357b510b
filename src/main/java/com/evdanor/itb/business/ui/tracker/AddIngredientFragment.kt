/*
 * Shows one food as an ingredient to add or edit, lets the user change its serving amount and its
 * favorite, zero and filling flags, then saves it through TrackerViewModel. The arguments supply
 * "food" and optionally "ingredient": without an ingredient a copy of the food is added, otherwise
 * a copy of the ingredient is edited and its micronutrients are filled in by a load by id. Each
 * emission of the user LiveData stores the user and calls bindFoodData, which fills the header,
 * switches and serving controls and then calls bindNutritionInfo for per-serving figures and the
 * macro pie chart. The track button saves, posts a user action event on the event bus and
 * finishes.
 */
package com.evdanor.itb.business.ui.tracker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.viewmodel.TrackerViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.ClickUtils
import com.evdanor.itb.common.utils.NutritionUtils
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.ServingSizeOptionLayout
import com.evdanor.itb.widget.emoji.EmojiconTextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

/**
 * Single screen for both add and edit; isAdding, set while reading the arguments, picks which
 * behaviour every handler below follows.
 */
class AddIngredientFragment : CoreFragment(R.layout.fragment_add_gredient) {

    /**
     * Supplies the user LiveData, the load by id, and the diary add and update calls used by this
     * fragment.
     */
    val trackerViewModel by org.koin.android.compat.b.a(this, TrackerViewModel::class.java)

    /**
     * Source food from the arguments; bindFoodData and bindNutritionInfo do nothing while it is
     * null, and per-serving nutrition is always computed from it, not from editableFood.
     */
    var food: Food? = null
    /**
     * Existing ingredient being edited; null means add mode, and its masterFoodId must be non-null
     * when an edit is saved.
     */
    var ingredient: Food? = null
    /**
     * Working copy made by Food.createFoodFromOther; every control writes into it and saving sends
     * it, so it must be set from the arguments before any handler fires.
     */
    var editableFood: Food? = null

    /**
     * Filled only by the user observer and by the event subscriber; bindNutritionInfo skips
     * rendering until it is set, and the track handler requires it.
     */
    var user: User? = null

    /**
     * True only when no ingredient argument was given; it chooses add or update on save, the event
     * type, the button label and how much a serving change rebinds.
     */
    var isAdding = false

    // views
    lateinit var topBar: QMUITopBar
    lateinit var nameText: EmojiconTextView
    lateinit var descriptionText: TextView
    lateinit var favoriteButton: QMUIAlphaImageButton

    lateinit var servingLayout: ExpandableLayout
    lateinit var servingValueText: TextView
    lateinit var servingSizeLayout: ServingSizeOptionLayout
    lateinit var zeroSwitch: Switch
    lateinit var fillingSwitch: Switch

    // pro 版
    lateinit var upgradeProLayout: View
    /**
     * Button on the locked macros area that shows a hint and opens UpgradeProActivity.
     */
    lateinit var emptyProButton: Button
    lateinit var macrosContainer: View
    lateinit var macrosTitle: TextView
    lateinit var macrosChart: PieChart
    lateinit var macrosCalories: TextView
    lateinit var macrosFatPercent: TextView
    lateinit var macrosFatGram: TextView
    lateinit var macrosCarbsPercent: TextView
    lateinit var macrosCarbsGram: TextView
    lateinit var macrosProteinPercent: TextView
    lateinit var macrosProteinGram: TextView

    lateinit var bitesText: TextView
    lateinit var pointsText: TextView
    lateinit var caloriesText: TextView
    lateinit var fatText: TextView
    lateinit var saturatedFatText: TextView
    lateinit var unsaturatedFatText: TextView
    lateinit var cholesterolText: TextView
    lateinit var sodiumText: TextView
    lateinit var carbsText: TextView
    lateinit var fiberText: TextView
    lateinit var sugarsText: TextView
    lateinit var proteinText: TextView
    lateinit var macrosCarbsTitle: TextView
    /**
     * Holds the track button; bindFoodData shows it in add mode and hides it in edit mode.
     */
    lateinit var bottomContainer: View
    lateinit var trackButton: Button
    // end of views

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound first and the arguments parsed before the user observer is registered,
        // so editableFood and isAdding are already set when the first user arrives and rebinds the
        // screen.
        super.onViewCreated(view, savedInstanceState)
        topBar = view.findViewById(R.id.topbar)
        servingLayout = view.findViewById(R.id.el_track_serving)

        bitesText = view.findViewById(R.id.tv_track_bites)
        pointsText = view.findViewById(R.id.tv_track_points)
        nameText = view.findViewById(R.id.tv_track_name)
        descriptionText = view.findViewById(R.id.tv_track_description)
        servingSizeLayout = view.findViewById(R.id.dol_content_serving)
        servingValueText = view.findViewById(R.id.tv_serving_value)
        zeroSwitch = view.findViewById(R.id.st_track_zero)
        fillingSwitch = view.findViewById(R.id.st_food_billing)

        caloriesText = view.findViewById(R.id.tv_track_calories)
        fatText = view.findViewById(R.id.tv_track_fat)
        saturatedFatText = view.findViewById(R.id.tv_track_saturated_fat)
        unsaturatedFatText = view.findViewById(R.id.tv_track_unsaturated_fat)
        cholesterolText = view.findViewById(R.id.tv_track_cholesterol)
        sodiumText = view.findViewById(R.id.tv_track_sodium)
        carbsText = view.findViewById(R.id.tv_track_carbs)
        fiberText = view.findViewById(R.id.tv_track_fiber)
        sugarsText = view.findViewById(R.id.tv_track_sugars)
        proteinText = view.findViewById(R.id.tv_track_protein)

        bottomContainer = view.findViewById(R.id.fl_bottom_container)
        trackButton = view.findViewById(R.id.btn_food_track)

        macrosCarbsTitle = view.findViewById(R.id.tv_macros_carbs_title)
        upgradeProLayout = view.findViewById(R.id.layout_upgrade_pro)
        macrosContainer = view.findViewById(R.id.fl_macros_container)
        macrosChart = view.findViewById(R.id.pie_chart)
        macrosTitle = view.findViewById(R.id.tv_macros_title)
        macrosCalories = view.findViewById(R.id.tv_macros_calories)
        macrosFatPercent = view.findViewById(R.id.tv_macros_fat_percent)
        macrosFatGram = view.findViewById(R.id.tv_macros_fat_gram)
        macrosCarbsPercent = view.findViewById(R.id.tv_macros_carbs_percent)
        macrosCarbsGram = view.findViewById(R.id.tv_macros_carbs_gram)
        macrosProteinPercent = view.findViewById(R.id.tv_macros_protein_percent)
        macrosProteinGram = view.findViewById(R.id.tv_macros_protein_gram)
        emptyProButton = view.findViewById(R.id.btn_empty_pro)
        val imageViewBackground = view.findViewById<ImageView>(R.id.iv_macros_gaussian)
        val bitmap: Bitmap = BitmapFactory.decodeResource(requireContext().resources, R.drawable.placeholder_chart_macros_1)
        val context: Context = requireContext()
        // blur the placeholder chart with a radius of 12
        val blurFactor = ld.a_2(context).a
        blurFactor.d = 12
        q1.r_2(context, bitmap, blurFactor).e(imageViewBackground)

        val bundle = arguments
        if (bundle != null) {
            // Both entries are read as Parcelables under the keys "food" and "ingredient"; only
            // "food" is needed for add mode.
            food = bundle.getParcelable("food")
            ingredient = bundle.getParcelable("ingredient")
            if (null == ingredient) {
                // Add mode starts from a copy of the food itself.
                editableFood = Food.createFoodFromOther(food)
                isAdding = true
            } else {
                editableFood = Food.createFoodFromOther(ingredient)
                // Edit mode keeps the ingredient's macros, amount and serving and copies only the
                // micronutrient fields from the food loaded by its id; the callback does not
                // rebind the screen.
                trackerViewModel.loadFoodById(editableFood!!.id) {
                    editableFood!!.calcium = it.calcium
                    editableFood!!.iron = it.iron
                    editableFood!!.vitamin_a = it.vitamin_a
                    editableFood!!.vitamin_b_6 = it.vitamin_b_6
                    editableFood!!.vitamin_b_12 = it.vitamin_b_12
                    editableFood!!.vitamin_c = it.vitamin_c
                    editableFood!!.vitamin_d = it.vitamin_d
                    editableFood!!.vitamin_e = it.vitamin_e
                    editableFood!!.vitamin_k = it.vitamin_k
                    editableFood!!.folic_acid = it.folic_acid
                    editableFood!!.niacin = it.niacin
                    editableFood!!.riboflavin = it.riboflavin
                    editableFood!!.thiamin = it.thiamin
                    editableFood!!.phosphorus = it.phosphorus
                    editableFood!!.iodine = it.iodine
                    editableFood!!.magnesium = it.magnesium
                    editableFood!!.zinc = it.zinc
                    editableFood!!.selenium = it.selenium
                    editableFood!!.copper = it.copper
                    editableFood!!.manganese = it.manganese
                    editableFood!!.chromium = it.chromium
                    editableFood!!.molybdenum = it.molybdenum
                    editableFood!!.chloride = it.chloride
                    editableFood!!.vitamin_b_5 = it.vitamin_b_5
                    editableFood!!.vitamin_b_1 = it.vitamin_b_1
                    editableFood!!.vitamin_b_2 = it.vitamin_b_2
                    editableFood!!.vitamin_b_3 = it.vitamin_b_3
                    editableFood!!.vitamin_b_6 = it.vitamin_b_6
                    editableFood!!.vitamin_b_7 = it.vitamin_b_7
                    editableFood!!.vitamin_k_1 = it.vitamin_k_1
                    editableFood!!.vitamin_k_2 = it.vitamin_k_2
                }
                isAdding = false
            }
        }

        topBar.setTitle(R.string.text_add_ingredient)
        topBar.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        // The selected state of this button is the favorite flag shown to the user and read back
        // when tracking.
        favoriteButton = topBar.addRightImageButton(R.drawable.selector_food_favorite, R.id.topbar_right)

        // Every user emission rebinds; in add mode a user with showZero false forces isZero to
        // true, so bindFoodData then checks zeroSwitch.
        trackerViewModel.user.observe(viewLifecycleOwner) {
            user = it
            if (isAdding && !user!!.showZero) {
                editableFood!!.isZero = true
            }
            bindFoodData()
        }

        // Flips relative to the button's current state and bindFoodData writes it back, e.g.
        // unselected gives isFavorite true and the button becomes selected.
        ClickUtils.setOnClick(favoriteButton) {
            editableFood!!.isFavorite = !favoriteButton.isSelected
            bindFoodData()
        }

        servingLayout.setOnExpandClickListener(object : ExpandableLayout.OnExpandClickListener {
            override fun onExpand(expanded: Boolean) {
            }
        })
        // Stores the picked amount and serving unit; add mode recomputes only nutrition, while
        // edit mode rebinds everything, including the description and serving text.
        servingSizeLayout.setServingSizeListener { newAmount, servingSize, _, _ ->
            editableFood!!.apply {
                amount = newAmount
                amountServingSize = servingSize
            }
            if (isAdding) {
                bindNutritionInfo()
            } else {
                bindFoodData()
            }
        }
        // Writes the flag straight into editableFood with no rebind, and shows a hint only when it
        // is switched on.
        fillingSwitch.setOnCheckedChangeListener { _, isChecked ->
            editableFood!!.filling = isChecked
            if (isChecked) {
                contextView.message(getString(R.string.hint_food_filling))
            }
        }

        ClickUtils.setOnClick(emptyProButton) {
            contextView.message(getString(R.string.user_pro_hide_content))
            redirectActivity(UpgradeProActivity::class.java)
        }

        // Favorite is read from the button; in add mode isZero comes from the switch and an empty
        // servingSize defaults to the chosen amountServingSize, while edit mode saves editableFood
        // as it is under the ingredient's masterFoodId.
        ClickUtils.setOnClick(trackButton) {
            editableFood!!.isFavorite = favoriteButton.isSelected
            if (isAdding) {
                editableFood!!.isZero = zeroSwitch.isChecked
                // 处理 serving
                if (TextUtils.isEmpty(editableFood!!.servingSize)) {
                    editableFood!!.servingSize = editableFood!!.amountServingSize
                }
                trackerViewModel.addFoodToDiary(user!!.loseItMode!!, editableFood!!, true, true)
            } else {
                trackerViewModel.updateFoodForDiary(user!!.loseItMode, ingredient!!.masterFoodId!!, editableFood)
            }
            // 返回
            eventBus.post(
                GlobalEvent.UserActionEvent(
                    if (isAdding) GlobalEvent.USER_ADD_INGREDIENT else GlobalEvent.USER_EDIT_INGREDIENT
                )
            )
            // The add or edit event is posted before the fragment finishes.
            finish()
        }
    }

    /**
     * Fills the header, switches and serving controls from editableFood, taking the name and
     * fallback serving from food; it is called on each user emission, on favorite clicks and, in
     * edit mode, on serving changes.
     */
    fun bindFoodData() {
        if (null != food) {
            // Empty name shows "", otherwise a verified food gets a suffix, e.g. "Oats" verified
            // gives "Oats [ver]".
            nameText.text = if (TextUtils.isEmpty(food!!.name)) "" else food!!.name + if (food!!.isVerified) " [ver]" else ""
            // An amount of exactly 0.0 takes the food's servingQuantity, so a fresh copy shows one
            // default serving instead of zero.
            if (editableFood!!.amount == 0.0) {
                editableFood!!.amount = editableFood!!.servingQuantity
            }
            // The description is built before the empty-unit fallback below, so on the first bind
            // it uses whatever amountServingSize the copy carried.
            descriptionText.text = NutritionUtils.getServingDescription(editableFood!!.amount, editableFood!!, editableFood!!.amountServingSize)
            favoriteButton.isSelected = editableFood!!.isFavorite
            fillingSwitch.isChecked = editableFood!!.filling
            zeroSwitch.isChecked = editableFood!!.isZero
            // servingSizeLayout
            if (TextUtils.isEmpty(editableFood!!.amountServingSize)) {
                editableFood!!.amountServingSize = food!!.servingSize
            }
            servingValueText.text = NutritionUtils.formatServing(editableFood!!.amount, editableFood!!.amountServingSize, true)
            servingSizeLayout.setServingData(editableFood!!.amount, editableFood!!.amountServingSize, "servings", editableFood!!)
            if (!TextUtils.isEmpty(editableFood!!.servingSize) && !TextUtils.isEmpty(editableFood!!.amountServingSize)) {
                if (editableFood!!.servingSize != editableFood!!.amountServingSize) {
                    NutritionUtils.convertServingSize(editableFood!!.amountServingSize, editableFood!!.servingSize)
                }
            }
            // bindNutritionInfo makes bottomContainer visible, so the visibility line after it
            // must stay after it to hide the container in edit mode.
            bindNutritionInfo()
            bottomContainer.visibility = if (isAdding) View.VISIBLE else View.GONE
            trackButton.setText(if (isAdding) R.string.text_add else R.string.text_save)
        }
    }


    /**
     * Scales the source food to editableFood's unit and amount and writes points, nutrient rows
     * and the macro chart; it makes bottomContainer visible first and does nothing else until both
     * food and user are set.
     */
    fun bindNutritionInfo() {
        bottomContainer.visibility = View.VISIBLE
        if (null != food && user !== null) {
            val servingInfo = food!!.getNutritionalInfoForServings(
                editableFood!!.amountServingSize,
                editableFood!!.amount
            )
            // The points depend on the loss plan, the zero flag, the unit and the amount, so
            // changing any of them needs a rebind to show a new value.
            val points = com.google.android.play.core.assetpacks.o0_2.N(
                food!!, user!!.lossPlan,
                editableFood!!.isZero, editableFood!!.amountServingSize, editableFood!!.amount
            )
            androidx.concurrent.futures.a_2.w(user, points, pointsText)
            servingValueText.text = NutritionUtils.formatServing(editableFood!!.amount, editableFood!!.amountServingSize, true)
            // Calories pass "0.0" as the third argument where every other nutrient passes "-", and
            // each row carries its own unit string.
            caloriesText.text = NutritionUtils.formatNutrient(servingInfo!!.calories.toDouble(), "", "0.0")
            fatText.text = NutritionUtils.formatNutrient(servingInfo.fat.toDouble(), "g", "-")
            saturatedFatText.text = NutritionUtils.formatNutrient(servingInfo.saturatedFat.toDouble(), "g", "-")
            unsaturatedFatText.text = NutritionUtils.formatNutrient(servingInfo.unsaturatedFat.toDouble(), "g", "-")
            cholesterolText.text = NutritionUtils.formatNutrient(servingInfo.cholesterol.toDouble(), "mg", "-")
            sodiumText.text = NutritionUtils.formatNutrient(servingInfo.sodium.toDouble(), "mg", "-")
            carbsText.text = NutritionUtils.formatNutrient(servingInfo.carbs.toDouble(), "g", "-")
            fiberText.text = NutritionUtils.formatNutrient(servingInfo.fiber.toDouble(), "g", "-")
            sugarsText.text = NutritionUtils.formatNutrient(servingInfo.sugars.toDouble(), "g", "-")
            proteinText.text = NutritionUtils.formatNutrient(servingInfo.protein.toDouble(), "g", "-")
            // Pro & macros
            if (editableFood!!.totalFat + editableFood!!.carbs + editableFood!!.protein == 0.0) {
                macrosTitle.visibility = View.GONE
                macrosContainer.visibility = View.GONE
            } else {
                macrosTitle.visibility = View.VISIBLE
                macrosContainer.visibility = View.VISIBLE
                // Non-pro users get the upgrade layout over the chart, which is still filled in.
                upgradeProLayout.visibility = if (user!!.isPro) View.GONE else View.VISIBLE
                val calories = servingInfo.calories.toDouble()
                val fat = servingInfo.fat.toDouble()
                // Carbs come from getMacroCarbs with the user's loss plan rather than the raw
                // carbs field.
                val carbs = servingInfo.getMacroCarbs(user!!.lossPlan)
                val protein = servingInfo.protein.toDouble()
                macrosCalories.text = com.bumptech.glide.e.k(0, calories, "")
                macrosFatGram.text = com.bumptech.glide.e.k(1, fat, "g")
                macrosCarbsGram.text = com.bumptech.glide.e.k(1, carbs, "g")
                macrosProteinGram.text = com.bumptech.glide.e.k(1, protein, "g")
                // Shares are grams over the gram total, e.g. fat 10, carbs 30, protein 10 gives a
                // total of 50 and 20%, 60% and 20%.
                val total = fat + carbs + protein
                val fatPercent = fat / total * 100
                val carbPercent = carbs / total * 100
                val proteinPercent = protein / total * 100
                macrosFatPercent.text = com.bumptech.glide.e.k(1, fatPercent, "%")
                macrosCarbsPercent.text = com.bumptech.glide.e.k(1, carbPercent, "%")
                macrosProteinPercent.text = com.bumptech.glide.e.k(1, proteinPercent, "%")
                // The three entries are added in the order fat, carbs, protein, which matches the
                // order of the three colors passed below.
                val barEntries = ArrayList<PieEntry>()
                barEntries.add(PieEntry(fatPercent.toFloat()))
                barEntries.add(PieEntry(carbPercent.toFloat()))
                barEntries.add(PieEntry(proteinPercent.toFloat()))
                val dataSet = t4.r_2(barEntries).apply {
                    k = false
                    p()
                    val textColors = b
                    textColors.clear()
                    textColors.add(Color.TRANSPARENT)
                    o(
                        ContextCompat.getColor(requireContext(), R.color.track_macro_fat),
                        ContextCompat.getColor(requireContext(), R.color.track_macro_carbs),
                        ContextCompat.getColor(requireContext(), R.color.track_macro_protein)
                    )
                }
                macrosChart.data = t4.p_2(dataSet)
                // 基本设置
                macrosChart.description = s4.c().also {
                    it.f = ""
                }
                macrosChart.centerText = ""
                // Hole and transparent circle are both 80 percent of the chart radius, leaving a
                // thin ring, and entry labels are turned off.
                macrosChart.holeRadius = 80f
                macrosChart.transparentCircleRadius = 80f
                macrosChart.setDrawEntryLabels(false)
                macrosChart.legend.a = false
                // Redraws the chart after its data and settings have changed.
                macrosChart.invalidate()
            }
        }
    }

    /**
     * EventBus handler for user action events; only type 30 is acted on, by reloading the user
     * from the repository cast to TrackerRepository.
     */
    @Subscribe
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        if (event.type == 30) {
            user = (trackerViewModel.repository as TrackerRepository).user
            // Only hides the upgrade layout when the reloaded user is pro; it does not rebind the
            // rest of the screen.
            if (null != user && user!!.isPro) {
                upgradeProLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
