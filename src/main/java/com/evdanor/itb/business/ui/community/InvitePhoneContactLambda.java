/*
 * Supplies Compose content for the phone-contact invite screen as a two-argument Function2 that
 * carries its fragment. Kind 0 hands the composer to the fragment's own renderContent, and any
 * other kind wraps InvitePhoneContactContent in a MaterialTheme through a remembered composable
 * lambda. Both branches first let Compose skip the group when allowed.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvitePhoneContactLambda implements Function2 {
   public final int kind;
   public final InvitePhoneContactFragment this$0;

   public InvitePhoneContactLambda(InvitePhoneContactFragment fragment, int kind) {
      this.kind = kind;
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         // skip when nothing changed and the composer allows skipping
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The composer is passed straight through, so the fragment's content is emitted inside
            // this group.
            this.this$0.renderContent(composer, 8);
         }
         return Unit.INSTANCE;
      }
      // Any kind other than 0 lands here, not only 1.
      default: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(192920318, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { InvitePhoneContactContentKt.InvitePhoneContactContent(this.this$0, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 3072, 7);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
