/*
 * Implements three listener interfaces in one class, and the constructor integer picks what each
 * callback does. Every callback runs in the fragment's scope, reads its view model and starts Rx
 * chains whose disposables go to the view model. Results come back as LiveData observed with
 * viewLifecycleOwner, so delivery stops once the fragment's view is destroyed. accept and
 * onConfirm branch on action, while onRefresh ignores it and always restarts paging from page one.
 */
package app.mealplan.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.GroceryListClearedEvent
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import dialogs.KAlertDialog
import extensions.completableToLiveData
import extensions.disposeWith
import extensions.logOnError
import extensions.subscribeToLiveData
import functions.ResultConsumer
import livedata.errorLiveData
import livedata.flatten
import livedata.zip
import navigation.logOutFragment
import com.bugsnag.android.f1_2
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.repository.CacheFlushRunnable
import com.evdanor.itb.business.repository.DeferredActionRunnable
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.KotlinFunctionAdapter
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.MealPlanTransform
import com.evdanor.itb.business.repository.RepositoryCallable
import com.evdanor.itb.business.repository.ValueMapper
import com.evdanor.itb.business.ui.community.CommunityCallback
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Encapsulates the various callbacks for the MealPlanDetails Fragment
 * including SwipeRefresh, ResultConsumer, and Confirmation callbacks.
 *
 * @param fragment The fragment whose views and view model the callbacks use.
 * @param action Selects which variant of each callback is run.
 * */
class MealPlanDetailsCallbacks(
    private val fragment: MealPlanDetailsFragment,
    private val action: Int
) : SwipeRefreshLayout.OnRefreshListener, ResultConsumer, ConfirmationListener {

    /**
     * Action 1 combines two boolean streams, 4 activates or starts a plan, and any other value
     * clears the current plan's groceries and records the event.
     */
    override fun accept(it: Any?) {
        fragment.run {
            when (action) {
                1 -> {
                    // skip(1L) drops the first value this stream emits, so only later values reach
                    // the zip.
                    val booleans =
                        viewModel.isMyMealPlanState
                            .skip(1L)
                            .logOnError("MealPlanDetailViewModel.isMyMealPlan")
                            .subscribeToLiveData(viewModel.disposables)

                    val paired =
                        viewModel.viewedAndActiveCheck
                            .logOnError("MealPlanDetailViewModel.areViewedAndActiveTheSame")
                            .subscribeToLiveData(viewModel.disposables)

                    // zip pairs values from the two LiveData sources by order, so a value from one
                    // side waits until the other side emits.
                    booleans
                        .zip(paired, CommunityCallback(this, 12))
                        .flatten()
                        .observe(viewLifecycleOwner, FunctionObserver(MealPlanDetailsFunction(this, 20), 29))
                }
                4 -> {
                    // If the source can start, an active plan is left alone and a plan by id is
                    // activated; otherwise startMealPlan runs.
                    if (mealPlanSource.canStart()) {
                        when (val source = mealPlanSource) {
                            /* An already active plan needs no activation. */
                            is MealPlanSource.ActiveMealPlan -> Unit
                            is MealPlanSource.MealPlanById -> {
                                val model = viewModel
                                val localId = source.id
                                val repository = model.mealPlanRepo as MealPlanRepository
                                val userId = repository.userStore.userId
                                // The plan is looked up by local id for the current user and
                                // passed through two repository mappings; ignoreElements discards
                                // the emitted values, so only completion or error matters. The
                                // deferred runnable runs only on completion, and the work moves
                                // from IO to the main thread.
                                val livedata = repository.mealPlanDao.getMealPlan(localId, userId)
                                    .flatMap(KotlinFunctionAdapter(ValueMapper(repository, 6), 13))
                                    .flatMapObservable(KotlinFunctionAdapter(ValueMapper(repository, 7), 14))
                                    .ignoreElements()
                                    .doOnComplete(DeferredActionRunnable(repository, localId, 0))
                                    .compose(RxSchedulers.getInstance().completableIoToMain())
                                    .completableToLiveData(model.disposables)
                                livedata.observe(this.viewLifecycleOwner, FunctionObserver(DispatchLambda(24, this, source), 29))
                            }
                        }
                    } else startMealPlan()
                }
                else -> {
                    // With no current plan nothing is cleared, but the analytics event below is
                    // still tracked.
                    val model = viewModel
                    val plan = model.mealPlanSubject.value
                    if (plan != null) {
                        val id = plan.id
                        val groceryStore = (model.mealPlanRepo as MealPlanRepository).groceryStore
                        // The clear runs in the background and is not observed; its disposable is
                        // tied to the view model.
                        Completable.fromAction(f1_2(7, groceryStore, id))
                            .compose(RxSchedulers.getInstance().completableInBackground())
                            .subscribe()
                            .disposeWith(model.disposables)
                    }
                    analytics.track(GroceryListClearedEvent)
                }
            }
        }
    }


    /**
     * Resets paging: allows loading more, posts an empty success list to clear the shown posts,
     * then re-emits the filter at page 1 so subscribers load again. An existing filter is changed
     * in place; a missing one is replaced by a new FilterBean.
     */
    override fun onRefresh() {
        fragment.run {
            viewModel.apply {
                canLoadMore = true
                pagedPosts.postValue(Resource.success(emptyList()))
                val filter = filterSubject.value ?: FilterBean()
                filter.page = 1
                filterSubject.onNext(filter)
            }
        }
    }

    /** Dialog Callbacks */
    override fun onConfirm(dialog: KAlertDialog, dialogAction: DialogAction) {
        fragment.run {
            when(action) {
                2 -> {
                    // The dialog is dismissed before the change starts, so it closes even if the
                    // change fails.
                    dialog.dismiss()
                    val model = viewModel
                    val plan = model.mealPlanSubject.value
                    // Without a plan an error LiveData is used, so the observer below still gets a
                    // result.
                    val singChange = if (plan == null) {
                        errorLiveData("No Meal Plan")
                    } else {
                        val repository = model.mealPlanRepo as MealPlanRepository
                        // Repository data is read, combined with the plan, then turned into a
                        // completing write; the cache flush runs only if every step succeeds.
                        Single.fromCallable(RepositoryCallable(repository, 0))
                            .flatMap(KotlinFunctionAdapter(MealPlanTransform(plan, repository, 0), 5))
                            .flatMapCompletable(KotlinFunctionAdapter(MealPlanTransform(repository, plan, 1), 6))
                            .doOnComplete(CacheFlushRunnable())
                            .compose(RxSchedulers.getInstance().completableIoToMain())
                            .completableToLiveData(model.disposables)
                    }

                    singChange.observe(viewLifecycleOwner, FunctionObserver(MealPlanDetailsFunction(this, 19), 29))
                }
                // Action 3 saves the plan; any other value leaves the fragment by logging out.
                3 -> saveMealPlan()
                else -> logOutFragment()
            }
        }
    }
}
