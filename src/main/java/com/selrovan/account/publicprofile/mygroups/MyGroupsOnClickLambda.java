/*
 * Click handler for a group cell. When the view model allows joining, it launches a
 * ToggleGroupCoroutine in the given scope over the view model, the cell, and the pending and busy
 * states; otherwise it sets the error state to true. invoke returns as soon as the coroutine is
 * launched, so the toggle finishes later.
 */
package com.selrovan.account.publicprofile.mygroups;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyGroupsOnClickLambda implements Function0 {
   public final MutableState busyState;
   public final MutableState errorState;
   public final GroupCellItem groupCell;
   public final MutableState pendingState;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final MyGroupsViewModel viewModel;

   public MyGroupsOnClickLambda(MyGroupsViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, GroupCellItem groupCell, MutableState pendingState, MutableState busyState, MutableState errorState) {
      this.viewModel = viewModel;
      this.scope = scope;
      this.groupCell = groupCell;
      this.pendingState = pendingState;
      this.busyState = busyState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      // MyGroupsViewModel itself returns false here, so with that class every click takes the else
      // branch and only raises the error flag.
      if (this.viewModel.canJoinGroup()) {
         MutableState busy = this.busyState;
         MyGroupsViewModel model = this.viewModel;
         GroupCellItem cell = this.groupCell;
         MutableState pending = this.pendingState;
         ToggleGroupCoroutine toggle = new ToggleGroupCoroutine(model, cell, pending, busy);
         // With the empty context and default start, the coroutine uses the scope's context and is
         // scheduled at once; the lambda ignores its scope argument and passes only the
         // continuation to toggle.invoke.
         kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> toggle.invoke(c));
      } else {
         Boolean showError = Boolean.TRUE;
         this.errorState.setValue(showError);
      }

      return Unit.INSTANCE;
   }
}
