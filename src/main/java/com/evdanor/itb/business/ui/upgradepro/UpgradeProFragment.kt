/*
 * Shows the subscription upgrade screen. It puts a features child fragment into a container based
 * on the display mode from its arguments, loads products through UpgradeProViewModel, and binds
 * prices, promo state and loading dialogs from the view model's uiState flow. A purchase starts in
 * the subscribe click handler, which logs analytics and then asks the view model to buy the
 * selected SKU. Results from observePurchases are tracked and verified through verifySubscription,
 * and a successful verification closes the screen. Restoring purchases is a separate path that
 * reports success through finishWithResult. initBundle runs in onCreate, before initView reads the
 * productId, source and onboarding flag it stores.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.afollestad.materialdialogs.MaterialDialog
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UpgradeProBinding
import com.evdanor.itb.business.mvp.BaseMvpFragment
import com.evdanor.itb.common.billing.SubscriptionRepository
import com.evdanor.itb.business.ui.setting.BaseSubscribePresenter
import com.evdanor.itb.business.ui.setting.SubscribePresenter
import com.evdanor.itb.business.ui.setting.SubscribeView
import com.evdanor.itb.business.viewmodel.PromoState
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.common.billing.BillingError
import com.evdanor.itb.common.billing.BillingException
import com.evdanor.itb.common.billing.PurchaseProduct as ProductInfo
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.ext.doOnNext
import com.evdanor.itb.common.ext.foldLiveData
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.hide
import com.evdanor.itb.common.ext.launchAndCollectIn
import com.evdanor.itb.common.ext.setVisible
import com.evdanor.itb.common.ext.show
import billing.acknowledge.SubscriptionVariant as ProductType
import com.evdanor.itb.common.text.CustomTypefaceSpan
import com.evdanor.itb.common.utils.Prefs
import com.evdanor.itb.common.utils.PriceVariantConfig
import upload.CoreUtils as StatusBarUtil
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents
import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import com.evdanor.itb.common.utils.analytics.EventTracker
import com.evdanor.itb.common.utils.bundleArgument
import com.evdanor.itb.common.utils.click
import com.google.common.base.Strings
import com.qmuiteam.qmui.arch.QMUIFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.parcelize.Parcelize
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt
import app.util6.AppUtils.Companion.bindUpgradeButtons

open class UpgradeProFragment :
    BaseMvpFragment<SubscribeView,
            BaseSubscribePresenter<SubscribeView>,
            UpgradeProBinding>(), SubscribeView {

    /**
     * newInstance, newInstanceForProduct and newInstanceForSignup all pass through create, which
     * leaves only productId or the onboarding flag unset. createWithDisplayMode goes through
     * UpgradeProFragmentFactory instead.
     */
    companion object {
        val factory = UpgradeProFragmentFactory

        fun createWithDisplayMode(source: String?, displayMode: FeatureDisplayMode): UpgradeProFragment =
            UpgradeProFragmentFactory.createWithDisplayMode(source, displayMode)

        @JvmStatic
        fun newInstance(source: String?, displayMode: FeatureDisplayMode): UpgradeProFragment {
            return newInstanceForProduct(null, source, displayMode)
        }

        fun newInstanceForProduct(
            productId: String?,
            source: String?,
            displayMode: FeatureDisplayMode
        ): UpgradeProFragment {
            return create(productId, source, false, displayMode)
        }

        /**
         * The keys written here must match the keys read back in initBundle and by the displayMode
         * delegate. Note that the fromOnboarding value is stored under "fromSignup".
         */
        fun create(
            productId: String?,
            source: String?,
            fromOnboarding: Boolean,
            displayMode: FeatureDisplayMode
        ): UpgradeProFragment {
            val fragment = UpgradeProFragment()
            val bundle = Bundle().apply {
                putString("productId", productId)
                putString("source", source)
                putBoolean("fromSignup", fromOnboarding)
                putParcelable("key-feature-highlight", displayMode)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceForSignup(
            source: String?,
            fromOnboarding: Boolean,
            displayMode: FeatureDisplayMode
        ): UpgradeProFragment {
            return create(null, source, fromOnboarding, displayMode)
        }
    }

    /**
     * Parcelable, so it can travel in the fragment arguments and also in the success Intent and
     * result bundle sent back to the caller.
     */
    sealed class FeatureDisplayMode : Parcelable {
        @Parcelize
        data class AllFeatures(val isTwoColumns: Boolean) : FeatureDisplayMode()

        @Parcelize
        data class FeatureHighlight(val feature: Feature) : FeatureDisplayMode()

        @Parcelize
        enum class Feature : Parcelable {
            MACROS_CALORIES,
            MEAL_PLANS,
            VOICE_TRACKING,
            BETTER_BALANCE,
            KETO,
            FITBIT,
            EXPORT_LOGS,
            COMMUNITY,
            RECIPE_BUILDER,
            RECIPE_DATABASE,
            RESTAURANT_GUIDE,
            SNACK_BEER_GUIDE,
            CUSTOMIZE_SHORTCUTS,
            AI
        }
    }

    /**
     * When no mode was put into the arguments, the screen falls back to the one-column list of all
     * features.
     */
    val displayMode: FeatureDisplayMode by bundleArgument<FeatureDisplayMode>(
        "key-feature-highlight",
        FeatureDisplayMode.AllFeatures(isTwoColumns = false)
    )

    var productId: String? = null
    private var buttonClicked: Boolean = false
    var fromOnboarding: Boolean = false
    private var subscribed = false
    var source: String? = null
    /**
     * Set either by bindProductVariants in the SINGLE layout or by productSelectedListener when a
     * button is picked in the multi-product layout. While it is null, a subscribe click shows an
     * error tip instead of purchasing.
     */
    var selectedProduct: ProductInfo? = null
    val analyticsManager: AnalyticsManager by inject()

    /**
     * Event name that trackSubscribeScreenView sends on every screen view. It is a var, so it can
     * be replaced before that tracking runs.
     */
    var pageViewName = "Page View: Subscribe"
    val viewModel: UpgradeProViewModel by viewModel()
    protected val subscriptionRepository: SubscriptionRepository by inject()
    val eventBus: EventBus by inject()
    val productSelectedListener: (ProductInfo) -> Unit = { product ->
        selectedProduct = product
    }

    /**
     * The SINGLE layout shows the control product's price next to variantB's price as a reference
     * and preselects the control product. Any other layout hands all three products and
     * productSelectedListener to bindUpgradeButtons on g. If variantA is null in a non-SINGLE
     * layout, no view is changed.
     */
    private fun bindProductVariants(
        controlProduct: ProductInfo,
        variantA: ProductInfo?,
        variantB: ProductInfo,
        productType: ProductType
    ) {

        if (productType == ProductType.SINGLE) {
            binding.e.show()
            binding.k?.gone()
            binding.p.show()
            binding.p.text = controlProduct.price
            binding.o.text = variantB.price

            // Discount of the control price relative to variantB, in whole percent. For example, a
            // control price of 29,990,000 micros and variantB at 59,990,000 micros give (59.99 -
            // 29.99) / 59.99 * 100 = 50.008, which rounds to 50.
            val percent = ((variantB.priceAmountMicros / 1E6 - controlProduct.priceAmountMicros / 1E6) /
                    (variantB.priceAmountMicros / 1E6) * 100).roundToInt()

            // The label and the struck-through reference price appear only when the control
            // product is actually cheaper. An equal or higher control price hides both.
            if (percent > 0) {
                binding.n.show()
                binding.n.text = binding.n.context.getString(R.string.settings_upgrade_pro_discount, "$percent%")
                binding.o.show()
                binding.o.paint.flags = binding.o.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.n.hide()
                binding.o.gone()
            }
            // Preselecting the control product lets the subscribe click buy immediately, because
            // this layout offers no other choice.
            selectedProduct = controlProduct
        } else {
            if (variantA != null) {
                binding.e.gone()
                binding.g?.root?.show()
                binding.g?.bindUpgradeButtons(controlProduct, variantA, variantB, source, productSelectedListener)
            }
        }
    }

    /**
     * Called on every uiState emission. The applied branch sets the message, the promo text, the
     * colour, the arrow icon and the grey background. The other branch clears the text, icon and
     * background but leaves m and the text colour as they were.
     */
    private fun bindPromoState(it: PromoState) {
        if (it.isPromoApplied) {
            binding.m.setText(R.string.text_promocode_added_message)
            binding.n.setVisible(it.isPromoApplied)
            binding.a.text = it.promoText
            binding.a.isEnabled = true
            binding.a.setTextColor(ContextCompat.getColor(requireContext(), R.color.upgrade_text_promo_applied))
            binding.a.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
            binding.a.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_grey_background))
        } else {
            binding.a.text = ""
            binding.a.isEnabled = true
            binding.a.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.a.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }
    }

    /**
     * Analytics are logged before the purchase starts. With a selected product, the presenter logs
     * the click. Without one, the same event name goes directly to Braze and EventTracker, so the
     * click is still recorded.
     */
    private fun onSubscribeButtonClicked() {
        buttonClicked = true
        selectedProduct?.also {
            presenter?.onSubscribe(
                "Upgrade: Button Clicked",
                source,
                it,
                viewModel.promoCode
            )
        } ?: run {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Product ID", productId)
                jsonObject.put("Source", source)
                jsonObject.put("Promo Code", viewModel.promoCode)
            } catch (e: JSONException) {
            }
            Braze.getInstance(requireContext()).logCustomEvent("Upgrade: Button Clicked", BrazeProperties(jsonObject))
            EventTracker.trackEvent("Upgrade: Button Clicked", jsonObject)
        }

        // A purchase needs both a selected product and its sku. If either is missing, control
        // falls through to the error tip.
        selectedProduct?.sku?.let {
            viewModel.purchaseProduct(it, requireActivity())
            // Returning here keeps the error tip from showing once the purchase has been handed to
            // the view model.
            return
        }
        showErrorTip(getString(R.string.billing_no_product_selected))
    }

    /**
     * Each call observes a new LiveData from restorePurchases, scoped to the view lifecycle. START
     * and LOADING show the restoring dialog. SUCCESS confirms the restore, optionally tracks it,
     * and then reports success. All other statuses are ignored here.
     */
    private fun restorePurchases() {
        EventTracker.logEvent("Upgrade -> Restore")
        viewModel.restorePurchases().observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            when (resource.status) {
                Status.START, Status.LOADING -> showLoadingDialog(getString(R.string.text_restoring_ellipsied))
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    showMessage(getString(R.string.text_restore_success))

                    selectedProduct?.also {
                        // The second element of the result pair holds the restored purchases. Only
                        // the first one is tracked, and only when a product is selected; getOrNull
                        // skips an empty list.
                        resource.data?.second?.getOrNull(0)?.let { purchase ->
                            viewModel.trackPurchase(
                                requireContext(),
                                it,
                                source,
                                purchase,
                            )
                        }
                    }

                    finishWithResult()
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the success result both ways: as an Intent for callers using fragment-for-result and
     * as a FragmentManager result under "keyUpgradeResult". It calls l0() so the
     * isPro check in the override is skipped and success is always reported.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            putExtra("success", true)
            putExtra("key-feature-highlight", displayMode)
        }
        setFragmentResult(Activity.RESULT_OK, intent)
        val result = bundleOf(
            "success" to true,
            "key-feature-highlight" to displayMode
        )
        parentFragmentManager.setFragmentResult("keyUpgradeResult", result)
        l0()
    }

    private fun updateFromOnboarding(fromSignup: Boolean) {
        fromOnboarding = fromSignup
        viewModel.setFromOnboarding(fromSignup)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and its only button calls closeScreen.
     * Every error shown through this dialog therefore ends the screen.
     */
    fun showErrorDialog(message: String) {
        MaterialDialog(requireContext())
            .title(text = getString(R.string.text_error))
            .message(text = message)
            .positiveButton(text = getString(R.string.text_ok)) { closeScreen() }
            .cancelable(false)
            .show()
    }

    /**
     * setProductId runs here, before initView calls loadProducts. Missing arguments leave
     * productId and source null and the onboarding flag false.
     */
    private fun initBundle() {
        arguments?.run {
            productId = getString("productId")
            source = getString("source")
            updateFromOnboarding(getBoolean("fromSignup", false))
            viewModel.setProductId(productId)
        }
    }

    override fun createPresenter(): BaseSubscribePresenter<SubscribeView> {
        return SubscribePresenter(subscriptionRepository)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upgrade_pro
    }

    /**
     * Wiring order: the features child fragment, the purchase pipeline, the billing and uiState
     * collectors, the product request, and finally the click listeners.
     */
    override fun initView() {
        highlightProWord()

        val fragmentFactory = when (val model = displayMode) {
            is FeatureDisplayMode.FeatureHighlight -> {
                FeatureHighlightFragment.newInstance(model.feature)
            }

            is FeatureDisplayMode.AllFeatures -> {
                FeatureListFragment.newInstance(model.isTwoColumns)
            }
        }

        // replace, rather than add, removes whatever fragment the container already holds, so a
        // second pass through initView leaves only one features fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentFactory, "features")
            .commit()

        // doOnNext reports every error to analytics before switchMap sees it. An empty string
        // stands in for the sku, period or price when no product is selected.
        val data = viewModel.observePurchases().doOnNext { resource ->
            if (resource.isError()) {
                val status = resource.status.code
                analyticsManager.dispatch(
                    AnalyticsEvents.BillingStatus(
                        resource.status.code,
                        selectedProduct?.sku ?: "",
                    ),
                )
                analyticsManager.dispatch(
                    AnalyticsEvents.BillingProductStatus(
                        resource.status.code,
                        selectedProduct?.sku ?: "",
                        selectedProduct?.subscriptionPeriod ?: "",
                        selectedProduct?.price ?: "",
                    ),
                )
                // Only status code 100 opens the error dialog. All other error codes are
                // dispatched to analytics only.
                if (status == 100) {
                    val msg = getString(R.string.message_error_restore_purchase)
                    showErrorDialog(msg)
                }
            }
        }.switchMap { resource ->
            resource.foldLiveData({ purchases ->
                viewModel.trackPurchase(
                    requireContext(),
                    selectedProduct!!,
                    source,
                    purchases[0]
                )
                // A successful purchase is verified through its first purchase only. An empty
                // list, like any non-success result handled below, maps to a MutableLiveData that
                // never emits, so the observer below reacts only to verification results.
                purchases.firstOrNull()?.let { purchaseInfo ->
                    viewModel.verifySubscription(purchaseInfo)
                } ?: MutableLiveData<Resource<Subscription>>()
            }, {
                MutableLiveData<Resource<Subscription>>()
            })
        }

        // Observed with the fragment as the lifecycle owner. LOADING and ERROR only toggle the
        // dialog. SUCCESS posts the event bus notice only for a pro subscription, informs the
        // presenter, clears the "inAppMsgVisible" preference, and then closes the screen.
        data.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoadingDialog(getString(R.string.text_loading))
                Status.ERROR -> dismissLoadingDialog()
                Status.SUCCESS -> {
                    val subscription = resource.data
                    if (subscription?.isPro == true) {
                        eventBus.post(GlobalEvent.UserActionEvent(30))
                    }
                    presenter?.onSubscriptionCompleted(selectedProduct?.sku ?: "")
                    Prefs.get().put("inAppMsgVisible", false)
                    subscribed = true
                    dismissLoadingDialog()
                    closeScreen()
                }

                else -> {}
            }
        }

        // An error while setting up billing is reported together with the screen view
        viewModel.billingState.launchAndCollectIn(this) { state ->
            if (state is BillingError) {
                // Only a BillingError state triggers screen-view tracking, with its code passed as
                // the status. Any other state is only logged.
                trackSubscribeScreenView(state.code)
            } else {
                Logger.debug("No error initializing")
            }
        }

        // Every emission shows or dismisses the loading dialog and rebinds the promo views. A
        // BillingException error additionally opens showErrorDialog, which closes the screen on
        // OK, and dispatches its code with an empty product id.
        val uiState = viewModel.uiState
        uiState.launchAndCollectIn(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                showLoadingDialog(getString(R.string.loading))
            } else {
                dismissLoadingDialog()
            }
            (state.error as? BillingException)?.let { e ->
                showErrorDialog(EventTracker.getBillingErrorMessage(e.code))
                analyticsManager.dispatch(AnalyticsEvents.BillingStatus(e.code, ""))
            }
            bindPromoState(state)
        }

        // Rebind the price views only when the shown products or the layout type change
        uiState.distinctUntilChangedBy { Triple(it.yearlyProduct, it.sixMonthProduct, it.variantType) }
            .launchAndCollectIn(viewLifecycleOwner) { state ->
                val controlProduct = state.yearlyProduct
                val variantA = state.sixMonthProduct
                val variantB = state.originalPriceProduct
                // The yearly and original-price products must both be present before anything is
                // bound. The six-month product may be null, which leaves non-SINGLE layouts
                // untouched.
                if (controlProduct != null && variantB != null) {
                    bindProductVariants(controlProduct, variantA, variantB, state.variantType)
                }
            }

        // Uses the source read from the arguments in initBundle. The loaded products reach the
        // screen only through the uiState collectors registered above.
        viewModel.loadProducts(source)

        // Sets r to full width and to the status bar's height in pixels.
        binding.r.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            StatusBarUtil.getStatusBarHeight(requireContext()),
        )

        binding.l.setNavigationOnClickListener { closeScreen() }
        binding.c.click { onSubscribeButtonClicked() }
        binding.b.click { restorePurchases() }
        // Coming from onboarding, the promo code screen replaces this one. Otherwise it is pushed
        // on top, so going back returns here.
        binding.a.click {
            val fromSignup = fromOnboarding
            if (!fromSignup) {
                startFragment(AddPromoCodeFragment.newInstance())
            } else {
                startFragmentAndDestroyCurrent(AddPromoCodeFragment.newInstanceForOnboarding(fromSignup))
            }
        }

        // Any source containing "Onboarding" removes l's navigation icon and shows q, which also
        // calls closeScreen. A null source counts as an empty string, so it never matches.
        if (Strings.nullToEmpty(source).contains("Onboarding")) {
            binding.l.navigationIcon = null
            binding.q.visibility = View.VISIBLE
            binding.q.click { closeScreen() }
        }
    }

    /**
     * SubscribeView callback. The UpgradeSuccess event is dispatched only when currentUser is
     * available, but the success result is sent in every case.
     */
    override fun onUpgradeSuccess() {
        viewModel.currentUser?.also {
            analyticsManager.dispatch(
                AnalyticsEvents.UpgradeSuccess(
                    it
                )
            )
        }
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate and before the view exists, so initView already sees
        // productId, source and the onboarding flag.
        initBundle()
    }

    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig {
        return QMUIFragment.TransitionConfig(
            R.anim.slide_in_bottom, R.anim.slide_still,
            R.anim.slide_still, R.anim.slide_out_bottom,
        )
    }

    /**
     * A success result, in both the Intent and the FragmentManager form, is sent only when the
     * current user is pro. l0 is called either way. Subclasses may override this method.
     */
    open fun closeScreen() {
        val user = viewModel.currentUser
        if (user?.isPro == true) {
            val intent = Intent().apply {
                putExtra("success", true)
                putExtra("key-feature-highlight", displayMode)
            }
            setFragmentResult(Activity.RESULT_OK, intent)

            val result = bundleOf(
                "success" to true,
                "key-feature-highlight" to displayMode
            )
            parentFragmentManager.setFragmentResult("keyUpgradeResult", result)
        }
        l0()
    }

    /**
     * Applies a bold font span to the first case-insensitive match of R.string.pro in c's text.
     * For example, with the text "Upgrade to PRO" and the string "Pro", the span covers 11 to 14.
     * If there is no match or the font fails to load, the text is left unchanged.
     */
    private fun highlightProWord() {
        val spannable = SpannableStringBuilder(binding.c.text)

        val proWord = getString(R.string.pro)
        val indexStart = spannable.indexOf(proWord, ignoreCase = true)

        if (indexStart < 0) return

        val typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold_700) ?: return

        spannable.setSpan(
            CustomTypefaceSpan(typeface),
            indexStart, indexStart + proWord.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.c.text = spannable
    }

    /**
     * The A/B fields read PriceVariantConfig. With one alternative product, "Price 2" and "Price
     * 3" describe the same product. With none, all four fields become empty strings. The
     * experiment fields are added only when a current group exists.
     */
    private fun trackSubscribeScreenView(status: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("Product ID", productId)
            jsonObject.put("Source", source)
            jsonObject.put("Promo Code", viewModel.promoCode)

            // A/B test
            val experiment: PriceVariant.Group? = PriceVariantConfig.currentGroup
            val products: List<PriceVariant.Product> = PriceVariantConfig.otherProducts
            val variantA: PriceVariant.Product? = products.firstOrNull()
            val variantB: PriceVariant.Product? = products.lastOrNull()

            jsonObject.put("Price 2", variantA?.price?.toString() ?: "")
            jsonObject.put("Product ID 2", variantA?.productId ?: "")
            jsonObject.put("Price 3", variantB?.price?.toString() ?: "")
            jsonObject.put("Product ID 3", variantB?.productId ?: "")
            experiment?.let { e ->
                jsonObject.put("variant_id", e.id)
                jsonObject.put("experiment_id", e.experimentId)
                jsonObject.put("name", e.name)
            }
        } catch (e: JSONException) {
        }

        Braze.getInstance(requireContext()).logCustomEvent(
            "Subscribe Screen View",
            BrazeProperties(jsonObject),
        )

        // The onboarding flag takes precedence over a voice-tracker source. At most one of these
        // extra events is sent, while pageViewName is always tracked.
        val eventName = when {
            fromOnboarding -> "Onboarding: Subscribe"
            Strings.nullToEmpty(source).contains("Tracker - Voice") -> "Voice: Subscribe"
            else -> null
        }
        eventName?.run { EventTracker.trackEvent(eventName, jsonObject) }
        EventTracker.trackEvent(pageViewName, jsonObject)
        // BillingStatus carries the screen's productId, which may be null. BillingProductStatus
        // uses the configured default product id with an empty period and price.
        analyticsManager.dispatch(
            AnalyticsEvents.BillingStatus(
                status,
                productId,
            )
        )
        analyticsManager.dispatch(
            AnalyticsEvents.BillingProductStatus(
                status,
                PriceVariantConfig.defaultProductId,
                "",
                "",
            )
        )
    }
}
