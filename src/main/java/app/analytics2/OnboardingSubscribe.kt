/*
 * Tracking event for an onboarding subscription; yearlyPrice is nullable, so it may be absent.
 */
package app.analytics2

import billing.acknowledge.SubscriptionVariant

data class OnboardingSubscribe(
    val productId: String,
    val source: String,
    val variant: SubscriptionVariant,
    val yearlyPrice: Double?
) : TrackingEvent()
