/*
 * Click action that stores Boolean.TRUE in the given MutableState. Both branches of the variant
 * switch do the same thing, so the variant value does not change the outcome.
 */
package com.selrovan.account.publicprofile.mygroups;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyGroupsSetTrueLambda implements Function0 {
   public final int variant;
   public final MutableState state;

   public MyGroupsSetTrueLambda(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Any variant value, including negative ones, ends with the state set to true.
      switch (this.variant) {
         case 0:
            Boolean value = Boolean.TRUE;
            state.setValue(value);
            return Unit.INSTANCE;
         default:
            Boolean defaultValue = Boolean.TRUE;
            state.setValue(defaultValue);
            return Unit.INSTANCE;
      }
   }
}
