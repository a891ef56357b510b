/*
 * Composable content with three variants chosen by `variant`, whose untyped fields are cast
 * differently in each variant. Variants 0 and 1 read the theme background, use lightPrimary as the
 * content color and zero elevation, and remember an actions lambda built over the State and the
 * holder. They pass all of this, with a BackPressedAction on the OnBackPressedDispatcher, to
 * k0_2.a. The default variant emits a TextButton whose click runs a SearchLambdaDispatcher over a
 * FolloweesProdViewModel and two MutableStates.
 */
package com.selrovan.account.publicprofile.followees;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher;
import com.google.android.gms.internal.play_billing.k0_2;
import com.quabetro.scanner.BackPressedAction;
import com.selrovan.account.publicprofile.mygroups.TopBarActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.AppTheme;
import theme2.ThemeDefaults;

public final class FolloweesScreenLambda implements Function2 {
   public final int variant;
   /**
    * Cast to State in variants 0 and 1 and to FolloweesProdViewModel in the default variant; an
    * object of the wrong type for the chosen variant fails with ClassCastException when invoke
    * runs.
    */
   public final Object state;
   /**
    * Cast to OnBackPressedDispatcher in variants 0 and 1 and to MutableState in the default
    * variant.
    */
   public final Object dependency;
   public final MutableState stateHolder;

   public FolloweesScreenLambda(Object state, MutableState stateHolder, Object dependency, int variant) {
      this.variant = variant;
      this.state = state;
      this.stateHolder = stateHolder;
      this.dependency = dependency;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int changed;
      Composer composer;
      // Variants 0 and 1 differ only in the actions block, its key and the BackPressedAction code;
      // 2 and every higher value take the default branch.
      switch (this.variant) {
         case 0:
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            // The body is skipped as a whole when the changed flags and composer.getSkipping()
            // allow it.
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               long contentColor = ThemeDefaults.lightPrimary;
               long backgroundColor = AppTheme.currentColors(MaterialTheme.INSTANCE, composer).background;
               float elevation = Dp.constructor_impl((float)0);
               State titleState = (State)this.state;
               MutableState holder = this.stateHolder;
               // rememberComposableLambda keeps one lambda instance at this position and updates
               // its block on recomposition, so the same actions object is passed each time.
               ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(921809142, true, new TopBarBackButtonContent(titleState, holder), composer, 54);
               OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.dependency;
               k0_2.a("", backgroundColor, elevation, contentColor, actions, new BackPressedAction(dispatcher, 3), composer, 24966, 0);
            }

            return Unit.INSTANCE;
         case 1:
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               long contentColor = ThemeDefaults.lightPrimary;
               long backgroundColor = AppTheme.currentColors(MaterialTheme.INSTANCE, composer).background;
               float elevation = Dp.constructor_impl((float)0);
               State titleState = (State)this.state;
               MutableState holder = this.stateHolder;
               // Same steps as variant 0, but the actions block is TopBarActionButton from the
               // my-groups package and the back action uses code 4.
               ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(-316529602, true, new TopBarActionButton(titleState, holder), composer, 54);
               OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.dependency;
               k0_2.a("", backgroundColor, elevation, contentColor, actions, new BackPressedAction(dispatcher, 4), composer, 24966, 0);
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               MutableState holder = this.stateHolder;
               MutableState dependencyState = (MutableState)this.dependency;
               FolloweesProdViewModel viewModel = (FolloweesProdViewModel)this.state;
               // Unlike the remembered handlers in FolloweesButtonLambda, a new
               // SearchLambdaDispatcher with code 10 is built on every composition that is not
               // skipped.
               ButtonKt.TextButton(new SearchLambdaDispatcher(viewModel, 10, holder, dependencyState), null, false, null, null, null, null, null, null, FolloweesComposables.ActionButtonContent, composer, 805306368, 510);
            }

            return Unit.INSTANCE;
      }
   }
}
