/*
 * Pushes a fresh value into the community repository's user-id stream whenever one of the two
 * stored auth credential keys changes. Any other key is ignored. The value pushed is whatever the
 * preference utility's hasSeenTutorial() returns at that moment.
 */
package com.evdanor.itb.business.repository

import android.content.SharedPreferences

class AuthPreferenceListener(
    @JvmField val repository: CommunityRepository
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        val repo = repository

        // A null key is skipped, so such change events never trigger a push.
        if (key != null) {
            // only the auth credentials keys trigger a refresh
            when (key.hashCode()) {
                // Each hash branch still compares the full key, because different strings can
                // share a hash code.
                1077784718 -> if (key == "userAuthId") {
                    repo.userIdSubject.onNext(repo.preferenceUtil.hasSeenTutorial())
                }
                -1560018781 -> if (key == "userAuthSecret") {
                    repo.userIdSubject.onNext(repo.preferenceUtil.hasSeenTutorial())
                }
            }
        }
    }
}
