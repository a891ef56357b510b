package com.evdanor.itb.business.repository

import billing.acknowledge.SubscriptionVariant
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.utils.AppDefaults
import java.time.LocalDate
import java.util.Optional

class UserSessionHandler(@JvmField val repository: UserRepository) : bf.e, bf.g0_2<Any> {
    /**
     * Preferences and defaults are reset before the user is cleared and the empty value is
     * published. Subscribers therefore never see a signed-out state with old credentials.
     */
    override fun b(emitter: io.reactivex.internal.operators.completable.c) {
        val userRepository = repository

        userRepository.preferenceUtil.apply {
            // The key is built from the current access token, so this must run before the token is
            // cleared below.
            setFlag("${accessToken}activity_list", false)
            setAccessToken("")
            setUserId("")
            setCountry("")
            putTimestamp(LocalDate.now().toEpochDay(), "lastStreakResetDate")
            setRemindersEnabled(true)

            setLastSync(null)
        }

        AppDefaults.apply {
            defaultProducts = PriceVariant.defaultSideBySideProducts.toList()
            defaultProductNames = PriceVariant.defaultSideBySideProducts.map { it.productId }.toList()
            defaultLayout = SubscriptionVariant.SIDE_BY_SIDE
        }

        di.c.e("User logout")
        userRepository.user = null
        // Observers get Optional.empty, never null, as the signed-out value.
        userRepository.userSubject.onNext(Optional.empty())
        emitter.onComplete()
    }

    /**
     * Fails with "No user is set" when the subject holds no value or an empty Optional.
     */
    override fun subscribe(emitter: bf.e0_2<Any>) {
        val userRepository = repository
        val user = userRepository.userSubject.e()
        if (user != null && user.isPresent) {
            emitter.onSuccess((user as java.util.Optional<Any>).get())
        } else {
            emitter.onError(Throwable("No user is set"))
        }
    }
}
