/*
 * Continuation that lets MyGroupsProdViewModel.joinGroup suspend and resume. Its fields keep the
 * group id, both callbacks, two state objects and the step label between suspensions.
 * invokeSuspend re-enters joinGroup with this same object.
 */
package com.selrovan.account.publicprofile.mygroups;

import org.jetbrains.annotations.NotNull;

public final class MyGroupsJoinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object groupId;
   Object onSuccess;
   Object onFailure;
   Object stateSnapshot;
   Object updatedState;
   int label;
   Object result;
   final MyGroupsProdViewModel viewModel;

   public MyGroupsJoinContinuation(MyGroupsProdViewModel viewModel, kotlin.coroutines.Continuation<? super MyGroupsJoinContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit tells joinGroup that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      // joinGroup is called with null for the id and both callbacks plus this continuation, and
      // its result, which may be a suspension marker, is returned to the resumer.
      return this.viewModel.joinGroup(null, (kotlin.jvm.functions.Function0<kotlin.Unit>) null, (kotlin.jvm.functions.Function0<kotlin.Unit>) null, this);
   }
}
