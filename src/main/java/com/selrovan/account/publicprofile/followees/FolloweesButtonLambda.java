/*
 * Composable content with two variants, chosen by `variant`, each of which emits one Material
 * TextButton. Each variant keeps a StateSetterAction over the shared MutableState as the click
 * handler in the composer's remembered slot, so the handler is built once and reused on later
 * recompositions. Variant 0 shows the followees FollowButtonContent and uses code 7. Every other
 * value shows the my-groups JoinButtonContent and uses code 15.
 */
package com.selrovan.account.publicprofile.followees;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selrovan.account.myprofile.StateSetterAction;
import com.selrovan.account.publicprofile.mygroups.MyGroupsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FolloweesButtonLambda implements Function2 {
   public final int variant;
   public final MutableState state;

   public FolloweesButtonLambda(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      Object remembered;
      Function0 onClick;
      // Only 0 selects the followees button; any other value, not just 1, falls into the default
      // branch.
      switch (this.variant) {
         case 0:
            composer = (Composer)composerArg;
            // When the changed flags and composer.getSkipping() allow it, the whole body is
            // skipped and the button drawn in the previous composition stays as it was.
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(-1674109850);
               remembered = composer.rememberedValue();
               // The Empty sentinel means nothing is stored at this slot yet, as on the first
               // composition; later passes get the stored action back, so the onClick object keeps
               // its identity across recompositions.
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new StateSetterAction(this.state, 7);
                  composer.updateRememberedValue(remembered);
               }

               onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, FolloweesComposables.FollowButtonContent, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // This group key differs from the one in variant 0.
               composer.startReplaceGroup(-180657412);
               remembered = composer.rememberedValue();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new StateSetterAction(this.state, 15);
                  composer.updateRememberedValue(remembered);
               }

               onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, MyGroupsComposables.JoinButtonContent, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
      }
   }
}
