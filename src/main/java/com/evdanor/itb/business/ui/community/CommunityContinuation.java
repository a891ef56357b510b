/*
 * Suspension state for InviteFriendFlowCollector.collectSearchQuery. It keeps two saved locals,
 * the last result and a label, and on resumption calls that method again, passing itself.
 */
package com.evdanor.itb.business.ui.community;

public final class CommunityContinuation extends continuations.Continuation {
   Object L$0;
   Object L$1;
   Object result;
   int label;
   final InviteFriendFlowCollector collector;

   public CommunityContinuation(InviteFriendFlowCollector collector, coroutines.Continuation<? super CommunityContinuation> completion) {
      super((coroutines.Continuation)completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return collector.collectSearchQuery(null, this);
   }
}
