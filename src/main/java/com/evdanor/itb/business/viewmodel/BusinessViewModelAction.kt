package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory

/**
 * Kind picks the body and the type owner is cast to. Kinds whose classes are not in the build have
 * no body yet and fail with an error.
 */
class BusinessViewModelAction(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The landing screen's net-carbs conversion has stored the recalculated items: it is not
        // run again.
        5 -> (owner as LandingViewModel).preferenceUtil.setFlag("convertToNetCarbs", true)
        // Restore: once both purchase queries answer, every purchase goes to the server's restore;
        // a failed query is reported and answers its error.
        15 -> with(owner as billing.BillingFacade) {
            val pair = value as Pair<*, *>
            val inapp = pair.first as Resource<List<Purchase>>
            val subs = pair.second as Resource<List<Purchase>>
            when {
                inapp.status == Status.ERROR -> reportRestoreFailure(inapp.status.code, "[INAPP]")
                subs.status == Status.ERROR -> reportRestoreFailure(subs.status.code, "[SUBS]")
                inapp.status == Status.SUCCESS && subs.status == Status.SUCCESS ->
                    restoreMerged(inapp.data.orEmpty(), subs.data.orEmpty())
                else -> MutableLiveData(Resource.start<Unit>())
            }
        }
        // A food chosen among a scanned barcode's several matches opens its detail.
        21 -> with(app.codeless.AppUtils) {
            (owner as com.quabetro.scanner.SelectUPCFoodFragment).startFragment(
                FoodDetailFragmentFactory.newInstance(FoodDetailFlow.Standard(value as Food), "Scanner")
            )
        }
        // The create-food form's brand was edited: it goes with the scanned product the save reads it from.
        23 -> with(owner as com.quabetro.search.createfood.CreateFoodViewModel) {
            upcProductFlow.value = upcProductFlow.value?.copy(brand = value as String)
        }
        // The food detail's track has ended: its screen hands the item (none for a meal plan or a recipe) on.
        26 -> (owner as com.quabetro.search.fooddetail.FoodDetailFragment).onTrackSuccess(value as com.evdanor.itb.common.db.entities.TrackerItem?)
        // A favourite recipe was tapped: its detail opens.
        29 -> with(app.codeless.AppUtils) {
            (owner as com.quabetro.spoonacular.favorites.FavoritesFragment).startFragment(
                com.quabetro.spoonacular.detail.SpoonacularDetailFragment.newInstance(
                    com.quabetro.spoonacular.detail.models.SpoonacularDetailMode.Spoonacular((value as recipemodel.RecipeUiModel).recipe)
                )
            )
        }
        // A recipe detail menu sheet's row was picked: its listener gets the option.
        30 -> (owner as com.quabetro.search.recipedetail.RecipeDetailMenuBottomSheet).onOptionSelected(value!!)
        else -> error("No BusinessViewModelAction body for kind $kind")
    }
}
