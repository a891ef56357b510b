// RepositoryCallback branches whose classes are not in the build yet (Balance,
// RequestManagerRepository, AppDefaults, Plan, Analytics, PromoCodeRemovalAction, ActivityCompat). Each moves back into RepositoryCallback.kt when its
// classes build. Not compiled (sources-out.txt).
// Imports these branches add: analytics.Analytics, billing.Plan, com.evdanor.itb.business.bean.ActivityCompat,
// com.evdanor.itb.common.entities.Balance, com.evdanor.itb.common.utils.AppDefaults.
            9 -> {
                var args = p1 as User
                val trackerDate = this.argument as DateTime
                return Balance(trackerDate, args)
            }
            6 -> {
                val promoCode = p1 as PromoCode
                val repository = this.argument as RequestManagerRepository
                // The layout is reset to Plan.SINGLE for every result, including the empty promo
                // code.
                AppDefaults.defaultLayout = Plan.SINGLE
                // PromoCode.empty means no code, so nothing is stored or logged for it.
                if (promoCode != PromoCode.empty) {
                    repository.preferenceUtil.putString("key_promo_code_sku", promoCode.sku)

                    // Epoch milliseconds at the moment the code is applied.
                    val current = DateTime.now().millis

                    val preferences = repository.preferenceUtil
                    preferences.putTimestamp(current, "key_promo_code_applied_at")

                    preferences.putString("key_promo_code", promoCode.code)

                    val properties = JSONObject()

                    // On JSONException the properties stay empty and the event is still logged.
                    try {
                        properties.put("Promo Code", promoCode.code)
                    }
                    catch (ignored: JSONException) {
                    }

                    // The same event name goes to both Analytics and Braze.
                    Analytics.getInstance().logEvent("Upgrade: Promo Code Added", properties)
                    Braze.getInstance(repository.context).logCustomEvent("Upgrade: Promo Code Added", BrazeProperties(properties))
                }
                return Unit
            }
            5 -> {
                var args = p1 as Unit
                val cleanUp = this.argument as PromoCodeRemovalAction
                cleanUp.invoke()
                return Unit
            }
            4 -> {
                val args = p1 as ActivityCompat
                val trackerItem = this.argument as TrackerItem
                // True only when DateUtils.compareDates rates the two tracker dates equal.
                return DateUtils.compareDates(args.trackerDate, trackerItem.trackerDate) == 0
            }
