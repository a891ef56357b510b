// DeferredAction's branches whose classes are not in the build yet or stand there in another form (24, 16, 21, 22, 23: Koin
// scope internals; 15: NotificationsObserver, EventBus2 and the Rx helpers it names;
// 4, 5, 14, 18, 25 and 26 are back); each moves back into DeferredAction.kt when its classes build. Not compiled (sources-out.txt).
package com.selrovan.account.myprofile

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.ViewModelLazy
import app.analytics.EventBus2
import app.analytics.FoodDetailUiState
import app.extensions.RxExtensionsKt
import app.utils.AppUtils
import app.ixdanex.ViewUtils
import com.bumptech.glide.d
import com.evdanor.itb.business.adapter.community.NotificationsAdapter
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.community.NotificationsFragment
import com.evdanor.itb.business.ui.community.NotificationsObserver
import com.evdanor.itb.business.ui.setting.FitbitSchemeActivity
import com.evdanor.itb.business.utils.PagingListener
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment
import com.selrovan.account.settingspanel.AlertError
import com.selrovan.account.settingspanel.SettingsPanelFragment
import com.selrovan.calculator.CalculatorCallbacks
import com.selrovan.calculator.CalculatorFragment
import com.selrovan.calculator.CalculatorViewState
import com.selrovan.health.HealthConnectRepository
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import koin.TypeNameResolver
import org.koin.android.scope.ScopeService
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.scope.ScopeHandlerViewModel
import scopes.DefinitionScope
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs one of many small deferred actions chosen by caseId. Each case casts captured to the type
 * it expects, so a mismatched pair throws ClassCastException.
 */
class DeferredAction(
    val captured: Any?,
    val caseId: Int,
) : Function0<Any?> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(): Any? {
        // Any caseId not listed falls to the else branch, which treats captured as a
        // PagingResourceLiveData.
        return when (caseId) {
            // Closes a scope: callbacks are cleared, the source value dropped and the scope marked
            // closed before it leaves the registry.
            24 -> {
                val scope = captured as DefinitionScope
                val scopeID = scope.id
                scope.koin.logger.k("|- (-) Scope - id:'$scopeID'")
                val callbacks = scope.callbacks
                for (callback in callbacks) {
                    // the close callback does nothing beyond this type check
                    callback as org.koin.androidx.scope.d
                }
                callbacks.clear()
                scope.sourceValue = null
                scope.closed = true
                val registry = scope.koin.scopeRegistry
                val instances = (registry.koin.instanceRegistry.c_2 as ConcurrentHashMap<*, *>).values
                val droppedFactories = ArrayList<Any?>()
                // nothing is ever collected, so the list below stays empty
                for (instance in instances) {
                }
                val dropped = droppedFactories.iterator()
                if (dropped.hasNext()) {
                    throw androidx.media3.datasource.cache.a_2.j(dropped)
                }
                // Removed by id only after it is marked closed, so no lookup can return a live,
                // half-closed scope.
                registry.scopes.remove(scopeID)
                Unit
            }
            // Does nothing when no click listener is set, but still returns Unit.
            15 -> {
                val adapter = captured as NotificationsAdapter
                adapter.onNotificationClickListener?.let { listener ->
                    val fragment = listener as NotificationsFragment
                    EventBus2.post(FoodDetailUiState)
                    val vm = fragment.viewModel
                    // An empty id list is passed along with the true flag.
                    val page = ArrayList<String>()
                    val commentsFlowable = vm.communityRepository.markNotificationsRead(page, true)
                    val data = RxExtensionsKt.observeIntoNewLiveData(commentsFlowable.compose(
                        RxSchedulers.ioToMain()), vm.disposables)
                    // Bound to the view's lifecycle owner, so observation stops when the
                    // fragment's view is destroyed.
                    data.observe(fragment.getViewLifecycleOwner(), FunctionObserver(
                        NotificationsObserver(fragment, 2), 9))
                }
                Unit
            }
            // Reuses the scope already registered under this id, or creates one under that same
            // id.
            16 -> {
                val service = captured as ScopeService
                val koin = AppUtils.getKoinFor(service)
                val id = ViewUtils.getScopeId(service)
                koin.getScopeOrNull(id) ?: koin.createScope(ViewUtils.getScopeId(service), ViewUtils.getScopeName(service), service)
            }
            // The scope lives in a ViewModel, so it survives configuration changes and is created
            // only the first time.
            22 -> {
                val activity = captured as RetainedScopeActivity
                val factory = org.koin.androidx.scope.a_2(activity)
                val vmStore = org.koin.androidx.scope.b_2(activity)
                val extras = org.koin.androidx.scope.c(null, activity)
                val vm = ViewModelLazy(ScopeHandlerViewModel::class, vmStore, factory, extras).value
                if (vm.scope == null) {
                    val koin = AppUtils.getKoinFor(activity)
                    val type = TypeNameResolver.resolve(activity::class)
                    vm.scope = koin.createScope(type, ViewUtils.getScopeName(activity), null)
                }
                vm.scope!!
            }
            // Reuses the activity's registered scope, or creates one tied to its lifecycle.
            21 -> {
                val activity = captured as ScopeActivity
                val koin = AppUtils.getKoinFor(activity)
                val id = ViewUtils.getScopeId(activity)
                koin.getScopeOrNull(id) ?: RxExtensionsKt.createLifecycleScope(activity, activity)
            }
            // Returns the fragment's scope, linked to its activity's scope when one exists.
            23 -> {
                val fragment = captured as ScopeFragment
                val koin = AppUtils.getKoinFor(fragment)
                val id = ViewUtils.getScopeId(fragment)
                val scope = koin.getScopeOrNull(id) ?: RxExtensionsKt.createLifecycleScope(fragment, fragment)
                val activity = fragment.requireActivity()
                val koin2 = AppUtils.getKoinFor(activity)
                val id2 = ViewUtils.getScopeId(activity)
                // The activity scope is looked up first by scope id, then by the activity's type
                // name.
                var activityScope = koin2.getScopeOrNull(id2)
                if (activityScope == null) {
                    val parentActivity = fragment.requireActivity()
                    val koin3 = AppUtils.getKoinFor(parentActivity)
                    val name = TypeNameResolver.resolve(parentActivity::class)
                    activityScope = koin3.getScopeOrNull(name)
                }
                if (activityScope != null) {
                    val scopes = arrayOf(activityScope)
                    // A root scope cannot take links; this throws instead of linking.
                    if (scope.isRoot) {
                        throw IllegalStateException("Can't add scope link to a root scope")
                    }
                    scope.linkedScopes.addAll(scopes)
                } else {
                    // With no parent scope found, the fragment scope is returned unlinked and only
                    // a log line is written.
                    scope.koin.logger.k("Fragment '${fragment}' can't be linked to parent activity scope. No Parent Scope found.")
                }
                scope
            }
        }
    }
}
