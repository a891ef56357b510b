/*
 * Implements one Function1 that routes each call to one of many unrelated callbacks, chosen by the
 * integer case index. The callbacks cover billing restore, onboarding checklist text, Compose
 * drawing and swipe anchors, focus and lifecycle handling, and quantity-field formatting. Each
 * case reads its receiver and extra value from target and arg and its per-call input from p1,
 * casting all three to the types it expects. Cases share no state with each other; anything they
 * change, such as MutableState holders, a Ref.IntRef counter or LiveData, arrives through those
 * values. A call returns its branch's last expression: a LiveData in case 1, a String or null in
 * case 19, a draw result in case 9, a disposable-effect result in case 14, and Unit in most
 * others.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.foundation.ExperimentalFoundationApi
import android.graphics.Paint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import billing.PurchaseRestoreHelper
import com.android.billingclient.api.Purchase
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.Resource
import kotlin.jvm.internal.Ref
import com.evdanor.itb.common.utils.livedata.ZipLiveData
import android.Manifest
import android.content.res.Configuration
import android.graphics.Color
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import com.selrovan.compose.widgets.SwipeAnchor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.bean.toPost
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.db.enums.Gender
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.entities.Report
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.eventbus.GlobalEvent
import app.points.ui.ServingState
import com.quabetro.search.R as SearchR
import com.quabetro.search.createfood.CreateFoodViewModel
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.search.recipedetail.RecipeDetailMenuBottomSheet
import com.quabetro.spoonacular.favorites.FavoritesViewState
import com.quabetro.spoonacular.search.FilterItem
import com.selrovan.calculator.CalculatorViewModel
import com.selrovan.calculator.CalculatorViewState
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import recipemodel.RecipeDetailModel as RecipeModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.codeless.AppUtils
import com.selrovan.calculator.CalculatorInputItem
import com.selrovan.calculator.CalculatorPreviewFactory
import com.selrovan.calculator.ResultHeaderItem
import org.joda.time.DateTime

/**
 * A single function object whose behavior is chosen by caseIndex. target and arg are captured when
 * it is built, and p1 is the call argument. Each case casts these to its own types, so a
 * mismatched pair throws ClassCastException. The cases whose classes are not in the build wait
 * in DispatchLambdaRest; any other index fails with an error.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val arg: Any?
) : Function1<Any?, Any?> {
    /**
     * The opt-in covers case 12, whose DraggableAnchorsConfig receiver comes from an experimental
     * foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?): Any? {
        // Every branch returns directly, so the order of the cases does not matter and no branch
        // falls through to another.
        when (caseIndex) {

            // Case 1: p1 holds the in-app and subscription purchase resources, and arg holds a
            // LiveData whose values become the result on success.
            1 -> return with(target as PurchaseRestoreHelper) {
                val pair = p1 as Pair<*, *>
                val resultSubs = arg as LiveData<*>

                val inapp = pair.first as Resource<List<Purchase>>
                val subs = pair.second as Resource<List<Purchase>>

                // Each failing side is reported with its own tag, so both reports are sent when
                // both queries fail.
                if (inapp.isError()) reportRestoreFailure(inapp.status.code, "[INAPP]")
                if (subs.isError()) reportRestoreFailure(subs.status.code, "[SUBS]")

                // Any error yields a fixed 400 error resource that carries the in-app message
                // first and falls back to the subscription message, then to an empty string.
                val fetchResources = if (inapp.isError() || subs.isError()) {
                    MutableLiveData(
                        Resource.error<Nothing?>(
                            400,
                            inapp.message ?: subs.message.orEmpty(),
                            null
                        )
                    )
                } else if (inapp.isSuccess() && subs.isSuccess()) {
                    // Only when both sides succeed does the restore run; the zip's combiner drops
                    // the restore's value and passes on the value from resultSubs, and switchMap
                    // rewraps each value in a new LiveData.
                    ZipLiveData(
                        restoreAll(inapp.data.orEmpty(), subs.data.orEmpty()),
                        resultSubs
                    ) { _, resource -> resource }
                        .switchMap { MutableLiveData(it) }
                } else {
                    // Any other mix, such as one side still loading, reports a start state so the
                    // caller keeps waiting.
                    MutableLiveData(Resource.start<Nothing?>())
                }

                fetchResources
            }
            // Case 19 chains two validators: the length check runs only when the first one returns
            // null, so the first non-null message wins.
            19 -> return with(target as (String) -> String?) {
                val value = p1 as String
                val lengthValidation = arg as (String) -> String?

                invoke(value) ?: lengthValidation.invoke(value)
            }

            // Case 20 fills the checklist summary; p1 says whether the terms were accepted.
            20 -> return with(target as CompleteTaskFragment) {
                val isAgreeTermsOfService = p1 as Boolean
                val taskCompleteCount = arg as Ref.IntRef

                // The complete texts need all three conditions; otherwise the greeting uses the
                // user's name.
                if (mUser.isAllTaskCompleted && isProfileComplete() && isAgreeTermsOfService) {
                    binding.tvCompleteTitle.text = "You’ve completed your checklist."
                    binding.tvCompleteMessage.text = "You’ve successfully completed all of the assigned tasks on the checklist."
                    binding.tvChecklistProgress.text = "checklist complete"
                } else {
                    binding.tvCompleteTitle.text = "You’re off to a great start, ${mUser.name}!"
                    binding.tvCompleteMessage.setText(R.string.checklist_complete_message)
                    if (!isProfileComplete()) {
                        // Each unmet condition takes one from the shared counter, so a count of 5
                        // with an incomplete profile and unaccepted terms shows "3 of 5 tasks
                        // Complete".
                        taskCompleteCount.element--
                    }
                    if (!isAgreeTermsOfService) {
                        taskCompleteCount.element--
                    }
                    binding.tvChecklistProgress.text = "${taskCompleteCount.element} of 5 tasks Complete"
                }

                // Tracking the first food counts as done only when the terms are also accepted.
                binding.ivTrackFood.isSelected =
                    mUser.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD) && isAgreeTermsOfService

                if (binding.ivTrackFood.isSelected) {
                    // OR-ing the flag strikes the label through without touching its other paint
                    // flags.
                    binding.tvTrackFood.paintFlags = binding.tvTrackFood.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // AND-ing with the inverted flag clears only the strike-through bit.
                    binding.tvTrackFood.paintFlags =
                        binding.tvTrackFood.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            // Case 3 applies the chosen serving and then closes the serving-size sheet.
            3 -> return with(target as CreateFoodViewModel) {
                val p1x = p1 as ServingInfo
                val showServingSizeSheet = arg as MutableState<Boolean>
                updateServingInfo(p1x)
                showServingSizeSheet.value = false
            }

            // Case 5 maps a clicked ingredient row back to the recipe's ingredient by name.
            5 -> return with(target as RecipeModel) {
                val item = p1 as IngredientItem
                val onIngredientClicked = arg as (RecipeIngredientType) -> Unit

                // The first ingredient of any of the three kinds with a matching name wins; a null
                // list or no match means the callback is not called.
                recipe.ingredients?.firstOrNull {
                    when (it) {
                        is RecipeIngredientType.Food -> it.food.name == item.name
                        is RecipeIngredientType.Recipe -> it.recipe.name == item.name
                        is RecipeIngredientType.Spoonacular -> it.recipe.name == item.name
                    }
                }?.also {
                    onIngredientClicked(it)
                }
                // Ending with Unit makes the branch return Unit, not the found ingredient.
                Unit
            }

            // Case 9 builds a drawWithCache body that clips content to a bar whose width follows
            // the weight share.
            9 -> return with(p1 as CacheDrawScope) {
                val barWidth = target as MutableDoubleState
                val weightPercent = arg as State<Double>

                val rect = Path()
                    .apply {
                        // Width is percent times bar width, so 0.4 with a 300 px bar gives a
                        // rounded 120 px rectangle at full height with 5 dp corners.
                        addRoundRect(
                            roundRect = RoundRect(
                                rect = Rect(
                                    offset = Offset.Zero,
                                    size = Size(
                                        width = (weightPercent.value * barWidth.doubleValue).toFloat(),
                                        height = size.height
                                    )
                                ),
                                cornerRadius = CornerRadius(5.dp.toPx(), 5.dp.toPx())
                            )
                        )
                    }

                // The path is built once in the cache scope and reused by each draw, and the
                // content draws only inside it.
                onDrawWithContent {
                    clipPath(path = rect) {
                        this@onDrawWithContent.drawContent()
                    }
                }

            }

            // Case 11 runs the optional callback, if any, and then clears focus without forcing
            // it.
            11 -> return with(target as (() -> Unit)?) {
                val focusManager = arg as FocusManager

                this?.invoke()
                focusManager.clearFocus(force = false)
            }

            // Case 12 sets three swipe anchors for a full-screen swipe.
            12 -> return with(p1 as DraggableAnchorsConfig<SwipeAnchor>) {
                val density = target as Density
                val localConfiguration = arg as Configuration

                // Start sits at offset 0; the other two sit one screen width to each side.
                SwipeAnchor.Start at density.run { 0.dp.toPx() }
                // For example, a 360 dp screen at density 2 puts Trailing at -720 px and Leading
                // at 720 px.
                SwipeAnchor.Trailing at -density.run { localConfiguration.screenWidthDp.dp.toPx() }
                SwipeAnchor.Leading at density.run { localConfiguration.screenWidthDp.dp.toPx() }
            }

            // Case 14 is a DisposableEffect body that mirrors lifecycle events into state.
            14 -> return with(target as Lifecycle) {
                val scope = p1 as DisposableEffectScope
                val state = arg as MutableState<Lifecycle.Event?>
                // Each event overwrites the state, so readers see only the latest event.
                val observer = LifecycleEventObserver { _, event -> state.value = event }
                this.addObserver(observer)
                // Removing the observer on dispose means it stays attached only while the effect
                // is active.
                scope.onDispose { this@with.removeObserver(observer) }
            }

            // Case 15 calls the callback with the Uri captured when this object was built.
            15 -> return with(target as (Uri) -> Unit) {
                val uri = arg as Uri
                this.invoke(uri)
            }

            // Case 17 reacts to focus changes on the fraction field.
            17 -> return with(target as (Boolean) -> Unit) {
                val focus = p1 as FocusState
                val fraction = arg as MutableState<TextFieldValue>

                // Gaining focus clears the field and calls the callback with false; losing focus
                // does nothing.
                if (focus.isFocused) {
                    fraction.value = TextFieldValue()
                    this.invoke(false)
                }

            }

            // Case 18 relays each value from a source: the callback sees it before the
            // MediatorLiveData publishes it.
            18 -> return with(target as (Any?) -> Unit) {
                val it = p1
                val liveData = arg as MediatorLiveData<Any?>
                this.invoke(it)
                liveData.value = it
            }

            // Case 16 formats typed quantity digits as a number with two decimals and updates the
            // serving.
            16 -> return with(target as ServingState) {
                val newValue = p1 as TextFieldValue
                val quantity = arg as MutableState<TextFieldValue>

                var key = newValue.text
                val sep = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

                // Input longer than six characters is cut to its first six.
                if (newValue.text.count() > 6) {
                    key = newValue.text.substring(0, 6)
                }

                // Separators are stripped and one is put back before the last two digits, so
                // "1.234" becomes "12.34" and "123" becomes "1.23".
                if (key.count() > 2) {
                    val cleanC = key.replace(sep, "")
                    val cleanCArray: MutableList<String> =
                        cleanC.split("").filterNot { it.isEmpty() && it.isBlank() }.toMutableList()
                    // The split on "" yields empty edge strings, which the filter drops so the
                    // insert index counts digits only.
                    cleanCArray.add(cleanC.count() - 2, sep)
                    key = cleanCArray.joinToString("")
                }

                // A two-character key gets a leading separator ("12" becomes ".12"), or loses its
                // separator if it has one.
                if (key.count() == 2) {
                    key = if (key.contains(sep)) key.replace(sep, "") else sep + key
                }

                // The cursor goes to the end so typing keeps appending digits.
                val v0 = TextFieldValue(key, TextRange(key.length))
                quantity.value = v0

                // Only a key that parses as a Double updates the serving; otherwise the field
                // changes but the serving stays as it was.
                key.toDoubleOrNull()?.let {
                    setServingInfo(getServingInfo().copy(it))
                }
                Unit
            }

            // Case 28 recomputes exercise points while the duration text changes.
            28 -> return with(target as CreateActivityFragment) {
                val charSequence = p1 as CharSequence
                val user = arg as User

                // The trim drops spaces and control characters at both ends before parsing.
                val duration = NutritionHelper.parseQuantity(charSequence.toString().trim { it <= ' ' })
                // With no tracked activity, neither the duration nor the points text changes.
                trackedActivity?.run {
                    this.duration = duration
                    val points = NutritionHelper.calculateExerciseAllowance(user, user.recentWeight,
                        duration, intensity)
                    getBinding().tvTrackPoints.text = NutritionHelper.formatQuantity(points, user.isUseDecimals)
                }
                Unit
            }

            // Case 10 fills the calculator list from the view state held in target.
            10 -> return with(target as State<CalculatorViewState>) {
                val lazyListScope = p1 as LazyListScope
                val viewModel = arg as CalculatorViewModel

                // Items run in a fixed order: title, result header, nutrition, input, then a 1 dp
                // box at the end.
                lazyListScope.item { CalculatorPreviewFactory.TITLE(this) }
                lazyListScope.item { with(ResultHeaderItem(this@with)) { Content() } }
                lazyListScope.item { CalculatorPreviewFactory.NUTRITION(this) }
                lazyListScope.item { with(CalculatorInputItem(this@with, viewModel)) { Content() } }
                lazyListScope.item { Box(Modifier.height(1.dp)) }
            }

            // Case 24 handles the result of saving a meal plan.
            24 -> return with(target as MealPlanDetailsFragment) {
                val resource = p1 as Resource<*>
                val source = arg as MealPlanSource

                // START leaves the screen unchanged; LOADING shows only a message.
                when (resource.status) {
                    Status.START -> { }
                    Status.LOADING -> {
                        showMessageRes(R.string.text_loading)
                    }
                    Status.SUCCESS -> {
                        hideLoading()
                        showMessage(getString(R.string.success))
                        // On success the back stack is popped up to and including the create
                        // screen, but only when popping is allowed.
                        if (AppUtils.canPopBackStack(this)) {
                            activity?.supportFragmentManager?.popBackStack(
                                "MealPlanCreateFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                    }
                    Status.ERROR -> {
                        hideLoading()
                        // This branch expects source to be MealPlanById, and its isNew flag picks
                        // the create or edit error text.
                        showErrorRes(if ((source as MealPlanSource.MealPlanById).isNew) R.string.error_create_mealplan else R.string.error_edit_mealplan)
                    }
                    else -> Unit
                }
                Unit
            }

            // Case 27 releases a Mutex locked with no owner; unlocking one that is not locked
            // throws IllegalStateException.
            27 -> return with(target as Mutex) {
                unlock(null)
            }

            // Case 2 formats a nutrient line for the key in p1 from two maps of values.
            2 -> return Report.WrongNutritionInfo.formatNutrientLine(
                target as Map<String, Double>, arg as Map<String, Double?>, p1 as String
            )
            else -> error("No DispatchLambda body for case $caseIndex")
        }
    }
}
