/*
 * Function object that PurchaseManager passes to flatMap: it stores each Subscription through the
 * manager's userRepo and maps the update result to Unit.
 */
package billing

import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Subscription
import io.reactivex.Single

class SubscriptionHandler(private val owner: PurchaseManager) : (Subscription) -> Single<Unit> {

    override fun invoke(subscription: Subscription): Single<Unit> {
        return (owner.userRepo as UserRepository).updateSubscription(subscription).map { }
    }
}
