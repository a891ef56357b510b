package com.selrovan.account.preferences

import org.koin.android.ext.android.getKoin

// Type 0 resolves the callbacks from the fragment's Koin scope; any other type returns the fragment itself.
class PreferenceProvider(
    val fragment: PreferencesFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke() = when(this.type) {
        0 -> {
            // Koin's get throws if no PreferencesCallbacks is bound in this scope.
            fragment.getKoin().get<PreferencesCallbacks>()
        } else -> {
            fragment
        }
    }
}
