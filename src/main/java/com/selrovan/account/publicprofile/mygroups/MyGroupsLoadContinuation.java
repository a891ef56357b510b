/*
 * Continuation that lets MyGroupsProdViewModel.loadGroupPages suspend and resume. The pageIndex,
 * groups and configurator fields, together with label, keep its place between suspensions.
 */
package com.selrovan.account.publicprofile.mygroups;

import org.jetbrains.annotations.NotNull;

public final class MyGroupsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   int pageIndex;
   Object result;
   final MyGroupsProdViewModel viewModel;
   Object groups;
   Object configurator;

   public MyGroupsLoadContinuation(MyGroupsProdViewModel viewModel, kotlin.coroutines.Continuation<? super MyGroupsLoadContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit tells loadGroupPages that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      // loadGroupPages is re-entered with null, 0 and this continuation, and its result goes
      // straight back to the resumer.
      return this.viewModel.loadGroupPages(null, 0, this);
   }
}
