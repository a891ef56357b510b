/*
 * Runs the subscription upgrade screen: it reads its launch arguments, connects a billing client,
 * loads a current and an original subscription price, and runs purchase and restore flows.
 * onCreate starts the billing connection and price query, and initView wires the buttons after
 * initBundle has parsed the arguments. A purchase started in launchPurchaseFlow comes back through
 * onPurchasesUpdated, which verifies and acknowledges it before telling the presenter and the
 * shared UserSettingsViewModel. The subscribeClicked and purchaseSucceeded flags, set along the
 * way, pick the close event sent in onDestroyView. Leaving the screen sets an OK result only when
 * the user is pro, either in popBackStack or in onUpgradeSuccess.
 */
package com.evdanor.itb.business.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import c.g.a.f_2;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.apptentive.android.sdk.Apptentive;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.UpgradeProBinding;
import com.evdanor.itb.business.mvp.BaseMvpFragment;
import com.evdanor.itb.business.ui.setting.SettingsPresenter;
import com.evdanor.itb.business.ui.setting.SettingsPresenterImpl;
import com.evdanor.itb.business.ui.setting.SettingsView;
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel;
import com.evdanor.itb.common.billing.PurchaseSecurity;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.PurchaseInfo;
import com.evdanor.itb.common.job.SyncJobScheduler;
import com.evdanor.itb.common.utils.AnalyticsManager;
import com.evdanor.itb.common.utils.BillingConstants;
import com.evdanor.itb.common.utils.ClickUtils;
import com.evdanor.itb.common.utils.MarketingTracker;
import com.evdanor.itb.common.utils.PreferenceUtils;
import com.evdanor.itb.common.utils.ProStatusTracker;
import com.evdanor.itb.common.utils.StatusBarUtils;
import com.google.common.base.Strings;
import com.qmuiteam.qmui.arch.QMUIFragment;

import g.t.h_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeProFragment extends BaseMvpFragment<SettingsView, SettingsPresenter<SettingsView>, UpgradeProBinding>
    implements SettingsView, PurchasesUpdatedListener {
  /**
   * Requested subscription id; newInstance never stores a null or empty value here, falling back
   * to the default id.
   */
  private String productId;
  private String source;
  private Boolean fromSignup;
  private BillingClient billingClient;
  /**
   * Stays null until updatePrices runs, so the click handler and purchase tracking must cope with
   * a null SKU.
   */
  private SkuDetails currentSku;
  private SkuDetails originalSku;
  private UserSettingsViewModel userSettingsViewModel;

  private boolean subscribeClicked = false;
  private boolean purchaseSucceeded = false;
  /**
   * Default event name, replaced in initBundle for signup and voice sources.
   */
  private String screenEventName = "Page View: Subscribe";

  private void initBundle() {
    Bundle data = getArguments();
    if (data != null) {
      productId = data.getString("productId");
      source = data.getString("source");
      fromSignup = data.getBoolean("fromSignup", false);
    }

    // The event name is chosen from the raw source before the prefix is stripped below, so these
    // two steps must keep this order.
    if (fromSignup) {
      screenEventName = "Onboarding: Subscribe";
    } else if (Strings.nullToEmpty(source).startsWith("Voice Tracking - ")) {
      screenEventName = "Voice: Subscribe";
    }

    // drop the "Voice Tracking - " prefix
    if (source != null && source.startsWith("Voice Tracking - ")) {
      // 17 is the length of the prefix, so "Voice Tracking - Meal" becomes "Meal".
      source = source.substring(17);
    }
  }

  /**
   * The overloads all end in the three-argument newInstance, defaulting the product id and the
   * signup flag to false.
   */
  public static UpgradeProFragment newInstance(String source) {
    return newInstance(BillingConstants.DEFAULT_PRODUCT_ID, source);
  }

  public static UpgradeProFragment newInstance(String productId, String source) {
    return newInstance(productId, source, false);
  }

  public static UpgradeProFragment newInstance(String source, boolean fromSignup) {
    return newInstance(BillingConstants.DEFAULT_PRODUCT_ID, source, fromSignup);
  }

  public static UpgradeProFragment newInstance(
      String productId, String source, boolean fromSignup) {
    Bundle data = new Bundle();
    // Null or empty ids both fall back to the default product, so a blank caller value cannot
    // reach the SKU query.
    data.putString("productId", Strings.isNullOrEmpty(productId) ? BillingConstants.DEFAULT_PRODUCT_ID : productId);
    data.putString("source", source);
    data.putBoolean("fromSignup", fromSignup);

    UpgradeProFragment fragment = new UpgradeProFragment();
    fragment.setArguments(data);
    return fragment;
  }

  private void showErrorDialog(String msg) {
    // The callback given below calls popBackStack, so dismissing an error also closes this screen.
    new MaterialDialog.Builder(activity)
        .d("Error")
        .a(msg)
        .c("OK")
        .a(false)
        .b((dialog, which) -> popBackStack())
        .c();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userSettingsViewModel =
        ViewModelProviders.of(getBaseFragmentActivity()).get(UserSettingsViewModel.class);

    // The fragment registers itself as the listener, which is how purchase results reach
    // onPurchasesUpdated.
    BillingClient.Builder builder = BillingClient.newBuilder(activity);
    builder.b();
    builder.setListener(this);
    billingClient = builder.a();

    // The loading indicator is hidden on each exit from the connection: setup failure, the SKU
    // query reply, or disconnect.
    showLoading("Loading...");
    billingClient.startConnection(
        new BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            // On a failed setup the screen-view event is still logged with product id and source
            // before the error, so analytics count the visit.
            if (billingResult.a() != BillingClient.BillingResponseCode.OK) {
              JSONObject eventData = new JSONObject();
              try {
                eventData.put("Product ID", productId);
                eventData.put("Source", source);
              } catch (JSONException ignored) {
              }
              Appboy.b(activity).logCustomEvent("Subscribe Screen View", new AppboyProperties(eventData));
              AnalyticsManager.INSTANCE.logEvent(screenEventName, eventData);

              AnalyticsManager.INSTANCE.logBillingError(billingResult.a(), productId);
              hideLoading();
              showErrorDialog(AnalyticsManager.INSTANCE.getBillingErrorMessage(billingResult.a()));
              return;
            }

            // Asks for the requested product plus a second subscription id made by removing "_v1"
            // from a fixed id; the pair gives the current and original prices.
            List<String> productIds =
                h_2.b(new String[] {
                    productId, "com.ellis.itrackbites.yearly.60_v1".replace("_v1", "")});

            SkuDetailsParams.Builder queryBuilder = SkuDetailsParams.c();
            queryBuilder.setSkusList(productIds);
            queryBuilder.setType(BillingClient.SkuType.SUBS);
            SkuDetailsParams queryParams = queryBuilder.a();
            billingClient.querySkuDetailsAsync(
                queryParams,
                (skuResult, skuList) -> {
                  hideLoading();
                  // A failed query is only logged; the price layout is left untouched and no
                  // dialog appears.
                  if (skuResult.a() != BillingClient.BillingResponseCode.OK) {
                    AnalyticsManager.INSTANCE.logBillingError(skuResult.a(), productId);
                    return;
                  }

                  // Without both SKUs there is no price pair to show.
                  if (skuList == null || skuList.size() < 2) {
                    return;
                  }
                  updatePrices(skuList);
                });
          }

          @Override
          public void a() {
            f_2.a("UpgradePro").a((Object) "onBillingServiceDisconnected() called");
            hideLoading();
          }
        });
  }

  @Override
  public void onDestroy() {
    if (billingClient != null) {
      billingClient.a();
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Exactly one event is sent, by precedence: success, then a close after clicking, then a plain
    // close.
    if (purchaseSucceeded) {
      Apptentive.engage(activity, "Subscribe: Purchase Success");
    } else if (subscribeClicked) {
      Apptentive.engage(activity, "Subscribe: Close - Button Clicked");
    } else {
      Apptentive.engage(activity, "Subscribe: Close");
    }
  }

  @Override
  public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
    return new QMUIFragment.TransitionConfig(
        R.anim.slide_in_bottom,
        R.anim.slide_still,
        R.anim.slide_still,
        R.anim.slide_out_bottom);
  }

  @Override
  protected void popBackStack() {
    // The OK result depends on the user held in the shared view model, so closing without a pro
    // user sets no result.
    User user = userSettingsViewModel.getUser().getValue();
    if (user != null && user.isPro()) {
      Intent data = new Intent();
      data.putExtra("success", true);
      setFragmentResult(Activity.RESULT_OK, data);
    }
    super.popBackStack();
  }

  @Override
  public void onUpgradeSuccess() {
    ProStatusTracker.INSTANCE.onProActivated(activity);
    MarketingTracker.INSTANCE.trackSubscribed(activity);

    Intent data = new Intent();
    data.putExtra("success", true);
    setFragmentResult(Activity.RESULT_OK, data);
    // Calls the parent method directly to skip this class's popBackStack, since the result is
    // already set here.
    super.popBackStack();
  }

  @Override
  protected SettingsPresenter<SettingsView> createPresenter() {
    return new SettingsPresenterImpl<>();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_upgrade_pro;
  }

  @Override
  protected void initView() {
    // Must run first: the onboarding check below reads source, which initBundle fills in and
    // strips.
    initBundle();

    binding.statusBarView.setLayoutParams(
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity)));
    binding.toolbar.setNavigationOnClickListener(v -> popBackStack());

    binding.btnUpgrade.setOnClickListener(v -> launchPurchaseFlow());
    binding.btnRestore.setOnClickListener(v -> restorePurchases());

    MarketingTracker.INSTANCE.trackSubscribeViewed(activity);

    // Onboarding sources get a skip button instead of the navigation icon, and both routes close
    // through popBackStack.
    if (Strings.nullToEmpty(source).startsWith("Onboarding")) {
      binding.toolbar.setNavigationIcon(null);
      binding.btnSkip.setVisibility(View.VISIBLE);

      ClickUtils.setOnClick(binding.btnSkip, v -> popBackStack());
    }
  }

  private void restorePurchases() {
    AnalyticsManager.INSTANCE.logAction("Upgrade -> Restore");

    // Both purchase types are read in turn; a failure of either is logged on its own.
    Purchase.PurchasesResult phResult = billingClient.a(BillingClient.SkuType.INAPP);
    Purchase.PurchasesResult psResult = billingClient.a(BillingClient.SkuType.SUBS);
    int phResultCode = phResult.c();
    int psResultCode = psResult.c();

    if (phResultCode != BillingClient.BillingResponseCode.OK) {
      userSettingsViewModel.logRestoreError(phResultCode, "[INAPP]");
    }
    if (psResultCode != BillingClient.BillingResponseCode.OK) {
      userSettingsViewModel.logRestoreError(psResultCode, "[SUBS]");
    }
    // The dialog appears only when both reads fail; if one succeeds, both results still go to
    // restore.
    if (phResultCode != BillingClient.BillingResponseCode.OK && psResultCode != BillingClient.BillingResponseCode.OK) {
      showMessageDialog(R.string.settings_upgrade_pro_error_title, R.string.settings_restore_error_msg);
      return;
    }

    userSettingsViewModel.restore(phResult, psResult)
        .observe(
            this,
            resource -> {
              // Null emissions are ignored; the observer is tied to this fragment's lifecycle.
              if (resource == null) {
                return;
              }

              switch (resource.status) {
                case START:
                  showLoading("Restoring...");
                  break;
                case SUCCESS:
                  hideLoading();
                  showSuccessMessage("Restore Success");
                  ProStatusTracker.INSTANCE.onProActivated(activity);
                  break;
                case ERROR:
                  hideLoading();
                  showErrorMessage(Strings.nullToEmpty(resource.message));
                  break;
              }
            });
  }

  private void launchPurchaseFlow() {
    MarketingTracker.INSTANCE.trackSubscribeClicked(activity);
    // Set before the SKU query, so even a failed query makes onDestroyView report a button click.
    subscribeClicked = true;
    // Without loaded prices there is no SKU to describe, so the event falls back to product id and
    // source.
    if (currentSku != null) {
      SubscribeEventTracker.track("Upgrade: Button Clicked", source, currentSku);
    } else {
      JSONObject eventData = new JSONObject();
      try {
        eventData.put("Product ID", productId);
        eventData.put("Source", source);
      } catch (JSONException ignore) {
      }

      Appboy.b(activity).logCustomEvent("Upgrade: Button Clicked", new AppboyProperties(eventData));
      AnalyticsManager.INSTANCE.logEvent("Upgrade: Button Clicked", eventData);
    }

    SkuDetailsParams.Builder builder = SkuDetailsParams.c();
    // Only the requested id is queried here, and the flow uses the first returned entry.
    builder.setSkusList(Collections.singletonList(productId));
    builder.setType(BillingClient.SkuType.SUBS);

    SkuDetailsParams params = builder.a();
    billingClient.querySkuDetailsAsync(
        params,
        (billingResult, skuList) -> {
          if (billingResult.a() != BillingClient.BillingResponseCode.OK) {
            AnalyticsManager.INSTANCE.logBillingError(billingResult.a(), productId);
            return;
          }

          if (skuList == null || skuList.isEmpty()) {
            return;
          }
          f_2.a("UpgradePro").a((Object) ("upgrade: " + skuList.get(0)));
          BillingFlowParams.Builder flowBuilder = BillingFlowParams.k();
          flowBuilder.setSkuDetails(skuList.get(0));

          BillingFlowParams flowParams = flowBuilder.a();
          // The outcome arrives later in onPurchasesUpdated through the listener set in onCreate.
          billingClient.launchBillingFlow(getBaseFragmentActivity(), flowParams);
        });
  }

  private void updatePrices(List<SkuDetails> skuList) {
    // The two SKUs can come back in either order, so the current price is chosen by matching the
    // requested product id, not by position. The caller passes both entries.
    if (skuList.get(0).d().equals(productId)) {
      currentSku = skuList.get(0);
      originalSku = skuList.get(1);
    } else {
      currentSku = skuList.get(1);
      originalSku = skuList.get(0);
    }
    f_2.a("UpgradePro").e("currentSku: " + currentSku + "\noriginalSku: " + originalSku);

    binding.layoutPrice.setVisibility(View.VISIBLE);

    binding.tvCurrentPrice.setText(currentSku.a());
    binding.tvOriginalPrice.setText(originalSku.a());

    // discount
    double discountPrice = currentSku.b() / 1000000.0D;
    double originalPrice = originalSku.b() / 1000000.0D;
    binding.btnUpgrade.setText(String.format("Upgrade - %s/Year", currentSku.a()));

    // A zero original price gives NaN or negative infinity, which round to 0 or a negative long,
    // and a current price above the original gives a negative percent; in each case the discount
    // views are hidden.
    long percent = Math.round((originalPrice - discountPrice) / originalPrice * 100);
    boolean hasDiscount = percent > 0;
    if (hasDiscount) {
      binding.tvDiscount.setVisibility(View.VISIBLE);
      binding.tvDiscount.setText(
          getBaseFragmentActivity()
              .getString(R.string.settings_upgrade_pro_discount, percent + "%"));
      binding.tvOriginalPrice.setVisibility(View.VISIBLE);
      // The strike-through flag is ORed in so the paint's other flags are kept.
      binding.tvOriginalPrice.getPaint().setFlags(binding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      binding.tvDiscount.setVisibility(View.GONE);
      binding.tvOriginalPrice.setVisibility(View.GONE);
    }

    // The screen-view event is sent only after prices load; the setup-failure branch in onCreate
    // sends its own.
    SubscribeEventTracker.track(screenEventName, source, currentSku);
  }

  private boolean verifyPurchase(String signedData, String signature) {
    try {
      return PurchaseSecurity.verify(
          "BASE64_PUBLIC_KEY_PLACEHOLDER",
          signedData,
          signature);
    } catch (IOException e) {
      f_2.a("IABUtil/Security").c("Got an exception trying to validate a purchase: " + e);
      return false;
    }
  }

  // PurchasesUpdatedListener
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
    // Scheduled before any result check, so a sync is queued even for failed or cancelled
    // purchases.
    SyncJobScheduler.schedule();

    if (billingResult.a() != BillingClient.BillingResponseCode.OK) {
      AnalyticsManager.INSTANCE.logBillingError(billingResult.a(), productId);
      return;
    }

    if (purchases != null && purchases.size() > 0) {
      // Only the first purchase in the list is handled; any others are ignored.
      Purchase purchase = purchases.get(0);
      boolean validated = verifyPurchase(purchase.c(), purchase.g());

      if (!validated) {
        String msg = "Got an exception trying to validate a purchase.\n"
            + "Your purchase will be refunded and revoked in three days.";
        // Logs the fixed code 100 with the product id, and the error dialog then closes the
        // screen.
        AnalyticsManager.INSTANCE.logBillingError(100, productId);
        showErrorDialog(msg);
        return;
      }

      PurchaseInfo.Receipt receipt = new PurchaseInfo.Receipt(purchase);
      // The payload takes the form "subs:<purchase value>:<random UUID>", and the same string is
      // both stored on the receipt and sent with the acknowledgement.
      String developerPayload = "subs:" + purchase.h() + ":" + UUID.randomUUID();
      receipt.setDeveloperPayload(developerPayload);

      AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.c();
      paramsBuilder.b(purchase.f());
      paramsBuilder.a(developerPayload);
      AcknowledgePurchaseParams params = paramsBuilder.a();
      billingClient.acknowledgePurchase(
          params,
          result -> {
            f_2.a("UpgradePro").d("getResponseCode: " + result.a());

            // A failed acknowledgement is only logged, so the presenter is not told and
            // purchaseSucceeded stays false.
            if (result.a() != BillingClient.BillingResponseCode.OK) {
              AnalyticsManager.INSTANCE.logBillingError(result.a(), productId);
              return;
            }

            presenter.upgradePro(productId);
            PreferenceUtils.getInstance().put("inAppMsgVisible", false);
            purchaseSucceeded = true;
            // currentSku is null here when prices never loaded, and it is passed on as is.
            userSettingsViewModel.trackPurchase(activity, currentSku, source);
            userSettingsViewModel.uploadReceipt(receipt);
          });
    }
  }
}
