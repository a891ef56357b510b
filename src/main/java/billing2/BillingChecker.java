/*
 * Decides which Facebook SDK in-app purchase logger to start. activateIfNeeded waits for the
 * initialized flag, then calls hasPlayBilling, which reads the Play Billing Client version from
 * the app's manifest metadata and checks its major version. The auto logger gets the application
 * context only when that check and the feature flag both pass. Both methods run behind
 * CrashShieldHandler, which can switch them off and absorbs their throwables.
 */
package billing2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

public final class BillingChecker {

    public static final BillingChecker INSTANCE = new BillingChecker();
    /**
     * Starts false and nothing here sets it, so activateIfNeeded does nothing until another caller
     * sets it to true.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Does nothing until initialized is true. The InAppPurchaseAutoLogger path needs Billing 2 or higher and
     * the IapLoggingLib2 feature; any other case uses InAppPurchaseActivityLifecycleTracker.
     */
    public static final void activateIfNeeded() {
        if (CrashShieldHandler.isObjectCrashing(BillingChecker.class)) {
            return;
        }
        try {
            if (!initialized.get()) {
                return;
            }
            if (INSTANCE.hasPlayBilling() && FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext());
            } else {
                InAppPurchaseActivityLifecycleTracker.startIapLogging();
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, BillingChecker.class);
        }
    }

    public final boolean hasPlayBilling() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            Context context = FacebookSdk.getApplicationContext();

            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // A missing package throws NameNotFoundException, and a null metaData makes getString
            // throw; both land in the Exception catch and yield false.
            if (applicationInfo != null) {
                // True only when the Play Billing Client version in the manifest has a major version of 2 or higher.
                String versionName = applicationInfo.metaData.getString("com.google.android.play.billingclient.version");
                if (versionName == null) {
                    return false;
                }

                // For example, "5.1.0" splits to "5", so 5 >= 2 gives true. A non-numeric first
                // part throws NumberFormatException, which is also answered with false.
                int majorVersion = Integer.parseInt((String) StringsKt.split(versionName, new String[]{"."}, false, 3).get(0));
                return majorVersion >= 2;
            }
        } catch (Exception e) {
            // ignored, e.g. PackageManager.NameNotFoundException
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
        return false;
    }

}
