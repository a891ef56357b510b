package com.evdanor.itb.common.db;

import org.jetbrains.annotations.NotNull;

// Suspend state of SyncRepository.saveSyncResponse.
public final class TripleArgContinuation extends xf.c {
   Object result;
   int label;
   Object spill0;
   Object spill1;
   Object spill2;

   public TripleArgContinuation(wf.a_2<? super TripleArgContinuation> $completion) {
      super((wf.a_2) $completion);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // The sign bit marks a resume. spill0 to spill2 carry the three arguments across the
      // suspension.
      this.label |= Integer.MIN_VALUE;
      return SyncRepository.saveSyncResponse(null, null, null, this);
   }
}
