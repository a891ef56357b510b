/*
 * Callback for the upgrade screen in which mode sets how the untyped argument is cast and handled.
 * The argument can be a user update, a purchase error, a receipt list to buy with or verify, or a
 * subscription resource. Only mode 3 returns something other than Unit: a LiveData to observe.
 * Each mode must be wired to a source of the matching type, or the cast fails.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.IAPError
import app.analytics2.PurchaseFailure
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.AppDefaults
import app.shared.isErrorResource

class OnboardUpgradeObserver(private val fragment: OnboardUpgradeFragment, private val mode: Int) : Function1<Any?, Any?> {
  override fun invoke(obj: Any?): Any? {
     when (mode) {
      0 -> {
        val user = obj as User
        if (user.isPro) {
          fragment.navigateToProgramOverview()
        }
      }
      1 -> {
        val resource = obj as Resource<*>
        if (resource.isErrorResource()) {
          // An error resource is reported twice, as an IAP error and as a purchase failure, each
          // with its status code and the app package.
          fragment.analyticsTracker.dispatch(
            IAPError(
              resource.status.code, AppDefaults.appPackage
            )
          )
          fragment.analyticsTracker.dispatch(
            PurchaseFailure(
              resource.status.code, AppDefaults.appPackage, "P1Y", ""
            )
          )
        }
      }
      2 -> {
        val receipts = obj as List<ReceiptPayload.Receipt>
        // Only the first receipt is used. Nothing happens when billingManager is null.
        if (receipts.isNotEmpty()) {
          fragment.billingManager?.let {
            fragment.upgradeViewModel.purchaseWithCode(
              fragment.mContext, it, "", receipts[0], fragment.screenName
            )
          }
        }
      }
      3 -> {
        val receipts = obj as List<ReceiptPayload.Receipt>
        // An empty list returns a fresh LiveData that never emits, so the caller still has
        // something to observe.
        return if (receipts.isNotEmpty()) {
          fragment.upgradeViewModel.verifyReceipt(receipts[0])
        } else MutableLiveData<Resource<Subscription>>()
      }
      else -> {
        val resource = obj as Resource<*>?
        if (resource != null) {
          when (resource.status) {
            Status.START -> {
              fragment.showMessage("Loading...")
            }
            // The Pro event is posted only for a Pro subscription. Loading is hidden and the
            // program overview opens in every success case.
            Status.SUCCESS -> {
              val subscription = resource.data as Subscription?
              subscription?.let {
                if (it.isPro) {
                  fragment.navigationHelper.post(GlobalEvent.UserActionEvent(30))
                }
              }
              fragment.hideLoading()
              fragment.navigateToProgramOverview()
            }
            Status.ERROR -> {
              fragment.hideLoading()
            }
            else -> {}
          }
        }
      }
    }
    return Unit
  }
}
