/*
 * Shows the PRO upgrade screen and sells the PRO subscription through the Play Billing library.
 * The screen is a recycler list whose toolbar switches between transparent and opaque as the
 * header scrolls, and it is restyled whenever the observed user's PRO flag changes. initView
 * creates the view models and the list, marks the explore-pro checklist item complete, then
 * connects billing. A successful connection queries the SKUs, and the first result is stored in
 * skuDetails, which the upgrade button needs before it will start a purchase. A successful
 * purchase is tracked, acknowledged with a generated payload, and its receipt is then uploaded
 * while a loading dialog shows.
 */
package com.evdanor.itb.business.ui.checklist;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.apptentive.android.sdk.Apptentive;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.checklist.ExploreProAdapter;
import com.evdanor.itb.business.databinding.ExploreProBinding;
import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.viewmodel.CheckListViewModel;
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel;
import com.evdanor.itb.common.BaseApplication;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.CheckListType;
import com.evdanor.itb.common.entities.PurchaseInfo;
import com.evdanor.itb.common.job.PurchaseJob;
import com.evdanor.itb.common.utils.DensityUtil;
import com.evdanor.itb.common.utils.EventTracker;
import com.evdanor.itb.common.utils.ProductConstants;
import com.evdanor.itb.common.utils.PurchaseEvents;
import com.evdanor.itb.common.utils.RxViewUtil;
import com.evdanor.itb.common.utils.StatusBarUtil;
import com.evdanor.itb.common.utils.SubscriptionTracker;
import com.evdanor.itb.widget.decoration.ExploreProSpaceDecoration;
import com.qmuiteam.qmui.arch.QMUIFragment;

import g.t.h_2;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own billing listener: the connection state arrives in onBillingSetupFinished
 * and purchase results arrive in onPurchasesUpdated.
 */
public final class ExploreProFragment extends BaseBindingFragment<ExploreProBinding>
    implements PurchasesUpdatedListener, BillingClientStateListener {

  private UserSettingsViewModel mSettingsModel;
  private CheckListViewModel mViewModel;
  private VirtualLayoutManager mLayoutManager;
  private ExploreProAdapter mAdapter;
  private BillingClient mBillingClient;
  /**
   * Holds the first SKU returned by the query. It stays null until the query succeeds, and
   * launchBillingFlow does nothing while it is null.
   */
  private SkuDetails skuDetails;

  @Override
  public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
    // Slides in from the bottom on enter and out to the bottom on pop; the other two transitions
    // keep the page still.
    return new QMUIFragment.TransitionConfig(
        R.anim.slide_in_bottom, R.anim.slide_still, R.anim.slide_still, R.anim.slide_out_bottom);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_explore_pro;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void initDataObserve() {
    // 标题栏背景状态：0 透明，1 不透明
    final int[] navState = new int[1];
    // A one-element array lets both the observer lambda and the scroll listener read and write the
    // state. It outlives each user emission, so restyling keeps the current opacity.
    navState[0] = 0;

    mSettingsModel.getUser().observe(this, (user) -> {
      if (user == null) {
        return;
      }
      mAdapter.setUser(user);
      boolean isPro = user.isPro();
      // 修改 Toolbar 样式
      mBinding.toolbar.setNavigationIcon(
          isPro ? R.drawable.vec_close_black : R.drawable.ic_close_white);
      mBinding.toolbar.setTitleTextColor(
          isPro ? Color.BLACK : Color.WHITE);

      // PRO users see the PRO image instead of the upgrade button.
      mBinding.ivUpgradePro.setVisibility(isPro ? View.VISIBLE : View.GONE);
      mBinding.btnUpgrade.setVisibility(isPro ? View.GONE : View.VISIBLE);

      if (isPro) {
        com.qmuiteam.qmui.c.k.b(getBaseFragmentActivity());
      } else {
        com.qmuiteam.qmui.c.k.a(getBaseFragmentActivity());
      }
      // Reapplies the current opacity with the new colour set at once, without waiting for a
      // scroll.
      updateToolbarAlpha(navState[0], isPro);

      // Each emission replaces the listener because the listener captures isPro. Without the
      // clear, older listeners holding a stale isPro would also repaint the toolbar.
      mBinding.rvData.clearOnScrollListeners();
      mBinding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          // 当前 item position
          int position = mLayoutManager.findFirstVisibleItemPosition();
          // The header is 270dp in pixels; the toolbar height is 56dp plus the status bar.
          final int headerView = DensityUtil
              .dp2px(mContext, 270);
          final int height = DensityUtil
              .dp2px(mContext, 56)
              + StatusBarUtil
              .getStatusBarHeight(mContext);

          // bottom 大于 0 时，说明第一个 view 还没滚动离开屏幕
          int bottom = mLayoutManager.getDecoratedBottom(
              mBinding.rvData.getChildAt(0));

          // 顶部 banner 高度 - 第一个 view 的 bottom < toolbar + statusbar 时，设置为透明
          if (position <= 0 && (position != 0 || headerView - bottom < height)) {
            // The toolbar is transparent when no item is found (position below 0). It is also
            // transparent when item 0 is visible and less than a toolbar height of the header has
            // scrolled off. Any later first item makes it opaque. Example in dp: with a 24dp
            // status bar the height is 80; a bottom of 200 gives 270-200=70<80, so transparent; a
            // bottom of 180 gives 90, so opaque.
            navState[0] = 0;
          } else {
            navState[0] = 1;
          }
          updateToolbarAlpha(navState[0], isPro);
        }
      });
    });
  }

  @Override
  protected void initView() {
    // Both view models are scoped to this fragment.
    mSettingsModel =
        ViewModelProviders.of(this)
            .get(UserSettingsViewModel.class);
    mViewModel =
        ViewModelProviders.of(this)
            .get(CheckListViewModel.class);

    mBinding.toolbar.setNavigationOnClickListener(
        (v) -> popBackStack());

    // Init adapter.
    mLayoutManager = new VirtualLayoutManager(mContext);
    mAdapter = new ExploreProAdapter(mContext, mLayoutManager);
    mBinding.rvData.setAdapter(mAdapter);
    mBinding.rvData.setLayoutManager(mLayoutManager);
    mBinding.rvData.addItemDecoration(new ExploreProSpaceDecoration(mContext));

    BaseApplication app = BaseApplication.getInstance();
    User user = app.getCurrentUser();
    // Every time the view is built, marks the EXPLORE_PRO checklist item complete for the app's
    // current user.
    mViewModel.completeItem(user,
        CheckListType.EXPLORE_PRO);

    // Setup billing client.
    setupBillingClient();
  }

  public static ExploreProFragment newInstance() {
    return companion.create();
  }

  /**
   * 根据 alpha（0 或 1）设置标题栏背景色和标题
   */
  public void updateToolbarAlpha(int alpha, boolean isPro) {
    // alpha is 0 or 1 and is scaled to 0 or 255. PRO users get a light grey and others get blue.
    // The title shows only when opaque, and the status bar strip is given the same colour.
    int resultColor = isPro
        ? Color.argb(alpha * 255, 242, 244, 247)
        : Color.argb(alpha * 255, 75, 151, 235);
    mBinding.toolbar.setBackgroundColor(resultColor);
    mBinding.toolbar.setTitle(alpha == 1 ? "Explore PRO" : "");
    mBinding.statusBarView.setBackgroundColor(resultColor);
  }

  private void setupBillingClient() {
    // enablePendingPurchases is required by the billing library before build. The listener is this
    // fragment, so purchase results reach onPurchasesUpdated.
    mBillingClient = BillingClient
        .newBuilder(mContext)
        .enablePendingPurchases()
        .setListener(this)
        .build();
    mBillingClient.startConnection(this);

    // The button is wired before any SKU arrives; clicks until then are dropped by the null check
    // in launchBillingFlow.
    RxViewUtil.setOnClick(mBinding.btnUpgrade, (v) -> {
      // Launch billing flow to upgrade.
      launchBillingFlow();
    });
  }

  @Override
  public void onBillingSetupFinished(BillingResult result) {
    // If the connection fails, the failure is logged against PRO_SKU and no query runs, so
    // skuDetails stays null and the upgrade button does nothing.
    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      EventTracker.INSTANCE.trackBillingError(result.getResponseCode(), ProductConstants.PRO_SKU);
      return;
    }

    // Queries subscription-type details for two ids: PRO_SKU, and the literal with its "_v1"
    // suffix removed by replace.
    SkuDetailsParams.Builder params =
        SkuDetailsParams
            .newBuilder()
            .setSkusList(h_2.b(ProductConstants.PRO_SKU,
                "com.ellis.itrackbites.yearly.60_v1".replace("_v1", "")))
            .setType("subs");
    mBillingClient.querySkuDetailsAsync(params.build(),
        new SkuDetailsResponseListener() {
          @Override
          public void onSkuDetailsResponse(
              BillingResult result, List<SkuDetails> skuDetails) {
            handleSkuDetails(result, skuDetails);
          }

          private void handleSkuDetails(BillingResult result,
              List<SkuDetails> skuDetails) {
            // A failed query is logged, and the SKU list is left unbound.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
              EventTracker.INSTANCE.trackBillingError(result.getResponseCode(), ProductConstants.PRO_SKU);
              return;
            }
            bindSkuDetails(skuDetails);
          }
        });
  }

  @Override
  public void onBillingServiceDisconnected() {

  }

  @Override
  public void onPurchasesUpdated(BillingResult result,
      List<Purchase> purchases) {
    // Scheduled before the result is checked, so it runs on every callback, including
    // cancellations and errors.
    PurchaseJob.schedule();

    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      EventTracker.INSTANCE.trackBillingError(result.getResponseCode(), ProductConstants.PRO_SKU);
      return;
    }

    // A null or empty purchase list ends here without tracking or acknowledging anything.
    if (purchases == null || purchases.size() <= 0) {
      return;
    }

    // Purchases verify the 1st product.
    Purchase purchase = purchases.get(0);
    // Only the first purchase is handled. The payload joins "subs", a value read from the purchase
    // and a random UUID with colons. The same string goes on the receipt and on the
    // acknowledgement.
    PurchaseInfo.Receipt receipt = new PurchaseInfo.Receipt(purchase);
    String developerPayload =
        "subs" + ":" + purchase.h() + ":" + UUID.randomUUID();
    receipt.setDeveloperPayload(developerPayload);

    // Track the purchase of success event.
    Apptentive.engage(mContext, "Subscribe: Purchase Success");
    PurchaseEvents helper = PurchaseEvents.INSTANCE;
    helper.logPurchase(mContext);
    // Tracks the purchase with the skuDetails that was used to launch the flow.
    mSettingsModel.trackPurchase(mContext, skuDetails, "Explore PRO");

    SubscriptionTracker tracker = SubscriptionTracker.INSTANCE;
    tracker.logSubscribe(mContext);

    AcknowledgePurchaseParams.Builder params =
        AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .setDeveloperPayload(developerPayload);
    // Acknowledges the purchase by its token, attaching the same payload.
    mBillingClient.acknowledgePurchase(
        params.build(),
        new AcknowledgePurchaseResponseListener() {
          @Override
          public void onAcknowledgePurchaseResponse(BillingResult result) {
            handleAcknowledge(result);
          }

          private void handleAcknowledge(BillingResult result) {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
              EventTracker.INSTANCE.trackBillingError(result.getResponseCode(), ProductConstants.PRO_SKU);
              return;
            }

            // The receipt is uploaded only after a successful acknowledgement. START shows the
            // loading dialog, while SUCCESS or ERROR dismisses it; null results are ignored.
            mSettingsModel.uploadReceipt(receipt).observe(ExploreProFragment.this, (res) -> {
              if (res == null) {
                return;
              }
              switch (res.status) {
                case SUCCESS:
                  dismissLoading();
                  break;
                case ERROR:
                  dismissLoading();
                  break;
                case START:
                  showLoading("Loading...");
                  break;
              }
            });
          }
        });
  }


  /** 执行购买流程 */
  private void launchBillingFlow() {
    // If no SKU has loaded, the click is ignored and no analytics are sent.
    if (skuDetails == null) {
      return;
    }

    trackUpgradeClick();

    PurchaseEvents helper = PurchaseEvents.INSTANCE;
    helper.logCheckoutStarted(mContext);

    BillingFlowParams.Builder params =
        BillingFlowParams
            .newBuilder()
            .setSkuDetails(skuDetails);
    // The purchase outcome is delivered later to onPurchasesUpdated, not returned here.
    mBillingClient.launchBillingFlow(getBaseFragmentActivity(), params.build());
  }

  private void bindSkuDetails(List<? extends SkuDetails> skuDetails) {
    if (skuDetails == null) {
      return;
    }

    // The first entry becomes the purchasable SKU. The second is read into a local variable that
    // nothing else here reads.
    this.skuDetails = skuDetails.get(0);
    SkuDetails yearlyDetails = skuDetails.get(1);
  }

  private void trackUpgradeClick() {
    JSONObject properties = new JSONObject();
    // A JSONException is ignored, so the events are still sent with whatever properties were
    // already put.
    try {
      properties.put("Product ID", ProductConstants.PRO_SKU);

      properties.put("Source", "Explore PRO");
      properties.put("Price", "35.99");
    } catch (JSONException ignored) {

    }
    Appboy
        .getInstance(mContext)
        .logCustomEvent(
            "Upgrade: Button Clicked",
            new AppboyProperties(properties));
    // The same properties object goes to both trackers under the same event name.
    EventTracker.INSTANCE.trackEvent("Upgrade: Button Clicked", properties);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view cache after the base class has torn down the view.
    clearViewCache();
  }

  private HashMap viewCache;

  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public static final ExploreProFragment.Companion companion = new ExploreProFragment.Companion();

  public static final class Companion {

    /**
     * newInstance goes through this method, which returns a fresh fragment with an empty arguments
     * bundle.
     */
    public final ExploreProFragment create() {
      Bundle extras = new Bundle();
      ExploreProFragment exploreProFragment = new ExploreProFragment();
      exploreProFragment.setArguments(extras);
      return exploreProFragment;
    }

    private Companion() {
    }
  }
}
