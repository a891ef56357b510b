package billing

import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.entities.Resource

/** What the purchase sync needs of the billing facade: the restore of both purchase lists and the failure report. */
interface PurchaseRestoreHelper {
    fun restoreAll(resultInApp: List<Purchase>, resultSubs: List<Purchase>): LiveData<Resource<Unit>>

    fun reportRestoreFailure(responseCode: Int, type: String): LiveData<Resource<Unit>>
}
