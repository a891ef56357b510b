package com.evdanor.itb.common.db;

import org.jetbrains.annotations.NotNull;

// Suspend state of SyncRepository.saveRequestPacket.
public final class SingleArgContinuation extends xf.c {
   Object result;
   int label;
   Object spill0;

   public SingleArgContinuation(wf.a_2<? super SingleArgContinuation> $completion) {
      super((wf.a_2) $completion);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // Setting the sign bit marks this object as a resumed call, so its saved label and spill0
      // state are reused.
      this.label |= Integer.MIN_VALUE;
      return SyncRepository.saveRequestPacket(null, this);
   }
}
