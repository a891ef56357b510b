/*
 * Supplies the share dialog's configuration for one meal plan on the details fragment. It names
 * the permissions the dialog needs, inflates and fills the dialog's header, and handles the social
 * and community buttons. The dialog calls getBinding and configHeader to build the header from the
 * plan and from views the fragment already shows. Each click handler draws the dialog's share
 * container to a bitmap and passes it on, to the system share panel or to the community share
 * screen. The handlers and configHeader call requireContext on the fragment, so it must still be
 * attached when the dialog calls back.
 */
package app.mealplan.callbacks

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.analytics2.PageView
import app.analytics2.ShareMealPlanEvent
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.media.MediaUtils
import navigation.show
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.HeaderShareMealPlan
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.R as WidgetR
import com.evdanor.itb.widget.databinding.DialogShareBinding
import com.evdanor.itb.widget.dialog.ShareContentDialog
import com.google.android.gms.internal.play_billing.k0_2

/** Configuration for the share view. */
class MealPlanShareConfig(
    private val fragment: MealPlanDetailsFragment,
    private val mealPlan: MealPlan,
) : ShareContentDialog.ShareConfig<HeaderShareMealPlan> {
    /**
     * From API 33 (TIRAMISU) no permission is asked for; below it, writing to external storage is
     * required before the bitmap is saved.
     */
    override fun getRequiredPermissionsSocial(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf()
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onShareOnSocialClicked(
        dialog: DialogFragment,
        isPermissionGranted: Boolean,
        headerBinding: HeaderShareMealPlan,
        body: DialogShareBinding,
    ) {
        fragment.run {
            // Without permission only a toast is shown, and the dialog stays open.
            if (isPermissionGranted) {
                val title = mealPlan.title.trim()
                // The subject format depends on the trimmed title: a title equal to the meal_plan
                // string, ignoring case and surrounding spaces, uses share_mealplan_subject, and
                // any other title uses the variant with the suffix.
                val subject = if (title.equals(getString(R.string.meal_plan), true)) {
                    getString(WidgetR.string.share_mealplan_subject, title, k0_2.j(requireContext()))
                } else {
                    getString(WidgetR.string.share_mealplan_subject_mp_suffix, title, k0_2.j(requireContext()))
                }
                val link = getString(
                        WidgetR.string.share_mealplan_subject_link,
                        k0_2.h(requireContext()),
                        mealPlan.id)

                // The shared image is whatever the dialog's share container shows at this moment.
                val bitmap = body.rlShareContainer.drawToBitmap()

                // save the bitmap to storage
                val uri = MediaUtils.saveBitmapForSharing(requireContext(), bitmap, "meal-plan")
                val entity = ShareEntity.createNewInstance(getString(R.string.share_mealplan),
                        subject,
                        link,
                        uri)

                ShareHelper.showSharePanel(childFragmentManager, this, entity, null)
                analytics.track(ShareMealPlanEvent)

                dialog.dismiss()
            } else {
                Toast.makeText(context, R.string.text_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onShareOnCommunityClicked(
        dialog: DialogFragment,
        isPermissionGranted: Boolean,
        headerBinding: HeaderShareMealPlan,
        bodyBinding: DialogShareBinding,
    ) {
        fragment.run {
            // Nothing opens until the shown plan (with its owner and user count) has loaded.
            // The plan itself is not read; the emission only gates the composer.
            val data = viewModel.mealPlan
            // The callback runs only for the first value data emits while the view is active,
            // then stops observing.
            data.observe(viewLifecycleOwner, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    data.removeObserver(this)
                    // The bitmap is drawn when the plan emits, not when the button was pressed,
                    // and saved to the cache directory.
                    show(ShareFragment.newInstance(mealPlan,
                            MediaUtils.saveBitmapToFile(requireContext().cacheDir, bodyBinding.rlShareContainer.drawToBitmap(), "meal-plan")))
                    dialog.dismiss()
                }
            })
        }
    }

    override fun configHeader(viewBinding: HeaderShareMealPlan, body: DialogShareBinding) {
        fragment.run {
            val imageLoader = fragment.imageLoader

            imageLoader.loadCircularImage(requireContext(), mealPlan.image, viewBinding.imgAvatar)

            viewBinding.tvPeopleUsingMealplan.text = mealPlan.title
            // The comment count and name are copied from the fragment's own header views, so they
            // show whatever that header displays at this moment.
            viewBinding.tvCommentsMealplan.text = binding.header.tvCommentsCount.text
            viewBinding.tvName.text = binding.header.tvName.text

            val mealPlanOwner = mealPlan.ownerUsername.ifEmpty { null }
            // The username appears when the plan names its owner; otherwise the dash placeholder
            // is shown.
            val authorUsername = mealPlanOwner ?: "------"
            viewBinding.tvUserName.text = authorUsername
            // The avatar load is skipped when the fragment has no context. The url is empty when
            // the plan names no owner's avatar.
            context?.let {
                imageLoader.loadAvatar(
                        it,
                        mealPlan.ownerAvatar,
                        viewBinding.imgMealplanHeader,
                )
            }

            // A page view is tracked each time the header is configured.
            analytics.track(PageView("Meal Plan Share Overlay"))
        }
    }

    override fun getBinding(context: Context, container: ViewGroup): HeaderShareMealPlan {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated header to the container, so it is already in the
        // container when returned.
        return DataBindingUtil.inflate(inflater, R.layout.header_share_meal_plan, container, true)
    }
}
