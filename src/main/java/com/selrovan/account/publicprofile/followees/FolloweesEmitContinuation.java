/*
 * Continuation that lets QueryMappingFlowCollector.emit suspend and resume. The value, label and
 * result fields keep emit's place between suspensions, and invokeSuspend re-enters emit with this
 * same object.
 */
package com.selrovan.account.publicprofile.followees;

import org.jetbrains.annotations.NotNull;

public final class FolloweesEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object value;
   int label;
   Object result;
   final QueryMappingFlowCollector collector;

   public FolloweesEmitContinuation(QueryMappingFlowCollector collector, kotlin.coroutines.Continuation completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit tells emit that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      // Whatever emit returns, either a finished value or a suspension marker, goes straight back
      // to the code that resumed this continuation.
      return this.collector.emit(null, this);
   }
}
