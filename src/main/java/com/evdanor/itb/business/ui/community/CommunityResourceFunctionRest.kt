// CommunityResourceFunction's cases whose classes are not in the build yet (verbatim); each moves back into
// CommunityResourceFunction.kt as its classes build: model.MealPlanToggleState (3, 25), the layout's
// applyLayoutParams (6: ProgressWeightLayout has none; 4 and 5 are back, the layouts' alignTopToDetailAction),
// SearchItem.key (11). Cases 8 and 17 are back. Not compiled (sources-out.txt).

import android.view.ViewGroup
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout
import com.evdanor.itb.business.viewmodel.UpgradeViewState
import model.MealPlanToggleState
import search.SearchItem

            3->{
                (input as UpgradeViewState).let {
                    // Cases 3 and 25 build the same toggle state from the yearly product, the
                    // six-month product and the variant type.
                    MealPlanToggleState(
                        it.yearlyProduct,
                        it.sixMonthProduct,
                        it.variantType
                    )
                }
            }
            6->{
                ProgressWeightLayout.applyLayoutParams(input as ViewGroup.LayoutParams)
            }
            25->{
                (input as UpgradeViewState).let {
                    MealPlanToggleState(
                        it.yearlyProduct,
                        it.sixMonthProduct,
                        it.variantType
                    )
                }
            }
