package functions

import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.entities.ProInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The step after the paywall's `submitFeature` (kind 6, the one its caller `UpgradeProCallback`
 * names): [feature] is added to the current user's comma-separated features, unless already there,
 * and the user is stored; the server's [ProInfo] passes on either way.
 */
class RepositoryFunction(val kind: Int, val repository: UserRepository, val feature: String) : Function<ProInfo, ObservableSource<ProInfo>> {
    override fun apply(info: ProInfo): ObservableSource<ProInfo> {
        val user = repository.user
        if (user != null && !user.getFeatureNames().contains(feature)) {
            // "a,b" plus "c" gives "a,b,c"; with no features the result is just "c".
            val oldFeatures = if (user.getFeatureNames().size == 0) "" else "${user.features},"
            user.features = oldFeatures + feature
            return repository.updateUser(user).toObservable().map { info }
        }
        return Observable.just(info)
    }
}
