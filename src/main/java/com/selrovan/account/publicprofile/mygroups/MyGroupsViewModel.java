package com.selrovan.account.publicprofile.mygroups;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.c2_2;

@StabilityInferred(
   parameters = 0
)
public class MyGroupsViewModel extends ViewModel {
   public final c2_2 uiState;
   public final c2_2 uiStateAlias;

   public MyGroupsViewModel() {
      this.uiState = kotlinx.coroutines.flow.k_2.b(new MyGroupsViewState(EmptyList.INSTANCE, ""));
      this.uiStateAlias = this.uiState;
   }

   /**
    * Always false here, so MyGroupsOnClickLambda takes its error branch unless a subclass
    * overrides this.
    */
   public boolean canJoinGroup() {
      return false;
   }

   public Object joinGroup(String groupId, MyGroupsSetTrueLambda onSuccess, MyGroupsSetTrueLambda onFailure, wf.a_2 continuation) {
      return Unit.INSTANCE;
   }
}
