/*
 * Stores the suspended state of SyncRepository.Companion.saveRequestPacket between suspension
 * points. Resuming it calls that function again with this object, so the function continues from
 * the step recorded in label.
 */
package com.evdanor.itb.common.db;

import org.jetbrains.annotations.NotNull;

// Suspend state of SyncRepository.Companion.saveRequestPacket.
public final class SingleArgContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object spill0;

   public SingleArgContinuation(kotlin.coroutines.Continuation<? super SingleArgContinuation> $completion) {
      super((kotlin.coroutines.Continuation) $completion);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // Setting the sign bit marks this as a resumption with this continuation rather than a fresh
      // call.
      this.label |= Integer.MIN_VALUE;
      return SyncRepository.Companion.saveRequestPacket(null, this);
   }
}
