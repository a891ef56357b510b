/*
 * Observes Resource emissions for the details fragment and renders them in one of two ways, chosen
 * by the constructor integer: grocery sections or the plan author's header. Only SUCCESS fills the
 * view. For groceries other statuses leave it unchanged, while for the author they hide the name
 * and avatar. Successful data is cast to the expected type, and a null payload returns early.
 */
package app.mealplan.callbacks

import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.Observer
import spans.UserSpan
import app.imageloader.GlideImageLoader
import permission.PostPermissionChecker
import views.hide
import views.show
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.entities.GroceryListItem
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.db.entities.User

/**
 * DefaultObserver for the MealsPlanDetails Fragment.
 *
 * @param fragment A MealPlanDetailsFragment instance which provides the callback with DataBinding
 * access to the view.
 * @param action 0 shows the grocery list, any other value shows the plan's author.
 * */
class MealPlanDetailsObserver(val fragment: MealPlanDetailsFragment, val action: Int)
    : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        fragment.run {
            when(action) {
                0 -> {
                    when(resource.status) {
                        Status.SUCCESS -> {
                            // Each map entry becomes one section; a null payload returns without
                            // touching the adapters or the empty view.
                            val groceries = resource.data as Map<String, List<GroceryListItem>>? ?: return

                            // True only if some item in any section is checked: sections of three
                            // unchecked items and one checked item give true, and an empty map
                            // gives false.
                            isEditingPlan = groceries.values
                                .flatten()
                                .let { it.isNotEmpty() && it.any { item -> item.isChecked } }
                            /* --- Categorizes the data into sections  --- */
                            groceryListAdapter?.run {
                                // Old sections are cleared first, or every emission would append
                                // duplicates; new sections follow the map's iteration order.
                                clear()
                                groceries.forEach {
                                    val adapter = GroceryListVirtualAdapter()
                                    adapter.setData(it.value)
                                    addAdapter(adapter)
                                }
                                // A full refresh follows, because the whole set of sections was
                                // replaced.
                                notifyDataSetChanged()
                            }
                            // Runs even when groceryListAdapter is null, so the empty state still
                            // updates.
                            updateGroceryEmptyView()
                        }
                        else -> {
                            /* no-op */
                        }
                    }
                }
                else -> {
                    when(resource.status) {
                        Status.SUCCESS -> {
                            // Shown before the null check, so a success with no user keeps them
                            // visible with their previous content.
                            binding.userHeader.tvUserName.show()
                            binding.userHeader.imgAvatar.show()
                            val user = resource.data as User? ?: return
                            // For a blocked user the dialog is shown but rendering continues.
                            // Action 6 sends onConfirm to its else branch, which logs out.
                            if (user.isBlocked) PostPermissionChecker.showDialog(
                                this,
                                getString(R.string.text_error),
                                getString(R.string.content_not_found),
                                MealPlanDetailsCallbacks(this, 6)
                            )
                            val displayedName = SpannableString(user.displayedName)
                            // The span covers the whole name; exclusive-exclusive keeps text
                            // inserted at either edge out of the span.
                            displayedName.setSpan(UserSpan(requireContext(), DispatchLambda(22, this, user)), 0, displayedName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            binding.userHeader.tvUserName.text = displayedName
                            (imageLoader as GlideImageLoader).loadAvatar(
                                requireContext(),
                                user.profilePhotoUrl,
                                binding.userHeader.imgAvatar
                            )
                        }
                        else -> {
                            // Any non-success status hides both views until a later success shows
                            // them again.
                            binding.userHeader.tvUserName.hide()
                            binding.userHeader.imgAvatar.hide()
                        }
                    }
                }
            }
        }
    }
}
