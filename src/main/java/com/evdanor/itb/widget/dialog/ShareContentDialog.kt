package com.evdanor.itb.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.utils.ViewUtils
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogShareBinding
import com.evdanor.itb.widget.databinding.LayoutHeaderShareRecipeBinding

/**
 * HeaderViewBinding is the header view type that ShareConfig builds and configures.
 */
class ShareContentDialog<HeaderViewBinding : ViewBinding> : DialogFragment() {

    companion object {

        @JvmStatic
        fun <ViewBinding : ViewDataBinding> newInstance(): ShareContentDialog<ViewBinding> {
            return ShareContentDialog<ViewBinding>().apply { arguments = Bundle() }
        }

        @JvmStatic
        fun newInstance(recipe: Recipe, isCreateRecipe: Boolean): ShareContentDialog<LayoutHeaderShareRecipeBinding> {
            return ShareContentDialog<LayoutHeaderShareRecipeBinding>().apply {
                arguments = Bundle().also {
                    // Argument keys must match exactly wherever they are read back.
                    it.putParcelable("recipe", recipe)
                    it.putBoolean("is_create", isCreateRecipe)
                }
            }
        }

        @JvmStatic
        fun newInstance(recipe: SpoonacularRecipe): ShareContentDialog<LayoutHeaderShareRecipeBinding> {
            return ShareContentDialog<LayoutHeaderShareRecipeBinding>().apply {
                arguments = Bundle().also {
                    it.putParcelable("spoonacular_recipe", recipe)
                }
            }
        }
    }

    /**
     * Kept only in memory and never in the arguments. A recreated fragment has null here, so no
     * views get wired.
     */
    private var shareConfig: ShareConfig<HeaderViewBinding>? = null

    private val binding by viewBinding(DialogShareBinding::bind)

    fun setShareConfig(shareConfig: ShareConfig<HeaderViewBinding>?) {
        this.shareConfig = shareConfig
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Must run before the dialog content is set, or the window throws.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a config nothing is wired, not even the dismiss button.
        shareConfig?.let {
            val headerBinding = it.getBinding(requireContext(), binding.rlShareContainer)
            initView(binding, headerBinding)
            initEvent(binding)
        }
    }

    private fun initEvent(binding: DialogShareBinding) {
        ViewUtils.addThrottledClicks(binding.ivShareDismiss) { dismiss() }
    }

    private fun initView(body: DialogShareBinding, header: HeaderViewBinding) {
        shareConfig?.configHeader(header, body)
        // The social button only works while the fragment is attached to an activity.
        activity?.let {
            val requiredPermissions = shareConfig?.getRequiredPermissionsSocial() ?: emptyArray()
            // Registered in onViewCreated, which runs before the fragment starts, as registration
            // requires.
            val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
                shareConfig?.let { config ->
                    // true only when every requested permission was granted
                    val shared = permissionMap.all { it.value }
                    // If no permissions are required the map is empty and all() yields true.
                    config.onShareOnSocialClicked(this@ShareContentDialog, shared, header, body)
                }
            }
            body.mbShareSocial.setOnClickListener { launcher.launch(arrayOf(*requiredPermissions)) }
        }
        ViewUtils.addThrottledClicks(body.mbShareCommunity) {
            // The community path asks for no permissions and always passes true.
            shareConfig?.onShareOnCommunityClicked(this@ShareContentDialog, true, header, body)
        }
    }

    interface ShareConfig<V : ViewBinding> {
        fun getBinding(context: Context, container: ViewGroup): V
        fun onShareOnCommunityClicked(dialog: DialogFragment, permissionsCommunity: Boolean, headerBinding: V, dialogContentBinding: DialogShareBinding)
        fun getRequiredPermissionsSocial(): Array<String>
        fun onShareOnSocialClicked(dialog: DialogFragment, permissionsSocial: Boolean, headerBinding: V, dialogContentBinding: DialogShareBinding)
        fun configHeader(headerBinding: V, dialogContentBinding: DialogShareBinding)
    }
}
