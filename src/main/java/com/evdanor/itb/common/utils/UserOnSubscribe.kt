package com.evdanor.itb.common.utils

import android.content.Context
import com.evdanor.itb.common.db.entities.User
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the given user to each subscriber; when [complete] is set, the stream ends after it.
 */
class UserOnSubscribe(
    private val user: User,
    private val complete: Boolean,
    private val context: Context,
) : ObservableOnSubscribe<User> {
    override fun subscribe(emitter: ObservableEmitter<User>) {
        emitter.onNext(user)
        if (complete) emitter.onComplete()
    }
}
