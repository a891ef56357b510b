/*
 * Turns purchase, restore and upload results into UI updates for UpgradeProFragment, and the
 * integer callbackType fixed at construction picks the branch. Branches 5 and 6 fold a resource by
 * creating new callbacks of type 3 and 2, which carry a result on into receipt handling or a
 * feature upload. Branch 1 stores the chosen product on the fragment. Later branches read
 * fragment.selectedProduct for analytics and purchase calls, and branch 3 requires it to be set.
 */
package com.evdanor.itb.business.ui.upgradepro

import app.analytics2.IAPError
import app.analytics2.PurchaseFailure
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.ChecklistPrefs
import com.evdanor.itb.business.repository.UserRepository
import api2.Loaders
import functions.RepositoryFunction
import com.evdanor.itb.common.utils.AppHolder
import app.shared.isErrorResource
import app.shared.foldResource
import app.extensions.observeIntoNewLiveData

// Handles the fragment's purchase and restore callbacks, selected by callbackType.
class UpgradeProCallback(val fragment: UpgradeProFragment, val callbackType: Int): Function1<Any?, Any?> {
  /**
   * Each branch casts input to the type it expects, so callers must pass the matching type for
   * their callbackType.
   */
  override fun invoke(input: Any?): Any? {
    return when(callbackType) {
      0 -> {
      val resource = input as Resource<*>
      // Only error resources are reported, and other statuses just return Unit.
      if (resource.isErrorResource()) {
        val errorCode = resource.status.getCode()

        // Missing product fields fall back to empty strings, so both analytics events still
        // dispatch when no product is selected.
        fragment.analyticsManager.dispatch(IAPError(resource.status.getCode(), fragment.selectedProduct?.sku.orEmpty()))
        fragment.analyticsManager.dispatch(
            PurchaseFailure(resource.status.getCode(), fragment.selectedProduct?.sku.orEmpty(), fragment.selectedProduct?.subscriptionPeriod.orEmpty(), fragment.selectedProduct?.price.orEmpty())
        )

        // Only status code 100 also shows the restore-purchase error dialog; other codes are only
        // logged.
        if (errorCode == 100) {
            fragment.showErrorDialog(fragment.getString(R.string.message_error_restore_purchase))
        }
      }
      Unit
    }



      1 -> {
      // Remembers the chosen product, which later branches and the click listener read back from
      // the fragment.
      val product = input as PurchaseProduct
      fragment.selectedProduct = product
      Unit
    }



      2 -> {
      val subscription = input as Subscription
      // Pro subscriptions also post a user action event before the upload.
      if (subscription.isPro()) {
        fragment.eventBus.post(GlobalEvent.UserActionEvent(30))
      }
      val viewModel = fragment.viewModel
      val feature = fragment.selectedProduct?.sku.orEmpty()
      val repository = viewModel.userRepository as UserRepository
      // Submits the selected SKU, or an empty string if none, and chains the repository step via
      // flatMap with the same SKU.
      val upload = Loaders.loader.api.submitFeature(feature).flatMap(RepositoryFunction(6, repository, feature))
      // The resulting LiveData, registered with the view model's disposables, is this branch's
      // return value.
      upload.observeIntoNewLiveData(viewModel.disposables)
    }



      3 -> {
      val receipts = input as List<ReceiptPayload.Receipt>
      val viewModel = fragment.viewModel
      val context = fragment.requireContext()
      // Throws if no product was chosen.
      val product = fragment.selectedProduct!!
      val source = fragment.source
      val receipt = receipts[0]
      // The first receipt is recorded with the purchase and then verified, and the verification
      // LiveData is the branch's result.
      viewModel.purchaseWithCode(context, product, viewModel.promoCodeText, receipt, source)
      receipts.firstOrNull()?.let {
        fragment.viewModel.verifyReceipt(it)
      } ?: MutableLiveData<Any>()
    }



      4 -> {
      // A null resource ends the branch at once with Unit.
      val resource = input as Resource<kotlin.Pair<Subscription, List<ReceiptPayload.Receipt>>>? ?: return Unit
      when (resource.status) {
        // LOADING and START both show the restoring dialog, while ERROR and other statuses do
        // nothing here.
        Status.LOADING, Status.START -> fragment.showLoadingDialog(fragment.getString(R.string.text_restoring_ellipsied))
        Status.SUCCESS -> {
          fragment.dismissLoadingDialog()
          Toast.makeText(fragment.requireContext(), fragment.getString(R.string.text_restore_success), Toast.LENGTH_LONG)
            .show()
          // The purchase is recorded only when a product is selected and the restored data holds
          // at least one receipt, taking the first.
          fragment.selectedProduct?.let { product ->
            val viewModel = fragment.viewModel
            val context = fragment.requireContext()
            val source = fragment.source
            val receipt = resource.data?.second?.getOrNull(0)
            if (receipt != null) {
              viewModel.purchaseWithCode(context, product, viewModel.promoCodeText, receipt, source)
            }
          }
          // The result reports success and returns the current display mode under the same key the
          // factory uses for arguments.
          val bundle = Bundle()
          bundle.putBoolean("success", true)
          bundle.putParcelable("key-feature-highlight", fragment.displayMode)
          // The result is set before closeScreen, so it is in place when the screen goes away.
          fragment.setFragmentResult("keyUpgradeResult", bundle)
          fragment.closeScreen()
        }
        else -> {}
      }
      Unit
    }



      5 -> {
      // Folds the resource with a type-3 callback and CommunityResourceFunction(24), and the cast
      // throws unless the fold yields a LiveData.
      val resource = input as Resource<*>
      (resource as Resource<Any?>).foldResource(UpgradeProCallback(fragment, 3), CommunityResourceFunction(24)) as LiveData<*>
    }



      6 -> {
      // Same pattern as branch 5, but with the type-2 callback that uploads the feature.
      val resource = input as Resource<*>
      (resource as Resource<Any?>).foldResource(UpgradeProCallback(fragment, 2), CommunityResourceFunction(23)) as LiveData<*>
    }


      else -> {
      // Handles the subscription upgrade result for every callbackType outside 0 to 6.
      val it = input as Resource<Subscription?>
      when (it.status) {
        Status.LOADING -> {
          fragment.showLoadingDialog(fragment.getString(R.string.text_loading))
        }

        Status.ERROR -> {
          fragment.dismissLoadingDialog()
        }
        Status.SUCCESS -> {
          // Reads the nullable context so the toast is skipped when the fragment is detached.
          val context = fragment.context
          if (context != null) {
            Toast.makeText(
              context, context.getString(R.string.settings_upgrade_pro_success_msg),
              Toast.LENGTH_LONG
            )
              .show()
          }
          // apply writes the cleared flag asynchronously.
          val editor = AppHolder.preferences.editor
          editor.putBoolean("inAppMsgVisible", false)
          editor.apply()
          fragment.dismissLoadingDialog()
          // ERROR only dismisses the dialog and leaves the screen open, while success also closes
          // it.
          fragment.closeScreen()
        }

        else -> {}
      }
      Unit
    }
    }
  }
}
