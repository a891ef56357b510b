/*
 * Hosts a share dialog whose header view and share actions come entirely from a ShareConfig that
 * the caller sets, while the companion builds instances with argument bundles. onCreateView
 * inflates the dialog body. onViewCreated then, only when a config is present, asks the config for
 * a header binding inside rlShareContainer, lets it fill the header, and wires the social and
 * community buttons through ShareResultCallback. onSocialPermissionsResult and
 * onCommunityShareClick forward those outcomes back to the config. setShareConfig therefore has to
 * be called before the view is created. The two extension functions fill a recipe share header
 * from a Recipe or a SpoonacularRecipe.
 */
package com.evdanor.itb.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.utils.throttleClicks
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogShareBinding
import com.evdanor.itb.widget.databinding.LayoutHeaderShareRecipeBinding
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.imageloader.ImageLoader
import app.ixdanex.ViewUtils
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.DisplayUtils

/**
 * HeaderViewBinding is the header binding type that the config creates, and the same instance is
 * passed to every later config callback.
 */
class ShareContentDialog<HeaderViewBinding : ViewBinding> : DialogFragment() {

    companion object {

        @JvmStatic
        fun <ViewBinding : ViewDataBinding> newInstance(): ShareContentDialog<ViewBinding> {
            // Gives an empty arguments bundle. The type parameter is limited to data binding
            // classes, unlike the class's own bound.
            return ShareContentDialog<ViewBinding>().apply { arguments = Bundle() }
        }

        @JvmStatic
        fun newInstance(recipe: Recipe, isCreateRecipe: Boolean): ShareContentDialog<LayoutHeaderShareRecipeBinding> {
            return ShareContentDialog<LayoutHeaderShareRecipeBinding>().apply {
                arguments = Bundle().also {
                    // This class reads neither key itself, so any use of them lies with whoever
                    // supplies the config.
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
     * This is a plain field and is not stored in the arguments. After the fragment is recreated it
     * is null, and onViewCreated then wires nothing.
     */
    private var shareConfig: ShareConfig<HeaderViewBinding>? = null

    private val binding by viewBinding(DialogShareBinding::bind)

    fun setShareConfig(shareConfig: ShareConfig<HeaderViewBinding>?) {
        this.shareConfig = shareConfig
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the dialog's content is set, and that has not happened
        // yet at this point.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a config, no header is created and neither share button nor the dismiss icon
        // gets a listener.
        shareConfig?.let {
            // The body's rlShareContainer is passed as the container. Whether the header is
            // attached to it is up to the config.
            val headerBinding = it.getBinding(requireContext(), binding.rlShareContainer)
            initView(binding, headerBinding)
            initEvent(binding)
        }
    }

    private fun initEvent(binding: DialogShareBinding) {
        throttleClicks(binding.ivShareDismiss) { dismiss() }
    }

    /**
     * The header is configured before any listener exists, so a click can never reach the config
     * with an unfilled header.
     */
    private fun initView(body: DialogShareBinding, header: HeaderViewBinding) {
        shareConfig?.configHeader(header, body)
        activity?.let {
            // With no config this falls back to an empty array. Launching with no permissions
            // yields an empty result map.
            val requiredPermissions = shareConfig?.getRequiredPermissionsSocial() ?: emptyArray()
            // Registered in onViewCreated, which runs before the fragment starts, as registration
            // requires.
            // The raw Java callback takes the permission map that this contract hands it.
            @Suppress("UNCHECKED_CAST")
            val launcher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ShareResultCallback(this, header, body) as ActivityResultCallback<Map<String, Boolean>>,
            )
            // The permission list is read once per view creation. The spread builds a fresh array
            // for each launch.
            body.mbShareSocial.setOnClickListener { launcher.launch(arrayOf(*requiredPermissions)) }
        }
        // This community callback is a separate ShareResultCallback instance from the one handed
        // to the permission launcher.
        throttleClicks(body.mbShareCommunity, ShareResultCallback(this, header, body))
    }

    fun onSocialPermissionsResult(header: HeaderViewBinding, body: DialogShareBinding, permissionMap: Map<String, Boolean>) {
        shareConfig?.let { config ->
            // true only when every requested permission was granted
            val shared = permissionMap.all { it.value }
            config.onShareOnSocialClicked(this@ShareContentDialog, shared, header, body)
        }
    }

    fun onCommunityShareClick(header: HeaderViewBinding, body: DialogShareBinding) {
        // Community sharing requests no permissions here, so the flag is always passed as true.
        shareConfig?.onShareOnCommunityClicked(this@ShareContentDialog, true, header, body)
    }

    /**
     * Calls arrive in this order: getBinding, configHeader, getRequiredPermissionsSocial, and
     * then, on a click, one of the two share callbacks.
     */
    interface ShareConfig<V : ViewBinding> {
        fun getBinding(context: Context, container: ViewGroup): V
        fun onShareOnCommunityClicked(dialog: DialogFragment, permissionsCommunity: Boolean, headerBinding: V, dialogContentBinding: DialogShareBinding)
        fun getRequiredPermissionsSocial(): Array<String>
        fun onShareOnSocialClicked(dialog: DialogFragment, permissionsSocial: Boolean, headerBinding: V, dialogContentBinding: DialogShareBinding)
        fun configHeader(headerBinding: V, dialogContentBinding: DialogShareBinding)
    }
}

/**
 * A null recipe returns at once and leaves the header untouched. Difficulty codes 0, 1 and 2 pick
 * a label and top icon, and any other value shows a dash with the "none" icon.
 */
fun LayoutHeaderShareRecipeBinding.initRecipeData(
    recipe: Recipe?,
    user: User,
    imageLoader: ImageLoader
) {
    if (recipe == null) return
    val context = root.context
    // init the share recipe
    val drawable: Drawable?
    when (recipe.difficulty) {
        0 -> {
            tvRecipeDifficulty.setText(R.string.text_easy)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_difficulty_easy)
        }
        1 -> {
            tvRecipeDifficulty.setText(R.string.text_moderate)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_difficulty_moderate)
        }
        2 -> {
            tvRecipeDifficulty.setText(R.string.text_hard)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_difficulty_hard)
        }
        else -> {
            tvRecipeDifficulty.text = "—"
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_difficulty_none)
        }
    }
    tvRecipeDifficulty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    // Meal types other than these four leave the image that ivRecipeLight already had.
    when (DbConverters.toMealType(recipe.mealType)) {
        DiaryEntryType.BREAKFAST -> ivRecipeLight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recipe_breakfast))
        DiaryEntryType.LUNCH -> ivRecipeLight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recipe_lunch))
        DiaryEntryType.DINNER -> ivRecipeLight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recipe_dinner))
        DiaryEntryType.SNACK -> ivRecipeLight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_recipe_snack))
        else -> {}
    }
    tvRecipeServes.text = context.getString(R.string.serves, recipe.servings)
    if (!TextUtils.isEmpty(recipe.name)) {
        tvRecipeName.text = recipe.name
    }
    rbRecipeRating.setRating(recipe.averageRating.toFloat())
    if (!TextUtils.isEmpty(recipe.logo)) {
        imageLoader.loadCircularImage(context, recipe.logo, ivRecipePhoto)
    }
    // The total is prep plus cook time, so 10 and 20 show "30 mins" with the clock-on icon, while
    // a total of 0 shows a dash with the clock-off icon.
    val time = recipe.prepTime + recipe.cookTime
    val drawableRight: Drawable?
    if (time != 0) {
        tvRecipeTime.text = time.toString() + " mins"
        drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_clock_on)
    } else {
        tvRecipeTime.text = "—"
        drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_clock_off)
    }
    tvRecipeTime.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
    // Points are summed per ingredient for the user's loss plan and then divided by servings
    // unless servings is 0. For example, a sum of 12.0 over 4 servings shows 3.0. Null ingredients
    // leave tvRecipePoints unchanged.
    var points = 0.0
    recipe.ingredients?.let { list ->
        list.forEach { points += it.ingredientPointsForPlan(user.lossPlan) }
        if (recipe.servings != 0) points = points / recipe.servings
        val text = NutritionHelper.formatQuantity(points, user.isUseDecimals)
        tvRecipePoints.text = text
    }
}

/**
 * The meal icon and difficulty label are hidden, and the points view gets a 22dp top margin to
 * take up their place.
 */
fun LayoutHeaderShareRecipeBinding.initSpoonacularRecipeData(
    recipe: SpoonacularRecipe?,
    imageLoader: ImageLoader,
    user: User?
) {
    if (recipe == null) return
    val context = root.context
    tvRecipeServes.text = root.resources.getString(R.string.serves, recipe.servings)
    if (!TextUtils.isEmpty(recipe.name)) {
        tvRecipeName.text = recipe.name
    }
    ViewUtils.hide(ivRecipeLight)
    ViewUtils.hide(tvRecipeDifficulty)
    // This cast throws unless tvRecipePoints sits directly inside a ConstraintLayout.
    val lp = tvRecipePoints.layoutParams as ConstraintLayout.LayoutParams
    lp.topMargin = DisplayUtils.dpToPx(22, context)
    tvRecipePoints.layoutParams = lp
    rbRecipeRating.rating = recipe.averageRating.toFloat()
    if (!TextUtils.isEmpty(recipe.logo)) {
        imageLoader.loadCircularImage(context, recipe.logo, ivRecipePhoto)
    }
    val drawableRight: Drawable?
    if (recipe.totalTime != 0) {
        // totalTime both selects the plural form and fills the number, so 1 and 45 can take
        // different wording.
        tvRecipeTime.text = context.resources.getQuantityString(
            R.plurals.time_amount,
            recipe.totalTime,
            recipe.totalTime
        )
        drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_clock_on)
    } else {
        tvRecipeTime.text = "—"
        drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_clock_off)
    }
    tvRecipeTime.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
    ivTrackBites.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vec_recipe_bites))
    var points = 0.0
    // With no user, points stay 0.0 and are still formatted and shown.
    if (user != null) {
        points = io.reactivex.exceptions.b_2.p(recipe, user.lossPlan, 1.0)
    }
    val text = NutritionHelper.formatQuantityWithUnit(points, "", false)
    tvRecipePoints.text = text
}
