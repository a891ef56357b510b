package com.quabetro.spoonacular.search

import app.foodlog.withNutrient
import io.reactivex.disposables.Disposable

/**
 * One callback class for many call sites (value changes, clicks, observers, cancellation
 * handlers): target is what the callback acts on (a fragment, view model or subscription) and
 * kind picks the body that invoke runs with the value handed in. A kind's body joins here when
 * the classes it calls are in the build; until then it fails with an error.
 */
class FragmentCallbackLambda(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A cancelled continuation disposes the subscription it was waiting on.
            23 -> (target as Disposable).dispose()
            // The calculator's nutrition fields: the field just typed, set in the current nutrition.
            9 -> (target as com.selrovan.calculator.CalculatorViewModel).stateFlow.let {
                val (type, text) = value as Pair<*, *>
                it.value = it.value.copy(nutrition = it.value.nutrition.withNutrient(type as app.foodlog.NutrientType, text as String))
            }
            // The settings panel's rows: the tapped route's screen opens over the panel.
            8 -> com.selrovan.account.settingspanel.openSettingsRoute(target as com.selrovan.account.settingspanel.SettingsPanelFragment,
                value as com.selrovan.account.settingspanel.SettingsRoute)
            // The recipe search's results: the picked recipe's detail, in the mode the search was opened in.
            1 -> (target as SpoonacularSearchFragment).let { fragment ->
                with(app.codeless.AppUtils) {
                    fragment.startFragment(com.quabetro.spoonacular.detail.SpoonacularDetailFragment.newInstance(
                        fragment.detailMode(value as com.evdanor.itb.common.db.entities.SpoonacularRecipe)))
                }
            }
            // A user's groups' search field: the text typed becomes the search text (the view model's search collector filters the rows).
            7 -> (target as com.selrovan.account.publicprofile.mygroups.MyGroupsViewModel).uiState.let {
                it.value = it.value.copy(searchText = value as String)
            }
            // A user's groups (CommunityContentLambda 11): the tapped group's detail, as the screen's own cell opens it.
            6 -> with(app.codeless.AppUtils) {
                (target as com.selrovan.account.publicprofile.mygroups.MyGroupsFragment).startFragment(
                    com.evdanor.itb.business.ui.community.GroupDetailFragment.newInstanceWithGroupId(value as String, "Profile - Groups"))
            }
            // A user's groups' cell: the tapped group's id goes to the screen's own callback.
            24 -> (target as (String) -> Unit)(value as String)
            else -> error("No FragmentCallbackLambda body for $kind")
        }
    }
}
