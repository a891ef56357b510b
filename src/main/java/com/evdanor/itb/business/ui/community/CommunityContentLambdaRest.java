package com.evdanor.itb.business.ui.community;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.business.ui.search.IngredientsSurfaceContent;
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment;
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.entities.WaterTrackUnit;
import com.quabetro.scanner.ScanResultsScreen;
import com.quabetro.scanner.SelectUPCFoodFragment;
import com.quabetro.search.createfood.CreateFoodContent2;
import com.quabetro.search.createfood.CreateFoodFragment;
import com.quabetro.search.createrecipe.CreateRecipeActionHandler;
import com.quabetro.search.createrecipe.CreateRecipeClickAction;
import com.quabetro.search.createrecipe.CreateRecipeComposables;
import com.quabetro.search.createrecipe.CreateRecipeFragment;
import com.quabetro.search.createrecipe.CreateRecipeFragmentFactory;
import com.quabetro.search.recipedetail.RecipeDetailFragment;
import com.quabetro.search.recipedetail.RecipeDetailScreenContent;
import com.quabetro.spoonacular.search.FragmentCallbackLambda;
import com.quabetro.spoonacular.search.SearchScreenLambda;
import com.quabetro.spoonacular.search.SpoonacularSearchFragment;
import com.selrovan.account.R$string;
import com.selrovan.account.advanced.AdvancedSettingsActions;
import com.selrovan.account.advanced.AdvancedSettingsFragment;
import com.selrovan.account.advanced.AdvancedSettingsProdViewModel;
import com.selrovan.account.advanced.AdvancedSettingsScreens;
import com.selrovan.account.myprofile.DeferredAction;
import com.selrovan.account.publicprofile.followees.FolloweeListType;
import com.selrovan.account.publicprofile.followees.FolloweesFragment;
import com.selrovan.account.publicprofile.followees.FolloweesFragmentFactory;
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel;
import com.selrovan.account.publicprofile.followees.FolloweesScreens;
import com.selrovan.account.publicprofile.mygroups.MyGroupsCompanion;
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment;
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel;
import com.selrovan.account.publicprofile.mygroups.MyGroupsScreenKt;
import com.selrovan.calculator.CalculatorFragment;
import com.selrovan.calculator.CalculatorScreenKt;
import com.selrovan.calculator.CalculatorViewModel;
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet;
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheetCompanion;
import com.selrovan.tracker.watertracker.WaterTrackerComposables;

import data.UserDataSource;
import delegate.LazyValue;
import reflect.KPropertyInfo;
import theme2.QuabetroTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambdas for several screens; {@code kind} selects which one is rendered.
 */
public final class CommunityContentLambda implements Function2 {
   /**
    * Selects the screen to render. Kinds 0 to 13 each have their own case, and any other value
    * renders the water goal dialog.
    */
   public final int kind;
   /**
    * Cast to the type the chosen kind expects, so a mismatched target throws ClassCastException
    * when composed. Kind 12 takes a MyGroupsProdViewModel rather than a fragment.
    */
   public final Object target;

   public CommunityContentLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Compose calls this with the composer and the changed flags, and it always returns Unit. Every
    * case runs the same skip check first, so an unchanged, skippable call keeps its previous group
    * instead of rebuilding the screen.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object target = this.target;
      switch(this.kind) {
      case 4: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            QuabetroTheme.ProvideQuabetroTheme(false, ComposableLambdaKt.rememberComposableLambda(23594323, true, new CreateFoodContent2((CreateFoodFragment) target), composer, 54), composer, 48, 1);
         }
         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            FolloweesFragmentFactory companion = FolloweesFragment.Companion;
            FolloweesFragment fragment = (FolloweesFragment) target;
            FolloweesProdViewModel viewModel = (FolloweesProdViewModel) ((LazyValue) fragment.viewModelLazy).getValue();
            // Index 1 must stay the slot of the mode delegate.
            KPropertyInfo property = FolloweesFragment.$$delegatedProperties[1];
            FolloweesScreens.FolloweesScreen(viewModel, (FolloweeListType) fragment.mode.getValue(fragment, property), new FragmentCallbackLambda(fragment, 4), composer, 64);
         }
         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            MyGroupsCompanion companion = MyGroupsFragment.Companion;
            MyGroupsFragment fragment = (MyGroupsFragment) target;
            MyGroupsScreenKt.MyGroupsScreen((MyGroupsProdViewModel) ((LazyValue) fragment.viewModel).getValue(), new DeferredAction(fragment, 5), new FragmentCallbackLambda(fragment, 6), composer, 64);
         }
         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            User user = ((MyGroupsProdViewModel) target).userProvider.getUser();
            // pick the hint for whatever the profile is still missing
            int messageRes;
            // No user, or an empty username with no photo, gives needs_profile_and_username. An
            // empty username with a photo gives needs_username. Any non-empty username gives
            // needs_profile_photo, whether or not a photo is set. Null and empty strings both
            // count as missing.
            if (user == null) {
               messageRes = R$string.needs_profile_and_username;
            } else {
               String username = user.username;
               String currentUsername;
               if (username == null || username.length() == 0) {
                  String profilePhotoUrl = user.profilePhotoUrl;
                  if (profilePhotoUrl == null || profilePhotoUrl.length() == 0) {
                     messageRes = R$string.needs_profile_and_username;
                  } else {
                     currentUsername = user.username;
                     messageRes = currentUsername != null && currentUsername.length() != 0 ? R$string.needs_profile_photo : R$string.needs_username;
                  }
               } else {
                  currentUsername = user.username;
                  messageRes = currentUsername != null && currentUsername.length() != 0 ? R$string.needs_profile_photo : R$string.needs_username;
               }
            }
            // Only the message resource varies; all styling arguments are left at their defaults.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(messageRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
