/*
 * A one-argument callback that stores the given string as the name in a ProfileViewModel's
 * uiState, copying every other field unchanged.
 */
package com.selrovan.account.myprofile

import kotlin.jvm.internal.FunctionReferenceImpl

class NameSetterReference(
    receiver: Any
) : Function1<String, Unit> {
    private val receiver: Any = receiver

    /**
     * The receiver is cast on each call, so it must be a ProfileViewModel or the call throws.
     */
    override fun invoke(p1: String) {
        (this.receiver as ProfileViewModel).uiState.value =
            (this.receiver as ProfileViewModel).uiState.value.copy(name = p1)
    }
}
