/*
 * Creates two RxJava sources from the user repository. As a Completable it logs the user out: it
 * resets stored session preferences and global product defaults, then clears the in-memory user
 * and completes. As a Single it emits the user currently held in the repository's subject, or an
 * error when none is set.
 */
package com.evdanor.itb.business.repository

import billing.acknowledge.SubscriptionVariant
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.utils.AppDefaults
import java.time.LocalDate
import java.util.Optional

class UserSessionHandler(@JvmField val repository: UserRepository) : io.reactivex.CompletableOnSubscribe, io.reactivex.SingleOnSubscribe<Any> {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        val userRepository = repository

        userRepository.preferenceUtil.apply {
            // The activity-list flag key is built by prefixing the current accessToken, so only
            // the flag for that token is cleared.
            setFlag("${accessToken}activity_list", false)
            removeKey("")
            remove("")
            setCountry("")
            // The streak reset date is stored as an epoch day, for example 1 for 1970-01-02.
            putTimestamp(LocalDate.now().toEpochDay(), "lastStreakResetDate")
            setRemindersEnabled(true)

            setLastSync(null)
        }

        run {
            // Restores the side-by-side paywall products, their ids and layout as the global
            // defaults.
            AppDefaults.defaultProducts = PriceVariant.defaultSideBySideProducts.toList()
            AppDefaults.defaultProductNames = PriceVariant.defaultSideBySideProducts.map { it.productId }.toList()
            AppDefaults.defaultLayout = SubscriptionVariant.SIDE_BY_SIDE
        }

        logging.Logger.e("User logout")
        // The user field is cleared before the empty Optional goes out, so subscribers that read
        // the repository see no user.
        userRepository.user = null
        userRepository.userSubject.onNext(Optional.empty())
        emitter.onComplete()
    }

    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) {
        val userRepository = repository
        // A subject with no value yet, or one holding an empty Optional, both lead to the error
        // branch.
        val user = userRepository.userSubject.value
        if (user != null && user.isPresent) {
            emitter.onSuccess((user as java.util.Optional<Any>).get())
        } else {
            emitter.onError(Throwable("No user is set"))
        }
    }
}
