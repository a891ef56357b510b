// CommunityResourceFunction's cases whose classes are not in the build yet (verbatim); each moves back into
// CommunityResourceFunction.kt as its classes build. Not compiled (sources-out.txt).

import android.view.ViewGroup
import com.evdanor.itb.business.ui.progress.ProgressActivityLayout
import com.evdanor.itb.business.ui.progress.ProgressFoodLayout
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout
import com.evdanor.itb.business.viewmodel.UpgradeViewState
import com.evdanor.itb.common.utils.S3Uploads
import model.MealPlanToggleState
import search.SearchItem
import search.SearchTab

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
            4->{
                ProgressActivityLayout.applyLayoutParams(input as ViewGroup.LayoutParams)
            }
            5->{
                ProgressFoodLayout.applyLayoutParams(input as ViewGroup.LayoutParams)
            }
            6->{
                ProgressWeightLayout.applyLayoutParams(input as ViewGroup.LayoutParams)
            }
            8->{
                (input as SearchTab)
                Unit
            }
            11->{
                (input as SearchItem).key
            }
            17->{
                // The string is appended as-is after the base URL, so it should be a bare key.
                S3Uploads.S3_BASE_URL + (input as String)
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
