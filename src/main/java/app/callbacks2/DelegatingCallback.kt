/*
 * Adapts one `target` object to many callback interfaces, and the integer `type` picks, in each
 * interface method, how `target` is cast and what is invoked on it. Values arriving through
 * `accept`, the `apply` overloads or `onActivityResult` are passed on to the target. Click and
 * menu callbacks act on a fragment target directly. If `type` and the runtime class of `target` do
 * not match, the error is a ClassCastException when the callback fires, not at construction.
 */
package app.callbacks2

import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.analytics2.FilterEvent
import app.analytics2.FilterStateEvent
import app.checklist.CallbackDispatcher
import app.checklist.UserNameInputHandler
import app.codeless.AppUtils
import app.di2.DefinitionInvoker
import fitbit.FitbitResponse
import app.functions.Consumer2
import app.functions.PairFunction
import app.functions.QuadFunction
import app.functions.ResultConsumer
import app.imageloader.MatisseLauncher
import app.mealplan.callbacks.ExploreMealPlansFunction
import app.mealplan.callbacks.ExploreMealPlansObserver
import app.mealplan.callbacks.SubjectNextForwarder
import app.profile.OnItemClickListener2
import com.appboy.models.cards.ICardListener
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.ResultZipper
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoPhotoFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileIntroFragment
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.setting.SettingsPresenter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Category
import com.evdanor.itb.common.entities.ProInfo
import kotlinx.coroutines.MultiCaseFunction

// Shared callback object; `type` selects which behaviour is applied to `target`.
class DelegatingCallback(val target: Any, val type: Int) : ResultConsumer, Consumer2, ICardListener, ActivityResultCallback<Any?>, OnItemClickListener2, Toolbar.OnMenuItemClickListener, PairFunction, QuadFunction {

    /**
     * Codes 0 and 1 behave the same way. Any unlisted code, such as 5, reaches the
     * ExploreMealPlansFunction branch, so the target has to match the branch its code selects.
     */
    override fun accept(value: Any?) {
        when (type) {
            0 -> (target as LiveDataPoster).invoke(value)
            1 -> (target as LiveDataPoster).invoke(value)
            // The incoming value is ignored here. The fragment's presenter must be a
            // SettingsPresenter, and `true` is pushed to its userSubject.
            2 -> (target as BaseMvpFragment<*>).presenter.let {
                it as SettingsPresenter
                it.userSubject.onNext(true)
            }
            12 -> ExploreMealPlansFragment.sharedConfig.run {
                (target as ExploreMealPlansObserver).invoke(value)
            }
            13 -> ExploreMealPlansFragment.sharedConfig.run {
                (target as MultiCaseFunction).invoke(value)
            }
            14 -> (target as SubjectNextForwarder).invoke(value)
            7 -> CompleteProfileInfoUserNameFragment.STABILITY_VERSION.run {
                (target as UserNameInputHandler).invoke(value)
            }
            8 -> CompleteProfileIntroFragment.STABILITY_PARAMS.run {
                (target as CompleteProfileIntroFragment).let {
                    it.updateUI()
                    it.initData()
                }
            }
            9 -> CompleteTaskFragment.DEFAULT_SOURCE_INDEX.run {
                (target as CompleteTaskFragment).initData()
            }
            25 -> (target as MultiCaseFunction).invoke(value)
            else -> (target as ExploreMealPlansFunction).invoke(value)
        }
    }

    /**
     * Codes 21 and 23 share a branch, and every unlisted code also calls ExploreMealPlansFunction
     * with the single argument.
     */
    override fun apply(t: Any?): Any {
        when (type) {
            // Codes 3 and 4 return `target` itself rather than anything built from the user, but
            // the cast still throws when `t` is null or not a User.
            3 -> {
                val user = t as User
                return (target as FitbitResponse)
            }
            4 -> {
                val user = t as User
                return (target as ProInfo)
            }
            19 -> {
                return (target as MultiCaseFunction).invoke(t)
            }
            21, 23 -> {
                return (target as ExploreMealPlansFunction).invoke(t)
            }
            26 -> {
                return (target as CallbackDispatcher).invoke(t)
            }
            27 -> {
                return (target as FoodSelectionCallback).invoke(t)
            }
            else -> {
                return (target as ExploreMealPlansFunction).invoke(t)
            }
        }
    }

    /**
     * Both branches invoke the DefinitionInvoker with the two arguments, so every code gives the
     * same result.
     */
    override fun apply(t1: Any?, t2: Any?): Any {
        when (type) {
            18 -> {
                return (target as DefinitionInvoker).invoke(t1, t2)
            }
            else -> {
                return (target as DefinitionInvoker).invoke(t1, t2)
            }
        }
    }

    /**
     * Every code passes the four arguments to the ResultZipper and returns its result.
     */
    override fun apply(t1: Any?, t2: Any?, t3: Any?, t4: Any?): Any {
        when (type) {
            else -> {
                return (target as ResultZipper).invoke(t1, t2, t3, t4)
            }
        }
    }

    /**
     * The adapter item at `position` must be a Category. Its name and id build the group category
     * fragment, which is started from DiscoverGroupsFragment. `view` is not used.
     */
    override fun onItemClick(position: Int, view: View?) {
        when (type) {
            else -> {
                DiscoverGroupsFragment.activityListFactory.run {
                    (target as DiscoverGroupsFragment).let { fragment ->
                        (fragment.mCategoryAdapter.getItem(position) as Category).let {
                            AppUtils.startFragment(fragment, CommunityFragments.newGroupCategoryFragment(it.name, it.id))
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is treated as a map from permission name to a granted flag.
     */
    override fun onActivityResult(result: Any?){
        when (type) {
            else -> {
                CompleteProfileInfoPhotoFragment.STABILITY_VERSION.run {
                    (target as CompleteProfileInfoPhotoFragment).let {
                        it.permissionHelperLazy.run {
                            run {
                                // If any entry is false, both filter events are dispatched with
                                // false, a toast is shown, and the method returns before the
                                // picker opens. For example, {camera: true, storage: false} stops
                                // at the second entry. An empty map skips the loop and counts as
                                // granted.
                                if ((result as Map<String, Boolean>).isNotEmpty()) {
                                    for (entry in result.entries){
                                        if (!entry.value){
                                            // `value` resolves against the permissionHelperLazy
                                            // receiver of the enclosing run.
                                            value.dispatch(FilterStateEvent(false))
                                            value.dispatch(FilterEvent(false))
                                            it.showToast("Permission denied!")
                                            return
                                        }
                                    }
                                }
                                value.dispatch(FilterStateEvent(true))
                                value.dispatch(FilterEvent(true))
                                // Inside this block `value` resolves against imagePickerLazy
                                // instead, and the fragment is passed as the second argument.
                                it.imagePickerLazy.run {
                                    MatisseLauncher.launchDefault(value, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the fragment out whichever item was tapped, and returns true so the toolbar treats the
     * click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (type) {
            else -> {
                QuickTipFragment.bindingFactory.run {
                    (target as QuickTipFragment).let {
                        AppUtils.logOutFragment(it)
                        return true
                    }
                }
            }
        }
    }
}
