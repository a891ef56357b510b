package com.selrovan.account.myprofile

import kotlin.jvm.internal.FunctionReferenceImpl

class NameSetterReference(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, ProfileViewModel::class.java, "setName", "setName(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    /**
     * Replaces the whole uiState value, copying it with only name changed. The receiver must be a
     * ProfileViewModel, or the cast throws.
     */
    override fun invoke(p1: String) {
        (this.receiver as ProfileViewModel).uiState.value =
            (this.receiver as ProfileViewModel).uiState.value.copy(name = p1)
    }
}
