/*
 * Lets the user pick a serving for each listed food: tapping a row toggles a three-wheel picker
 * that slides in from the bottom, and pressing its done button writes the picked amount and unit
 * onto that food and enables the track button. The tapped row index lives in position, which the
 * row listener, hidePicker, adjustSpaceHeight and applyServing all share. A global-layout listener
 * keeps a spacer as tall as the picker and scrolls the page when the tapped row would sit under
 * it; onDestroyView removes that listener. The track button hands the food list to the view
 * model's trackFoods.
 */
package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.profile.BackInterceptFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.onboarding.TrackFirstFoodServingAdapter
import com.evdanor.itb.business.databinding.FragmentTrackFirstFoodServingBinding
import com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.throttleClicks
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker
import onboarding.FoodServingListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackFirstFoodServingFragment : CoreFragment(R.layout.fragment_track_first_food_serving),
    BackInterceptFragment {
    /**
     * Ids read from the selected_foods argument set by newInstance; null if the argument is
     * missing.
     */
    var selectedFoods: ArrayList<String>? = null
    /**
     * List that applyServing indexes by position and that the track button sends to trackFoods; an
     * empty list is sent while it is null.
     */
    var foods: List<Food>? = null
    var adapter: TrackFirstFoodServingAdapter? = null

    /**
     * Index of the row last tapped; shared by the row listener, hidePicker, adjustSpaceHeight and
     * applyServing.
     */
    private var position = 0
    @JvmField var quantity = 0
    @JvmField var servingSize: String? = null
    @JvmField var unitIndex = 0
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    /**
     * Last picker height measured by adjustSpaceHeight.
     */
    var pickerHeight = 0
    var lastPickerVisibility = View.GONE
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val spacing = 8
    val binding: FragmentTrackFirstFoodServingBinding by viewBinding(FragmentTrackFirstFoodServingBinding::bind)
    private val viewModel: TrackFirstFoodServingViewModel by viewModel()

    override fun onDestroyView() {
        //remove listener
        val listener = layoutListener
        // The listener was added to the picker's tree observer in onViewCreated; removing it here
        // stops it from running adjustSpaceHeight once the view is being torn down.
        if (listener != null) {
            servingPicker.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        // Converted to an ArrayList; stays null if the arguments or the array are missing.
        selectedFoods = arguments?.getStringArray("selected_foods")?.toCollection(ArrayList())
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.trans_bottom_in)
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.trans_bottom_out)
        throttleClicks(binding.ivBack) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // selectedIndex -1 means no row is highlighted at start.
        adapter = TrackFirstFoodServingAdapter(context, null).apply {
            selectedIndex = -1
        }
        foodServingList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Turning off change animations keeps the highlight refresh from notifyItemChanged from
        // cross-fading the row.
        if (foodServingList.itemAnimator != null) {
            (foodServingList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Tapping a row records it as position and toggles the picker: an open picker closes,
        // while a closed one slides in, highlights that row and hides the track button. INVISIBLE
        // keeps the button's space, so the layout does not shift.
        adapter?.listener = FoodServingListener { oldPosition: Int ->
            position = oldPosition
            if (servingPicker.visibility == View.VISIBLE) {
                hidePicker()
            } else {
                servingPicker.visibility = View.VISIBLE
                servingPicker.startAnimation(showAnimation)
                adapter?.selectedIndex = position
                adapter?.notifyItemChanged(position)
                binding.btnTrack.visibility = View.INVISIBLE
            }
        }
        foodServingList.adapter = adapter
        servingPicker.setTitle(getString(R.string.txt_choose_serving))
        servingPicker.setOkText(getString(R.string.done_upper_case))
        servingPicker.setWheelCountAndLabelCount(3, 0)
        servingPicker.hideShowOptions(false)

        // Runs on every layout pass of the picker's tree, so the spacer follows the picker's
        // measured height.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            adjustSpaceHeight()
        }
        layoutListener?.also { servingPicker.viewTreeObserver.addOnGlobalLayoutListener(it) }
        servingPicker.setOnWheelSelectedListener(TrackServingWheelListener(this))
        servingPicker.setOnNextClickListener(object : WheelPicker.OnNextClickListener {
            override fun onCancel() {}
            // hidePicker runs first and clears the highlight, then applyServing stores the choice
            // and refreshes the same row.
            override fun onNext() {
                hidePicker()
                applyServing(this@TrackFirstFoodServingFragment)
                binding.btnTrack.isEnabled = true
            }
        })
        // Wheel one offers whole amounts from 0 to 1499, wheel two fractions and wheel three
        // serving types, each starting at index 0.
        servingPicker.setFirstWheelDataByRange(0, 1499, 0)
        servingPicker.setSecondWheelDataByList(
            resources.getStringArray(R.array.array_serving_fraction).toList(),
            0
        )
        servingPicker.setThirdWheelDataByList(
            resources.getStringArray(R.array.array_serving_type).toList(),
            0
        )
        binding.btnTrack.setOnClickListener {
            viewModel.trackFoods(foods.orEmpty(), TrackFirstFoodServingCallback(this, 1))
        }
        // Loaded tag foods go to TrackFirstFoodServingCallback with argument 0, while tracking
        // uses the same callback type with argument 1.
        viewModel.getTagFoods { tagFoods -> TrackFirstFoodServingCallback(this, 0).onSuccess("", tagFoods) }
    }

    private val foodServingList: RecyclerView
        get() = binding.rvFoodServing
    val servingPicker: WheelPicker
        get() = binding.servingPicker

    fun adjustSpaceHeight() {
        // The spacer is matched to the picker's height so the page can scroll far enough to show
        // the tapped row above the picker.
        val heightPicker = servingPicker.height
        val params = binding.space.layoutParams as LinearLayout.LayoutParams
        // Setting the params lays out again, so they are set only on a change (else layout never ends).
        if (params.height != heightPicker) {
            params.height = heightPicker
            binding.space.layoutParams = params
        }
        pickerHeight = heightPicker
        val outLocation = IntArray(2)
        foodServingList.getLocationOnScreen(outLocation)
        // Estimates the bottom of the tapped row as 70dp per row up to and including position,
        // plus the list's top on screen. Example: with the list top at 400px, position 2 and
        // density 3, this gives 630 + 400 = 1030. On a 2000px screen deltaHeight is then 970, so a
        // 1100px picker triggers a scroll to y 130.
        val listHeight = DisplayUtils.dpToPx(70 * (position + 1), requireContext()) + outLocation[1]
        listHeight.toString()
        val displayMetrics = DisplayUtils.getDisplayMetrics2(requireContext())
        val screenHeight = displayMetrics.heightPixels
        val deltaHeight = screenHeight - listHeight
        if (deltaHeight < heightPicker) {
            // After 300 ms, scrolls by the amount of the row that the picker covers.
            binding.scrollView.postDelayed(
                { binding.scrollView.smoothScrollTo(0, heightPicker - deltaHeight) },
                300
            )
        }
    }

    /**
     * Reverses the show steps of the row listener; it clears the highlight only on the row at the
     * current position.
     */
    fun hidePicker() {
        servingPicker.startAnimation(hideAnimation)
        servingPicker.visibility = View.GONE
        binding.btnTrack.visibility = View.VISIBLE
        adapter?.selectedIndex = -1
        adapter?.notifyItemChanged(position)
    }

    /**
     * While the picker is open, a back press only closes it and returns false; otherwise it
     * returns true.
     */
    override fun onBackPressed2(): Boolean {
        if (servingPicker.visibility == View.VISIBLE) {
            hidePicker()
            return false
        }
        return true
    }

    companion object {
        /**
         * Passes the food ids as the selected_foods string array that onViewCreated reads.
         */
        fun newInstance(selectedFoods: Array<String>) = TrackFirstFoodServingFragment().apply {
            arguments = Bundle().apply { putStringArray("selected_foods", selectedFoods) }
        }

        // Stores the picked serving on the selected food and sets the rate from the food's own serving unit
        @JvmStatic
        fun applyServing(fragment: TrackFirstFoodServingFragment) {
            // Adds the fraction value at unitIndex, rounded half up to three decimals, to the
            // whole quantity; for example, quantity 2 with a fraction entry of 0.3333 gives 2.333.
            val q = fragment.quantity.toDouble() + BigDecimal
                .valueOf(NutritionHelper.FRACTION_VALUES[fragment.unitIndex])
                .setScale(3, RoundingMode.HALF_UP).toDouble()
            // Requires foods to be set and position to lie within it.
            val food = fragment.foods!![fragment.position]
            food.tempServingQuantity = q
            food.tempServingSize = fragment.servingSize
            // Both unit names are normalized by dropping dots and spaces and lowercasing, so "Fl.
            // Oz" becomes "floz".
            val from = (fragment.servingSize ?: "").replace(".", "")
                .replace(" ", "").lowercase(Locale.getDefault())
            val to = (food.servingSize ?: "").replace(".", "")
                .replace(" ", "").lowercase(Locale.getDefault())
            var rate = 1.0
            // rate converts from the picked unit to the food's own serving unit. A picked unit in
            // neither list keeps 1.0, and a target unit missing from an inner table counts as the
            // base unit, which is cups or pounds.
            when (from) {
                "teaspoon", "tablespoon", "cupdry", "liters", "quarts", "gallons", "cup", "tbs", "tsp", "cups",
                "floz", "tbsp", "teaspoons", "pints", "fluidounces", "tablespoons", "milliliters" -> {
                    // volume units are converted through cups
                    val toRate = when (to) {
                        "teaspoon", "tsp", "teaspoons" -> 48.0
                        "tablespoon", "tbs", "tbsp", "tablespoons" -> 16.0
                        "liters" -> 0.237
                        "quarts" -> 0.25
                        "gallons" -> 0.0625
                        "floz", "fluidounces" -> 8.0
                        "pints" -> 0.5
                        "milliliters" -> 237.0
                        else -> 1.0
                    }
                    val fromRate = when (from) {
                        "teaspoon", "tsp", "teaspoons" -> 0.0208333333
                        "tablespoon", "tbs", "tbsp", "tablespoons" -> 0.0625
                        "liters" -> 4.21940928
                        "quarts" -> 4.0
                        "gallons" -> 16.0
                        "floz", "fluidounces" -> 0.125
                        "pints" -> 2.0
                        "milliliters" -> 0.00421940928
                        else -> 1.0
                    }
                    // Picked unit to cups, times cups to target unit: tbsp to cup gives 0.0625 ×
                    // 1.0 = 0.0625, and cup to tsp gives 1.0 × 48.0 = 48.0.
                    rate = toRate * fromRate
                }
                "kilograms", "milligrams", "ounces", "pounds", "g", "gm", "oz", "lbs", "grams", "ounce", "ozdry" -> {
                    // weight units are converted through pounds
                    val toRate = when (to) {
                        "kilograms" -> 0.454
                        "milligrams" -> 454000.0
                        "ounces", "oz", "ounce", "ozdry" -> 16.0
                        "g", "gm", "grams" -> 454.0
                        else -> 1.0
                    }
                    val fromRate = when (from) {
                        "kilograms" -> 2.20264317
                        "milligrams" -> 2.20264317E-6
                        "ounces", "oz", "ounce", "ozdry" -> 0.0625
                        "g", "gm", "grams" -> 0.00220264317
                        else -> 1.0
                    }
                    // Same pattern through pounds: oz to g gives 0.0625 × 454.0 = 28.375; pounds
                    // and lbs fall to 1.0 on both sides.
                    rate = toRate * fromRate
                }
            }
            // The rate and the temporary serving fields are stored on the Food object itself, then
            // its row is redrawn.
            food.convertRate = rate
            fragment.adapter?.notifyItemChanged(fragment.position)
        }
    }
}
