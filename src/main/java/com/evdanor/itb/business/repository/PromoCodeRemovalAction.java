/*
 * Clears the stored promo code when invoked. The sku preference becomes null, the applied-at
 * timestamp 0 and the code an empty string. It then resets AppDefaults.defaultLayout to
 * SIDE_BY_SIDE, logs a "Promo Code Removed" event through both AlertMessage and Braze, and returns
 * Unit.
 */
package com.evdanor.itb.business.repository;

import billing.acknowledge.SubscriptionVariant;
import com.evdanor.itb.common.utils.AppDefaults;
import com.evdanor.itb.common.utils.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import upload.AlertMessage;

public final class PromoCodeRemovalAction implements Function0 {
    public final RequestManagerRepository repository;

    public PromoCodeRemovalAction(RequestManagerRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        RequestManagerRepository repository = this.repository;
        AppPreferences appPreferences = repository.preferenceUtil;
        appPreferences.putString("key_promo_code_sku", null);
        appPreferences.putTimestamp(0L, "key_promo_code_applied_at");
        appPreferences.putString("key_promo_code", "");
        // defaultLayout is a static field, so the reset affects the whole process, not just this
        // repository.
        AppDefaults.defaultLayout = SubscriptionVariant.SIDE_BY_SIDE;
        AlertMessage.getInstance().logEvent("Promo Code Removed", null);
        // The Braze instance comes from the repository's context, so that context must be set
        // before invoke runs.
        com.braze.Braze.getInstance(repository.context).logCustomEvent("Promo Code Removed", null);
        return Unit.INSTANCE;
    }
}
