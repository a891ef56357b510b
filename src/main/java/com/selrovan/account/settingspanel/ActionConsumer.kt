package com.selrovan.account.settingspanel

/**
 * Written from its callers (MatisseLauncher, MealPlanCreateCallback, DetailCallbacks2Rest), which build it
 * with a kind: kind 26 is the photo picker's selection listener that they set on the selection spec.
 */
class ActionConsumer(@JvmField val kind: Int)
