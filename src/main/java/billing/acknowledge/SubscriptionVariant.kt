package billing.acknowledge

/**
 * How the upgrade screen offers its plans: one plan, or plans side by side (with or without the
 * saving shown).
 */
enum class SubscriptionVariant {
    SINGLE,
    SIDE_BY_SIDE,
    SIDE_BY_SIDE_SAVE
}
