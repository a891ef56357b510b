/*
 * Holds the suspended state of UserRepository.syncUser and calls it again with itself as the
 * continuation each time it resumes.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class UserSyncContinuation extends ContinuationImpl {
    /**
     * Three object slots whose values survive suspensions of syncUser.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final UserRepository this$0;

    public UserSyncContinuation(UserRepository userRepository, Continuation<? super UserSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Records the resumed value, then sets only the sign bit of label, leaving its lower bits
        // intact.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUser(null, this);
    }
}
