/*
 * Shows the PRO upgrade screen: a list driven by ExploreProAdapter, a promo code row, and an
 * upgrade button priced from the loaded billing product. initView wires the list and marks this
 * checklist step done. It then loads the product and sends each new receipt through validation
 * combined with a PRO info fetch, after which the screen closes. initDataObserve reacts to each
 * user value by binding the subscription, switching between the PRO and non-PRO look, and
 * installing a scroll listener that fades in the toolbar. selectedProduct, set by selectPrice,
 * gates startUpgrade, while productId is shared by the upgrade call, the analytics and the PRO
 * info fetch.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.checklist.ExploreProAdapter
import com.evdanor.itb.business.databinding.ExploreProBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.common.billing.BillingProduct
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.enums.CheckList
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.entities.isEmpty
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.ext.doOnResource
import com.evdanor.itb.common.ext.isError
import com.evdanor.itb.common.ext.isSuccess
import com.evdanor.itb.common.ext.combine
import com.evdanor.itb.common.ext.mapToLiveData
import com.evdanor.itb.common.utils.Preferences
import com.evdanor.itb.common.utils.PriceTestingConfig
import com.evdanor.itb.common.utils.ViewUtils
import com.evdanor.itb.common.utils.DimenUtils
import com.evdanor.itb.common.utils.StatusBarUtils
import com.evdanor.itb.common.utils.analytics.Analytics
import com.evdanor.itb.common.utils.analytics.AnalyticsEvent
import com.evdanor.itb.common.utils.analytics.AnalyticsManager
import com.evdanor.itb.business.utils.purchases.PurchaseUtils
import com.evdanor.itb.widget.decoration.ExploreProSpaceDecoration
import com.qmuiteam.qmui.arch.QMUIFragment
import callback.ResultCallback
import tracking.Tracker
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.collections.emptyList

class ExploreProFragment : BaseBindingFragment<ExploreProBinding>() {

    private val analytics: AnalyticsManager by lazy(LazyThreadSafetyMode.NONE) { get<AnalyticsManager>() }
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ExploreProViewModel>() }
    private val tracker by lazy(LazyThreadSafetyMode.NONE) { get<Tracker>() }
    private val eventBus by lazy(LazyThreadSafetyMode.NONE) { get<EventBus>() }

    /**
     * Starts as the default product and is replaced by the first id from skuIds once that succeeds
     * with a non-empty list; every later read (upgrade, analytics, fetchProInfo) uses whatever
     * value it holds at that moment.
     */
    private var productId: String = PriceTestingConfig.PRODUCT_ID_DEFAULT
    private lateinit var mLayoutManager: VirtualLayoutManager
    private lateinit var mAdapter: ExploreProAdapter
    /**
     * Null until selectPrice picks a product; startUpgrade does nothing while it is null, and the
     * receipt handler hands it to PurchaseUtils.purchase.
     */
    private var selectedProduct: BillingProduct? = null

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClick)
        mLayoutManager = VirtualLayoutManager(mContext)
        mAdapter = ExploreProAdapter(mContext, mLayoutManager, tracker)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addItemDecoration(ExploreProSpaceDecoration(mContext))

        // Set checklist completed
        viewModel.currentUser?.let {
            // Runs only when the view model already holds a current user; with none, the checklist
            // step is not completed here.
            viewModel.completeCheckList(it, CheckList.EXPLORE_PRO)
        }

        viewModel.skuIds.observe(this) { resource ->
            val ids = resource.data ?: return@observe
            if (resource.status === Status.SUCCESS && ids.isNotEmpty()) {
                productId = ids.first()
            }
        }

        // purchaseStatus values go to the shared PurchaseErrorObserver object, observed with this
        // fragment's lifecycle.
        viewModel.purchaseStatus.observe(this, PurchaseErrorObserver)

        // Fetch products
        viewModel.loadProducts(listOf(productId)).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoading(getString(R.string.text_loading))
                }
                Status.SUCCESS -> {
                    // A null list is treated as empty, which leaves selectedProduct null and the
                    // button text unchanged.
                    selectPrice(resource.data ?: emptyList())
                    hideLoading()
                }
                Status.ERROR -> {
                    // Load failures are always tracked against the default product id rather than
                    // productId, and confirming the error dialog closes the screen.
                    analytics.track(AnalyticsEvent.PurchaseFailedEvent(resource.status.code, PriceTestingConfig.PRODUCT_ID_DEFAULT))
                    analytics.track(AnalyticsEvent.PurchaseFailedDetailEvent(resource.status.code, PriceTestingConfig.PRODUCT_ID_DEFAULT, "", ""))
                    hideLoading()
                    showErrorDialog(Analytics.CheckListEvents.errorMessage(resource.status.code))
                }
                else -> {
                }
            }
        }

        // doOnResource runs this side-effect block for each receipts value before switchMap maps
        // it, so tracking and the purchase call happen even when the mapped LiveData never emits.
        viewModel.receipts.doOnResource {
            if (it.isError()) {
                val code = it.status.code
                analytics.track(AnalyticsEvent.PurchaseFailedEvent(code, productId))
                analytics.track(AnalyticsEvent.PurchaseFailedDetailEvent(code, productId, "", ""))
                // Only error code 100 shows a dialog; any other code is tracked without telling
                // the user.
                if (code == 100) {
                    showErrorDialog(getString(R.string.message_error_restore_purchase))
                }
            }

            if (it.isSuccess()) {
                it.data?.get(0)?.let { receipt ->
                    PurchaseUtils.purchase(viewModel, mContext, selectedProduct!!, "Explore PRO", receipt)
                }
                // Mark in-app messages as not visible
                Preferences.instance.put("inAppMsgVisible", false)
            }
        }.switchMap { resource ->
            resource.mapToLiveData({ receipts ->
                if (receipts.isNotEmpty())
                    // A non-empty list validates the first receipt combined with a PRO info fetch
                    // for the current productId, and the observer reads isPro from the pair's
                    // first. An empty list, or the other case of mapToLiveData, yields a
                    // MutableLiveData with no value, which never emits, so nothing below runs.
                    viewModel.validateReceipt(receipts[0]).combine(viewModel.fetchProInfo(productId))
                else
                    MutableLiveData()
            }, {
                MutableLiveData()
            })
        }.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoading(R.string.text_loading)
                }
                Status.SUCCESS -> {
                    // Only a validated PRO result posts the user action event, but every success
                    // closes the screen, and an error closes it too after a toast.
                    if (resource.data?.first?.isPro == true) {
                        eventBus.post(GlobalEvent.UserActionEvent(30))
                    }
                    hideLoading()
                    popBackStack()
                }

                Status.ERROR -> {
                    showToast(R.string.text_error_validating_purchase)
                    popBackStack()
                }
                else -> {}
            }
        }

        // Every branch sets the same text, enabled state, drawable and background, so no earlier
        // state leaks into the next. Loading clears and disables the row; a non-empty promo shows
        // its code with an arrow on grey; anything else restores an empty, enabled, transparent
        // row.
        viewModel.promoCode.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.promoCode.text = ""
                    binding.promoCode.setEnabled(false)
                    binding.promoCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    binding.promoCode.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                }
                Status.SUCCESS -> {
                    val promo = resource.data
                    if (promo != null && !promo.isEmpty()) {
                        binding.promoCode.text = promo.code
                        binding.promoCode.setEnabled(true)
                        binding.promoCode.setTextColor(ContextCompat.getColor(mContext, R.color.upgrade_text_promo_applied))
                        binding.promoCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
                        binding.promoCode.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_grey_background
                            )
                        )
                    } else {
                        binding.promoCode.text = ""
                        binding.promoCode.setEnabled(true)
                        binding.promoCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.promoCode.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    }
                }

                else -> {
                    binding.promoCode.text = ""
                    binding.promoCode.setEnabled(true)
                    binding.promoCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    binding.promoCode.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                }
            }
        }

        ViewUtils.setOnClick(binding.promoCode, this::onAddPromoClick)
        ViewUtils.setOnClick(binding.upgradeButton, this::onUpgradeClick)
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserve() {
        // Kept outside the user observer so that a new user value re-applies the last scroll state
        // instead of resetting it; the scroll listener writes back to it.
        var alpha = 0
        viewModel.user.observe(this) { user ->
            if (user == null) return@observe

            // Only onSuccess is overridden, so the adapter receives a subscription only when that
            // load succeeds.
            viewModel.loadSubscription(user, object : ResultCallback<Subscription>() {
                override fun onSuccess(message: String, data: Subscription) {
                    mAdapter.bindSubscription(user, data)
                }
            })

            val isPro = user.isPro
            binding.toolbar.setNavigationIcon(if (isPro) R.drawable.ic_close_blue else R.drawable.ic_close)
            binding.toolbar.setTitleTextColor(if (isPro) Color.BLACK else Color.WHITE)
            binding.proContent.visibility = if (isPro) View.VISIBLE else View.GONE
            binding.upgradeButton.visibility = if (isPro) View.GONE else View.VISIBLE

            updateToolbarAlpha(alpha, isPro)
            // Clearing first keeps a single listener, because this observer runs again for each
            // user value and each listener captures that value's isPro.
            binding.recyclerView.clearOnScrollListeners()
            // Show the toolbar background once the header has scrolled under the toolbar
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstPosition = mLayoutManager.findFirstVisibleItemPosition()
                    val fadeHeight = DimenUtils.dp(mContext, 270)
                    val toolbarHeight = DimenUtils.dp(mContext, 56) + StatusBarUtils.getHeight(mContext)
                    // The bottom edge of child 0, the first visible item, is subtracted from
                    // 270dp; for example, an edge at 200dp gives a scrolled distance of 70dp.
                    val scrolledDistance = fadeHeight - mLayoutManager.getDecoratedBottom(binding.recyclerView.getChildAt(0))
                    // Opaque once any later item is first visible, or once the first item has
                    // scrolled at least the toolbar height (56dp plus the status bar) under it.
                    // For example, if the status bar adds 24, the threshold is 80 and a distance
                    // of 70 keeps alpha 0.
                    alpha = if (firstPosition > 0 || firstPosition == 0 && scrolledDistance >= toolbarHeight) 1 else 0
                    updateToolbarAlpha(alpha, isPro)
                }
            })
        }
    }

    /**
     * Back and outside taps cannot dismiss the dialog; its single button closes this screen.
     */
    private fun showErrorDialog(content: String) {
        MaterialDialog.Builder(mContext)
            .title(getString(R.string.text_error))
            .content(content)
            .positiveText(getString(R.string.text_ok))
            .cancelable(false)
            .onPositive(this::onErrorDialogConfirm)
            .show()
    }

    private fun onErrorDialogConfirm(dialog: MaterialDialog, which: DialogAction) {
        popBackStack()
    }

    private fun onAddPromoClick(view: View?) {
        startFragment(AddPromoCodeFragment.newInstance())
    }

    private fun onBackClick(view: View) {
        popBackStack()
    }

    /**
     * The properties are fixed values plus the variant group id, or an empty string when there is
     * none; the same JSON object goes to Braze and to the checklist analytics under one event
     * name.
     */
    private fun trackUpgradeClick() {
        JSONObject().apply {
            try {
                put("Product ID", PriceTestingConfig.PRODUCT_ID_DEFAULT)
                put("Source", "Explore PRO")
                put("Price", "35.99")
                put("Duration", "1-Year")
                put("Variant", PriceTestingConfig.VARIANT_GROUP?.id ?: "")
            } catch (e: JSONException) {
                // ignore
            }
        }.let {
            Braze.getInstance(mContext).logCustomEvent("Upgrade: Button Clicked", BrazeProperties(it))
            Analytics.CheckListEvents.track("Upgrade: Button Clicked", it)
        }
    }

    /**
     * The observer uses viewLifecycleOwner, unlike the others here, and only toggles loading and
     * tracks failures against productId; a success just hides the loader.
     */
    private fun startUpgrade() {
        if (selectedProduct == null) return
        trackUpgradeClick()
        viewModel.upgrade(productId, requireActivity()).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showLoading(getString(R.string.text_loading))
                }
                Status.SUCCESS -> {
                    hideLoading()
                }

                Status.ERROR -> {
                    hideLoading()
                    analytics.track(AnalyticsEvent.PurchaseFailedEvent(it.status.code, productId))
                    analytics.track(AnalyticsEvent.PurchaseFailedDetailEvent(it.status.code, productId, "", ""))
                }
                else -> {}
            }
        }
    }

    /**
     * Takes the first product unless its id contains "yearly.60", in which case the second is
     * used. For example, [yearly.60, X] selects X, and [] leaves selectedProduct null.
     */
    private fun selectPrice(prices: List<BillingProduct>) {
        selectedProduct = if (prices.isEmpty() || !prices[0].productId.contains("yearly.60")) {
            prices.firstOrNull()
        } else {
            prices[1]
        }

        selectedProduct?.let {
            binding.upgradeButton.text = getString(R.string.fmt_upgrade_year_price, it.price)
        }
    }

    /**
     * alpha is only 0 or 1 here, so the background is either fully transparent or fully opaque.
     * The title shows only when opaque, and the toolbar and the view behind it get the same color.
     */
    fun updateToolbarAlpha(alpha: Int, isPro: Boolean) {
        val color: Int = if (isPro) {
            Color.argb(alpha * 255, 0xF4, 0xF7, 0xFB)
        } else {
            Color.argb(alpha * 255, 53, 115, 146)
        }

        binding.toolbar.setBackgroundColor(color)
        binding.toolbar.setTitle(if (alpha == 1) getString(R.string.title_explore_pro) else "")
        binding.toolbarBackground.setBackgroundColor(color)
    }

    private fun onUpgradeClick(view: View?) {
        startUpgrade()
    }

    /**
     * Slides in from the bottom on enter and out to the bottom on exit, while the other screen
     * stays still.
     */
    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig {
        return QMUIFragment.TransitionConfig(
            R.anim.slide_in_bottom, R.anim.slide_still,
            R.anim.slide_still, R.anim.slide_out_bottom
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_explore_pro
    }

    companion object
}
