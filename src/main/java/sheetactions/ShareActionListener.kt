package sheetactions

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.community.ShareFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.views.MoreActionsBottomSheet

/**
 * The hub detail's more-actions rows: action 0 shares the recipe on the community (the post composer with the recipe),
 * any other value on social (the detail's permission launcher, which then opens the share panel). The sheet closes.
 */
class ShareActionListener(
    private val sheet: MoreActionsBottomSheet,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> (sheet.parentFragment as? SpoonacularDetailFragment)?.let { detail ->
                detail.viewModel.widgets.value?.let { detail.startFragment(ShareFragment.newInstance(it)) }
            }
            // The picture is saved to the app's cache, which asks for no permission.
            else -> sheet.onRequestPermissions?.invoke(arrayOf())
        }
        sheet.dismiss()
    }
}
