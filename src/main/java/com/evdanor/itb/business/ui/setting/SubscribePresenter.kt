package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.common.billing.SubscriptionRepository

/** The upgrade screen's presenter, over the subscriptions the server holds. */
class SubscribePresenter(val subscriptionRepository: SubscriptionRepository) : BaseSubscribePresenter<SubscribeView>()
