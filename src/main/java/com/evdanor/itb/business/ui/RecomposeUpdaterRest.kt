// RecomposeUpdater's branches whose targets are not in the build yet (SeeAllBrandFoodFragment's Content of another form,
// ServingInfoBottomSheet). They move back into
// RecomposeUpdater.kt as their classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.quabetro.spoonacular.detail.views.ServingInfoBottomSheet
// when (actionId) {
            10 -> (target as SeeAllBrandFoodFragment).Content()
            else -> (target as ServingInfoBottomSheet).Content()
