/*
 * Implements three callback roles for a meal-plan creation screen, each reading the fragment's
 * view model and reporting back to the fragment. The dialog callback dismisses the dialog and runs
 * a repository task for the current plan's id, then feeds the outcome to a fragment callback. The
 * permission callback reports the grant state to analytics and either shows a toast or configures
 * and opens the Matisse picker. The accept callback does one of several screen actions, chosen by
 * the constructor's type.
 */
package app.mealplan.callbacks

import app.analytics2.FilterEvent
import app.analytics2.FilterStateEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.R.string
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.business.repository.MealPlanCallable
import com.evdanor.itb.business.repository.MealPlanRepositoryImpl
import com.evdanor.itb.business.repository.RepositoryTask
import com.evdanor.itb.business.ui.community.ResourceObserver
import com.evdanor.itb.business.ui.mealplan.LossPlanBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.DateUtils
import com.quabetro.spoonacular.detail.DetailCallbacks2
import com.selrovan.account.settingspanel.ActionConsumer
import com.zhihu.matisse.R.style
import com.zhihu.matisse.ui.MatisseActivity
import extensions.completableToLiveData
import extensions.singleToLiveData
import keyboard.hideKeyboard
import livedata.errorLiveData
import schedulers.ioScheduler
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds a strong reference to the fragment for the callback's whole life, so every branch reads
 * the fragment's current view model state at call time rather than a snapshot.
 */
class MealPlanCreateCallback(
    val fragment: MealPlanCreateFragment,
    val type: Int
) : o.m_2, ActivityResultCallback<Map<String, Boolean>>, gf.g_2<Any?> {

    /**
     * Dismisses the dialog first, then builds a LiveData that is observed on the view lifecycle
     * owner, so the observer is removed when the fragment's view is destroyed.
     */
    override fun c(dialog: o.n_2, action: o.d) {
        dialog.dismiss()
        // A missing plan or missing id both become an empty string, which then takes the blank
        // branch below.
        val id = fragment.viewModel.mealPlan.value?.id ?: ""
        val model = fragment.viewModel
        val data: LiveData<*>
        // A blank id means no stored plan exists, so an immediate success resource is emitted
        // without touching the repository.
        if (id.isBlank()) {
            data = MutableLiveData(Resource.success(Unit))
        } else {
            val repository = model.repository as MealPlanRepositoryImpl
            // The repository task is built with code 3, the repository and the plan id.
            val task = RepositoryTask(3, repository, id)
            val completable: bf.b_2 = io.reactivex.internal.operators.completable.d(task, 0)
            val observed = androidx.media3.datasource.cache.a_2.i(completable.e(ioScheduler()))
            val unit = TimeUnit.MILLISECONDS
            val scheduler: bf.c0_2 = nf.e.b
            // The unit and scheduler are each passed through a check carrying an "is null" message
            // before the next operator is built from them.
            if_.f_2.b(unit, "unit is null")
            if_.f_2.b(scheduler, "scheduler is null")
            val delayed = io.reactivex.internal.operators.completable.f_2(observed, unit, scheduler, 0)
            // The completable's subscription is added to the view model's composite disposable.
            data = completableToLiveData(delayed, model.compositeDisposable)
        }
        data.observe(fragment.viewLifecycleOwner, CallbackDispatcher2(FragmentCallback(fragment, 4), 28))
    }

    /**
     * Receives the grant map for a multi-permission request. Because all() is true on an empty
     * map, an empty result counts as granted. Example: {CAMERA=true, STORAGE=false} takes the
     * denied path.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val analytics = fragment.analytics
        if (!result.values.all { it }) {
            // Both analytics events get the same boolean as the outcome of the permission check.
            analytics.dispatch(FilterEvent(false))
            analytics.dispatch(FilterStateEvent(false))
            fragment.showToast(fragment.getString(string.permission_denied))
            return
        }
        analytics.dispatch(FilterEvent(true))
        analytics.dispatch(FilterStateEvent(true))

        // All permissions granted: open the Matisse picker for a single JPEG/PNG image
        val activity = fragment.activity
        ActivityResultContracts.StartActivityForResult()
        // fragment.activity may already be null here, in which case nothing is launched.
        val activityRef = WeakReference(activity)
        val fragmentRef = WeakReference<Fragment>(fragment)
        val mimeTypes: Set<ke.a_2> = ke.a_2.of(ke.a_2.JPEG, ke.a_2.PNG)
        val spec: me.b_2 = me.a_2.a
        spec.c = style.Matisse_Zhihu
        spec.e = 1
        spec.f = null
        spec.g = false
        spec.h = null
        spec.i = 3
        spec.j = 0.5f
        spec.k = DetailCallbacks2(25)
        spec.l = true
        spec.m = Int.MAX_VALUE
        spec.n = true
        // Several spec fields are assigned twice. The later assignment is the one left in place,
        // for example j ends at 0.85f and g ends at true.
        spec.a = mimeTypes
        spec.b = true
        spec.d = -1
        spec.g = true
        spec.h = ActionConsumer(26)
        spec.e = 1
        spec.d = -1
        spec.j = 0.85f
        spec.k = DetailCallbacks2(25)
        val hostActivity: Activity? = activityRef.get()
        if (hostActivity != null) {
            val intent = Intent(hostActivity, MatisseActivity::class.java)
            val hostFragment = fragmentRef.get()
            if (hostFragment != null) {
                // Launching through the fragment when it is still reachable routes the result to
                // the fragment's own onActivityResult with request code 720. Otherwise the
                // activity receives it.
                hostFragment.startActivityForResult(intent, 720)
            } else {
                hostActivity.startActivityForResult(intent, 720)
            }
        }
    }

    // type selects which fragment action this callback performs
    override fun accept(item: Any?) {
        // Values 2, 3 and 4 pick a fixed action. Any other value runs the save path in the else
        // branch.
        when (type) {
            2 -> {
                hideKeyboard(fragment)
                fragment.navigateBack()
            }
            3 -> {
                val value = fragment.viewModel.mealPlan.value
                if (value != null) {
                    val lossPlan = value.lossPlan
                    // No sheet is shown when either the plan or its loss plan is null.
                    if (lossPlan != null) {
                        val sheet = LossPlanBottomSheet()
                        val bundle = Bundle()
                        // The current loss plan is passed as its ordinal, so the sheet's key must
                        // be read back as an Int.
                        bundle.putInt(sheet.lossPlanKey, lossPlan.ordinal)
                        sheet.arguments = bundle
                        sheet.setOnLossPlanSelectedListener(LossPlanSelectionHandler(fragment))
                        sheet.show(fragment.childFragmentManager, "menu")
                    }
                }
            }
            4 -> {
                val value = fragment.viewModel.mealPlan.value
                if (value != null) {
                    val startDate = value.startDate
                    // A plan with no start date opens the date sheet on today's date.
                    val date = startDate?.let { DateUtils.toLocalDate(it) } ?: LocalDate.now()
                    val days = value.days
                    // The keyboard is hidden before the sheet opens, as it is also in the
                    // back-navigation branch.
                    hideKeyboard(fragment)
                    val mode = MealPlanDateBottomSheet.Mode.Edit(days, date)
                    val sheet = MealPlanDateBottomSheet()
                    val bundle = Bundle()
                    bundle.putParcelable("key_mode", mode)
                    sheet.arguments = bundle
                    sheet.setOnDateMenuClickListener(kotlinx.serialization.internal.s_2(7, fragment, value))
                    sheet.show(fragment.childFragmentManager, "menu")
                }
            }
            else -> {
                val model = fragment.viewModel
                val user = model.user
                val data: LiveData<*>
                // A missing user or a missing user id both produce the same "No user" error
                // resource. The observer at the end still runs in every case.
                if (user != null) {
                    val userId = user.id
                    if (userId != null) {
                        val value = model.mealPlan.value
                        if (value == null) {
                            data = errorLiveData("No Meal Plan")
                        } else {
                            val planId = value.id
                            // Selected filter names become lower-case, underscore-separated tags
                            val tags = (model.filterGroups.value ?: emptyList())
                                .flatMap { group -> group.filters.filter { it.isSelected }.map { it.name } }
                                .map { it.replace(" ", "_").lowercase(Locale.getDefault()) }
                            val repository = model.repository as MealPlanRepositoryImpl
                            // A blank plan id means a new plan. It is copied with the user id,
                            // status 3 and the computed tags. An existing plan is passed
                            // unchanged, so the tags are applied only on creation.
                            val single = if (planId.isBlank()) {
                                val plan = value.copyWith(userId = userId, status = 3, tags = tags)
                                val fromCallable = io.reactivex.internal.operators.single.b_2(
                                    MealPlanCallable(plan, repository, 0),
                                    1
                                )
                                // Creation and update use different ViewModelCallback codes (0 and
                                // 1) and different adapter codes (12 and 13).
                                io.reactivex.internal.operators.single.d(
                                    fromCallable,
                                    CallbackAdapter(ViewModelCallback(model, 0), 12),
                                    3
                                )
                            } else {
                                val fromCallable = io.reactivex.internal.operators.single.b_2(
                                    MealPlanCallable(repository, value),
                                    1
                                )
                                io.reactivex.internal.operators.single.d(
                                    fromCallable,
                                    CallbackAdapter(ViewModelCallback(model, 1), 13),
                                    3
                                )
                            }
                            val scheduler: bf.c0_2 = ioScheduler()
                            if_.f_2.b(scheduler, "scheduler is null")
                            // The single is first wrapped with the I/O scheduler and then with the
                            // scheduler returned by g0.a_2.c(). Its subscription is tracked in the
                            // view model's composite disposable.
                            val subscribed = io.reactivex.internal.operators.single.l_2(single, scheduler, 0)
                            val mainScheduler: bf.c0_2 = g0.a_2.c()
                            val observed = io.reactivex.internal.operators.single.l_2(subscribed, mainScheduler, 1)
                            data = singleToLiveData(observed, model.compositeDisposable)
                        }
                    } else {
                        data = errorLiveData("No user")
                    }
                } else {
                    data = errorLiveData("No user")
                }
                // Whichever of the success, error or repository LiveData was chosen is observed
                // with the same ResourceObserver on the view lifecycle owner.
                data.observe(fragment.viewLifecycleOwner, ResourceObserver(fragment, 9))
            }
        }
    }
}
