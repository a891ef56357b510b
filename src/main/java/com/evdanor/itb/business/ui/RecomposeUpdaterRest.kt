// RecomposeUpdater's branches whose targets are not in the build yet (ReAuthFitbitDialogFragment,
// InviteFriendsToGroupFragment, the search sheets, SeeAllBrandFoodFragment's Content of another form,
// SuePortBottomSheet, AddIngredientBottomSheet, ServingInfoBottomSheet). They move back into
// RecomposeUpdater.kt as their classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import com.evdanor.itb.business.ui.search.BitesFilterBottomSheet
import com.evdanor.itb.business.ui.search.OverflowMenuBottomSheet
import com.evdanor.itb.business.ui.search.SearchItemsOptionsBottomSheet
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.quabetro.recipes.AddIngredientBottomSheet
import com.quabetro.spoonacular.detail.views.ServingInfoBottomSheet
import com.selrovan.tracker.ai.SuePortBottomSheet
// when (actionId) {
            0 -> (target as ReAuthFitbitDialogFragment).Content()
            1 -> (target as InviteFriendsToGroupFragment).Content()
            7 -> (target as BitesFilterBottomSheet).Content()
            8 -> (target as OverflowMenuBottomSheet).Content()
            9 -> (target as SearchItemsOptionsBottomSheet).Content()
            10 -> (target as SeeAllBrandFoodFragment).Content()
            19 -> (target as SuePortBottomSheet).Content()
            20 -> (target as AddIngredientBottomSheet).SheetContent()
            else -> (target as ServingInfoBottomSheet).Content()
