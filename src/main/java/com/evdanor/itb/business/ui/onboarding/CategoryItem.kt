/*
 * Supplies a value chosen by kind for an OnboardUpgradeFragment: the RxSchedulersKt or EventBus
 * resolved from the fragment's Koin container, or the fragment itself.
 */
package com.evdanor.itb.business.ui.onboarding

import notification.RxSchedulers as RxSchedulersKt
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin

class CategoryItem(private val fragment: OnboardUpgradeFragment, private val kind: Int) :
    () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.getKoin().get(RxSchedulersKt::class, qualifier = null, parameters = null)
        1 -> fragment.getKoin().get(EventBus::class, qualifier = null, parameters = null)
        // Kind 2 and every unlisted kind both return the fragment unchanged.
        2 -> fragment
        else -> fragment
    }
}
