// RecomposeUpdater's branch whose target is not in the build yet (SeeAllBrandFoodFragment's Content of another form;
// the ServingInfoBottomSheet default is back). It moves back into
// RecomposeUpdater.kt as its class builds. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
// when (actionId) {
            10 -> (target as SeeAllBrandFoodFragment).Content()
