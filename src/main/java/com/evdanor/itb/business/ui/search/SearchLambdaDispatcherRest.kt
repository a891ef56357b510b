package com.evdanor.itb.business.ui.search
import com.quabetro.search.createrecipe.CreateRecipeSheetContent
import com.selrovan.account.settingspanel.FitbitAccessRequestCoroutine

// SearchLambdaDispatcher's branches whose screens are not in the build yet (out of the
// build); they move back into SearchLambdaDispatcher when their screens build.
internal fun searchLambdaDispatcherRest(first: Any?, caseIndex: Int, second: Any?, function: Any?): Any = when (caseIndex) {
            else -> {
                val f = first as MealPlanDetailsFragment
                val source = second as String
                val feature = function as UpgradeProFragment.FeatureDisplayMode.Feature
                val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(feature)
                val holder = f.dependencyLazy.value as FragmentHolder
                // When the holder's reference yields null, no fragment is started.
                val fragment = holder.fragmentReference.get()
                if (fragment != null) {
                    AppUtils.startFragment(
                        fragment,
                        UpgradeProFragment.Companion.showFeatureHighlight(
                            source,
                            highlight
                        )
                    )
                }
                Unit
            }
}
