/*
 * Keeps the suspended state of SyncRepository.Companion.saveSyncResponse: the value delivered on
 * resumption, the label of the next step, and three saved locals in spill0 to spill2.
 */
package com.evdanor.itb.common.db;

import org.jetbrains.annotations.NotNull;

// Suspend state of SyncRepository.Companion.saveSyncResponse.
public final class TripleArgContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object spill0;
   Object spill1;
   Object spill2;

   public TripleArgContinuation(kotlin.coroutines.Continuation<? super TripleArgContinuation> $completion) {
      super((kotlin.coroutines.Continuation) $completion);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // The sign bit marks this as a resumption with this continuation, not a fresh call, so the
      // function resumes from the step held in label.
      this.label |= Integer.MIN_VALUE;
      return SyncRepository.Companion.saveSyncResponse(null, null, null, this);
   }
}
