/*
 * Holds the items, progress adapter, user, progress value, selections and view holder it was built
 * with, and hands all six unchanged to ProfileProgressContentLambda each time it composes.
 */
package com.evdanor.itb.business.adapter.community;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.db.entities.User;

import theme2.QuabetroTheme;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Wraps the profile progress content in the app theme.
public final class ProfileContentLambda implements Function2 {
   public final List items;
   public final UserProfileAdapter.ProfileProgressAdapter progressAdapter;
   public final User user;
   public final double progressValue;
   public final Collection selections;
   public final BaseBindingViewHolder holder;

   public ProfileContentLambda(List items, UserProfileAdapter.ProfileProgressAdapter progressAdapter, User user, double progressValue, Collection selections, BaseBindingViewHolder holder) {
      this.items = items;
      this.progressAdapter = progressAdapter;
      this.user = user;
      this.progressValue = progressValue;
      this.selections = selections;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // When the change flags pass this mask test and the composer reports it may skip, the
      // previous output is kept by skipping to the group end.
      if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Calls the theme with false as its first argument and, as content, a remembered
         // composable lambda built around the captured values, so recompositions reuse it instead
         // of recreating it.
         QuabetroTheme.Theme(false,
               (Function2) ComposableLambdaKt.rememberComposableLambda(-2016153776, true,
                     new ProfileProgressContentLambda(this.items, this.progressAdapter, this.user, this.progressValue, this.selections, this.holder),
                     composer, 54),
               composer, 48, 1);
      }
      // Function2 requires a return value; Unit marks that nothing is produced.
      return Unit.INSTANCE;
   }
}
