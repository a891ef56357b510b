/*
 * Picks one small action by caseId and applies it to the captured value: closing sheets, opening
 * screens, running lambdas, computing values or returning the capture itself. Each call to invoke
 * reads caseId and casts captured again, so nothing is kept between calls. invoke returns the
 * branch's last expression: Unit for the side-effect cases, and a real value such as a pixel size
 * or a progress fraction for others.
 */
package com.selrovan.account.myprofile

import com.bumptech.glide.d
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.view.NestedScrollingChildHelper
import androidx.health.connect.client.HealthConnectClient
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.settingspanel.AlertError
import com.selrovan.account.publicprofile.WeightProgressData
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment
import app.codeless.AppUtils
import com.selrovan.health.HealthConnectRepository
import com.evdanor.itb.business.utils.PagingListener
import com.evdanor.itb.common.db.entities.Food
import com.selrovan.calculator.CalculatorFragment
import com.selrovan.calculator.CalculatorViewState
import com.selrovan.compose.tools.ViewInteropNestedScrollConnection
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import com.quabetro.spoonacular.detail.views.ServingInfoBottomSheet
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import java.util.concurrent.atomic.AtomicReference
import org.koin.java.KoinJavaComponent

/**
 * Runs one of many small deferred actions chosen by caseId. Each case casts captured to the type
 * it expects, so a mismatched pair throws ClassCastException. The cases whose classes are not in
 * the build yet wait in DeferredActionRest.kt; until then their ids reach the else branch.
 */
class DeferredAction(
    val captured: Any?,
    val caseId: Int,
) : Function0<Any?> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(): Any? {
        return when (caseId) {
            8 -> {
                val fragment = captured as CalculatorFragment
                val callbacks = fragment.navigator
                // Builds a new Food from the calculator's current state. Any null nutrient becomes
                // 0.0 and the serving is fixed at one before the food goes to the navigator.
                val food = Food().apply {
                    val state = fragment.viewModel.stateFlow.value as CalculatorViewState
                    val nutrition = d.g(state.nutrition)
                    calories = nutrition.calories?.toDouble() ?: 0.0
                    protein = nutrition.protein?.toDouble() ?: 0.0
                    totalFat = nutrition.totalFat?.toDouble() ?: 0.0
                    carbs = nutrition.carbs?.toDouble() ?: 0.0
                    fiber = nutrition.fiber?.toDouble() ?: 0.0
                    sugar = nutrition.sugar?.toDouble() ?: 0.0
                    satFat = nutrition.satFat?.toDouble() ?: 0.0
                    cholesterol = nutrition.cholesterol?.toDouble() ?: 0.0
                    sodium = nutrition.sodium?.toDouble() ?: 0.0
                    servingQuantity = 1.0
                }
                callbacks.onCreateFromFoodSearch(fragment, food)
                Unit
            }
            // The water goal sheet's cancel.
            12 -> {
                val sheet = captured as UpdateWaterBottomSheet
                sheet.dismiss()
            }
            19 -> {
                val sheet = captured as ShortcutSelectorSheetFragment
                sheet.dismiss()
            }
            25 -> {
                val sheet = captured as ServingInfoBottomSheet
                sheet.dismiss()
            }
            27 -> {
                val listener = captured as PagingListener
                // The load-more task is queued on the main handler, so it runs later on that
                // looper rather than inside this call.
                listener.mainHandler.post(listener.loadMoreTask)
                Unit
            }
            6 -> {
                val fragment = captured as com.selrovan.account.settingspanel.SettingsPanelFragment
                val intent = android.content.Intent(fragment.requireContext(), com.evdanor.itb.business.ui.setting.FitbitSchemeActivity::class.java)
                intent.putExtra("requestCode", 1001)
                fragment.startActivity(intent)
            }
            // Returns the capture itself; the cast only checks its type and throws if it does not
            // match.
            0 -> captured as ProfileViewModel
            1 -> {
                // Cases 1, 2, 3 and 13 all just run the captured lambda, so they differ only by
                // id.
                val action = captured as () -> Unit
                action()
            }
            2 -> {
                val action = captured as () -> Unit
                action()
            }
            3 -> {
                val action = captured as () -> Unit
                action()
            }
            7 -> captured as AlertError
            9 -> {
                val density = captured as Density
                // Converts a fixed 130 dp to pixels with the captured density, for example 357.5
                // at density 2.75.
                with(density) { 130.dp.toPx() }
            }
            10 -> {
                val guard = captured as AnchoredDraggableState<*>
                // requireOffset throws while the anchored state has no offset yet, so this case
                // must run only after one is set.
                guard.requireOffset()
            }
            11 -> {
                val repo = captured as HealthConnectRepository
                HealthConnectClient.getOrCreate(repo.context)
            }
            13 -> {
                val listener = captured as () -> Unit
                listener()
            }
            17 -> {
                val arr = captured as Array<*>
                arr.iterator()
            }
            5 -> {
                val fragment = captured as MyGroupsFragment
                with(AppUtils) { fragment.startFragment(ProfileFragment()) }
                Unit
            }
            18 -> {
                val ref = captured as AtomicReference<Disposable?>
                // getAndSet swaps in the empty disposable atomically, so of racing callers only
                // one gets the previous disposable and disposes it; a null previous value is
                // skipped.
                val old = ref.getAndSet(EmptyDisposable.INSTANCE)
                old?.dispose()
                Unit
            }
            26 -> {
                val c = captured as Class<*>
                // Resolves an instance of the captured class from Koin's global container, which
                // throws if no definition for it is registered.
                KoinJavaComponent.get<Any>(c)
            }
            20 -> {
                // Unlike cases 0 and 7, this returns the capture without a cast, so any value
                // passes.
                captured
            }
            4 -> {
                val progress = captured as () -> WeightProgressData
                val progressData = progress.invoke()
                // With no current weight there is no progress yet.
                val start = progress.invoke().currentWeight ?: progressData.startWeight
                val end = progress.invoke().goalWeight
                // Equal start and goal weights would divide by zero, so that case reports 0.0.
                if (end - progressData.startWeight != 0.0) {
                    // Fraction of the way from start weight to goal, clamped to 0..1. With start
                    // 90, current 80 and goal 70 it gives (80-90)/(70-90) = 0.5; moving away to 95
                    // gives -0.25, which is clamped to 0.
                    val range = minOf(maxOf((start - progressData.startWeight) / (end - progressData.startWeight), 0.0), 1.0)
                    range
                } else {
                    0.0
                }
            }
            14 -> {
                val connection = captured as ViewInteropNestedScrollConnection
                // Returns a new helper over the connection's view with nested scrolling switched
                // on; the helper is not stored here.
                NestedScrollingChildHelper(connection.view).apply {
                    isNestedScrollingEnabled = true
                }
            }
            else -> {
                val data = captured as PagingResourceLiveData<Any>
                // postValue may be called from any thread; the start resource reaches observers
                // later on the main thread, and a newer post made before then replaces it.
                data.postValue(Resource.start())
            }
        }
    }
}
