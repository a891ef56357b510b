/*
 * Click handler that casts the fragment's injected dependency to PreferencesCallbacks on each
 * call; type 0 reports a debug-mode click, any other type a secondary-metric click.
 */
package com.selrovan.account.preferences

class PreferenceClickAction(
    private val fragment: PreferencesFragment,
    private val type: Int
): () -> Unit {
    override fun invoke(): Unit = when(this.type) {
        0 -> {
            val callbacks =  (fragment.injectedDependency) as PreferencesCallbacks
            callbacks.onDebugModeClicked(fragment)
        } else -> {
            val callbacks =  (fragment.injectedDependency) as PreferencesCallbacks
            callbacks.onSecondaryMetricClicked(fragment)
        }
    }
}
