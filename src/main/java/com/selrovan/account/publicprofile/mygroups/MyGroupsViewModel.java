/*
 * Base view model for the my-groups screen, holding a MutableStateFlow of MyGroupsViewState that
 * starts with an empty list and empty search text. In this class canJoinGroup is always false, and
 * joinGroup returns Unit at once without calling either callback. MyGroupsStubViewModel builds on
 * this class by rewriting the state in its constructor.
 */
package com.selrovan.account.publicprofile.mygroups;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(
   parameters = 0
)
public class MyGroupsViewModel extends ViewModel {
   public final MutableStateFlow<MyGroupsViewState> uiState;
   /**
    * Refers to the same flow object as uiState, so a write through either field is seen through
    * both.
    */
   public final MutableStateFlow<MyGroupsViewState> uiStateAlias;

   public MyGroupsViewModel() {
      this.uiState = StateFlowKt.MutableStateFlow(new MyGroupsViewState(EmptyList.INSTANCE, ""));
      this.uiStateAlias = this.uiState;
   }

   public boolean canJoinGroup() {
      return false;
   }

   /**
    * Neither onSuccess nor onFailure is run here, so no state they hold is ever set to true by
    * this method.
    */
   public Object joinGroup(String groupId, MyGroupsSetTrueLambda onSuccess, MyGroupsSetTrueLambda onFailure, kotlin.coroutines.Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }
}
