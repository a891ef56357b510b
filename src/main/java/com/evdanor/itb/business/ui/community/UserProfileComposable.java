/*
 * Compose content for the user profile screen, with one class in two roles chosen by variant. Any
 * value other than 0 provides the Quabetro theme and uses a remembered variant-0 instance as its
 * content. Variant 0 draws PublicProfileContent from the fragment's public-profile view model and
 * three UserProfileAction callbacks. Both branches skip their body when the changed flags allow it
 * and the composer is skipping.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selrovan.account.publicprofile.PublicProfileKt;

import theme2.QuabetroThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserProfileComposable implements Function2 {
   public final int variant;
   public final UserProfileFragment fragment;

   public UserProfileComposable(UserProfileFragment fragment, int variant) {
      super();
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               PublicProfileKt.PublicProfileContent(
                       this.fragment.getPublicProfileViewModel(),
                       new UserProfileAction(this.fragment, 4),
                       new UserProfileAction(this.fragment, 5),
                       new UserProfileAction(this.fragment, 6),
                       composer,
                       64
               );
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               QuabetroThemeKt.ProvideQuabetroTheme(
                       false,
                       (Function2) ComposableLambdaKt.rememberComposableLambda(
                               -28368341,
                               true,
                               new UserProfileComposable(this.fragment, 0),
                               composer,
                               54
                       ),
                       composer,
                       48,
                       1
               );
            }

            return Unit.INSTANCE;
         }
      }
   }
}
