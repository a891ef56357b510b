/*
 * Compose content for the private-group notice. One Function2 class serves two roles, chosen by
 * variant: 0 draws a Lottie message with the private-group animation and two strings, and any
 * other value draws privateGroupLambda inside MaterialTheme. Both branches skip their body when
 * the changed flags allow it and the composer is skipping. Both return Unit.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.R;

import androidx.compose.ui.Modifier;

import com.selrovan.compose.widgets.LottieMessageContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommunityComposables implements Function2 {
   public static final CommunityComposables PRIVATE_GROUP;
   public static final CommunityComposables THEME_PREVIEW;
   /**
    * The value 0 selects the bare message; every other value falls into the themed default branch.
    */
   public final int variant;

   static {
      PRIVATE_GROUP = new CommunityComposables(0);
      THEME_PREVIEW = new CommunityComposables(1);
   }

   public CommunityComposables(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // When the changed flags masked with 11 equal 2 and getSkipping is true, nothing is
            // redrawn and the composer jumps to the group end.
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               LottieMessageContentKt.LottieMessageContent(
                       Modifier.Companion,
                       R.raw.private_group,
                       R.string.this_is_a_private_group,
                       R.string.only_approved_members_message,
                       composer,
                       0
               );
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The three null arguments leave the theme's optional inputs unset. The content is
               // the shared privateGroupLambda, so this branch draws the same message as variant
               // 0, with a theme around it.
               MaterialThemeKt.MaterialTheme(
                       null,
                       null,
                       null,
                       (Function2) CommunityComposableLambdas.privateGroupLambda,
                       composer,
                       3072,
                       7
               );
            }

            return Unit.INSTANCE;
         }
      }
   }
}
