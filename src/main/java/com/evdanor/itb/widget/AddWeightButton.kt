/*
 * A weight-entry control laid out as a horizontal row that switches between four looks: a button
 * with icon and label, an inline input field, a chip showing the entered value, and an
 * error-styled button. The container intercepts every touch, and a press switches it to input
 * mode. When the user presses Done or the input loses focus, the text is validated. The mode then
 * becomes chip on success and error otherwise, the keyboard is hidden, and the listener gets null
 * for empty input, 0.0 for invalid input, or the value in pounds. setWeightLbs and clearWeight
 * drive the same mode changes from code without notifying the listener.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.utils.DisplayUtils
import views.hide
import views.show

class AddWeightButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * INPUT and CHIP show the input field, BUTTON shows the icon and label, and BUTTON_ERROR picks
     * one of these two looks from the result of validation.
     */
    enum class Mode { INPUT, BUTTON, BUTTON_ERROR, CHIP }

    private val buttonErrorModeBackground = context.getDrawable(R.drawable.selector_action_button_error)
    private val buttonModeBackground = context.getDrawable(R.drawable.selector_action_button_white)
    private val chipModeBackground = context.getDrawable(R.drawable.chip_bg_white)
    /**
     * 75 dp converted to pixels, used as the height in every mode except CHIP, which wraps its
     * content.
     */
    private val buttonModeHeight = DisplayUtils.dpToPx(75, context)


    private val img: ImageView
    private val lbl: TextView
    private val weightInput: WeightInputView
    private val inputMethodManager: InputMethodManager

    /**
     * Each branch sets visibility, background and size before the mode is stored. The layout
     * params are assigned back after being changed so that the view lays itself out again with the
     * new size.
     */
    var currentMode: Mode = Mode.BUTTON
        set(value) {
            when (value) {
                Mode.INPUT -> {
                    weightInput.show()
                    img.hide()
                    lbl.hide()

                    background = buttonModeBackground
                    layoutParams.apply {
                        height = buttonModeHeight
                        width = 0
                    }.also { layoutParams = it }
                    // Only INPUT mode passes the input method manager to the input's needsFocus,
                    // right after the field is made visible.
                    weightInput.needsFocus(inputMethodManager)
                }

                Mode.BUTTON -> {
                    weightInput.hide()
                    img.show()
                    lbl.show()

                    background = buttonModeBackground
                    layoutParams.apply {
                        height = buttonModeHeight
                        width = 0
                    }.also { layoutParams = it }
                }

                Mode.CHIP -> {
                    weightInput.show()
                    img.hide()
                    lbl.hide()

                    background = chipModeBackground
                    layoutParams.apply {
                        height = LayoutParams.WRAP_CONTENT
                        width = LayoutParams.WRAP_CONTENT
                    }.also { layoutParams = it }
                }

                Mode.BUTTON_ERROR -> {
                    // An empty field keeps the icon and label, while invalid or accepted text
                    // stays visible so the user can see what was entered.
                    when (weightInput.validate()) {
                        WeightInputView.State.Empty -> {
                            weightInput.hide()
                            img.show()
                            lbl.show()
                        }

                        else -> {
                            weightInput.show()
                            img.hide()
                            lbl.hide()
                        }
                    }

                    background = buttonErrorModeBackground
                    layoutParams.apply {
                        height = buttonModeHeight
                        width = 0
                    }.also { layoutParams = it }
                }
            }

            // The field is written last, so the getter reports the old mode until the whole visual
            // change has run.
            field = value
        }

    init {
        // attachToRoot is true, so the inflated children become children of this layout and can be
        // found by id just below; a missing id throws at the !!.
        LayoutInflater.from(context).inflate(R.layout.add_weight_before_after_button, this, true)

        img = findViewById<ImageView>(R.id.img_weight)!!
        lbl = findViewById<TextView>(R.id.lbl_add_weight)!!
        weightInput = findViewById<WeightInputView>(R.id.view_weight_input)!!

        // The initial BUTTON value of currentMode does not run its setter, so the starting look is
        // applied here by hand.
        this@AddWeightButton.background = buttonModeBackground
        this@AddWeightButton.orientation = HORIZONTAL
        this@AddWeightButton.gravity = Gravity.CENTER
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Both listeners pass this button to the companion handlers, which reach its private
        // fields.
        weightInput.setOnEditorActionListener { v, actionId, event -> handleEditorAction(this, v, actionId, event) }
        weightInput.setOnFocusChangeListener { v, hasFocus -> handleFocusChange(this, v, hasFocus) }
    }


    private fun checkState(state: WeightInputView.State) {
        //If the state is a success, show the chip. Otherwise show error
        currentMode = if (state is WeightInputView.State.Success) Mode.CHIP else Mode.BUTTON_ERROR
    }


    /**
     * Returning true takes every touch away from the children, including the input field, and
     * routes it to onTouchEvent here.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Only ACTION_DOWN is consumed and switches to INPUT. Consuming the down keeps the rest of the
     * gesture coming here, where it returns false; a null event also returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> currentMode = Mode.INPUT
            else -> return false
        }

        return true
    }

    interface AddWeightButtonEventsListener {
        fun onWeightSet(weight: Double?)
    }

    /**
     * Called only from the Done and focus-loss handlers, not from setWeightLbs or clearWeight.
     */
    var eventsListener: AddWeightButtonEventsListener? = null

    fun setWeightLbs(weight: Double) {
        weightInput.setWeightLbs(weight)
        // The value is validated after being set, so a value that validates ends as CHIP and any
        // other result as BUTTON_ERROR.
        checkState(weightInput.validate())
    }

    fun clearWeight() {
        // Clearing always returns to BUTTON, without running validation.
        weightInput.setWeightLbs(null)
        currentMode = Mode.BUTTON
    }

    fun setWeightUnit(unit: WeightUnit) {
        // Changing the unit does not re-run validation or change the mode.
        weightInput.weightUnit = unit
    }

    companion object {
        /**
         * Only IME_ACTION_DONE is handled; it returns true so the default editor action does not
         * also run, and any other action returns false. The listener is notified before the
         * keyboard is hidden.
         */
        fun handleEditorAction(btn: AddWeightButton, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val state = btn.weightInput.validate()
                    btn.checkState(state)
                    val weight = when (state) {
                        WeightInputView.State.Empty -> null
                        WeightInputView.State.InvalidInput -> 0.0
                        is WeightInputView.State.Success -> state.weightLbs
                    }
                    btn.eventsListener?.onWeightSet(weight)
                    btn.inputMethodManager.hideSoftInputFromWindow(btn.applicationWindowToken, 0)
                    true
                }

                else -> false
            }
        }

        /**
         * Runs only when focus is lost, with the same mapping as Done: Empty gives null,
         * InvalidInput gives 0.0, and Success gives its pounds value. Here the keyboard is hidden
         * before the listener is notified.
         */
        private fun handleFocusChange(btn: AddWeightButton, v: View?, hasFocus: Boolean) {
            if (!hasFocus) {
                val state = btn.weightInput.validate()
                btn.checkState(state)
                val weight = when (state) {
                    WeightInputView.State.Empty -> null
                    WeightInputView.State.InvalidInput -> 0.0
                    is WeightInputView.State.Success -> state.weightLbs
                }
                btn.inputMethodManager.hideSoftInputFromWindow(btn.applicationWindowToken, 0)
                btn.eventsListener?.onWeightSet(weight)
            }
        }
    }
}
