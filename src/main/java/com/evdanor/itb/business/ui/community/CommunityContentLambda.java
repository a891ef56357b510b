/*
 * Adapts several fragments, one view model and a bottom sheet to Compose's two-argument content
 * form (composer, changed flags), so each can be handed over as one Function2 object. The kind
 * chosen at construction picks the branch on every invoke, and that branch casts the Object target
 * to the single type it expects. Each branch first lets Compose skip the group when allowed.
 * Otherwise it emits its screen, most of them wrapped in a theme through a remembered composable
 * lambda, with callbacks that lead back to the same target. Every branch returns Unit.INSTANCE.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.evdanor.itb.business.ui.search.IngredientsSurfaceContentKt;
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment;
import com.evdanor.itb.business.service.DispatchFunction;
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.entities.WaterTrackUnit;
import com.quabetro.scanner.ScanResultsScreenKt;
import com.quabetro.scanner.SelectUPCFoodFragment;
import com.quabetro.search.createfood.CreateFoodFragment;
import com.quabetro.search.createfood.CreateFoodPageKt;
import com.quabetro.search.createrecipe.CreateRecipeActionHandler;
import com.quabetro.search.createrecipe.CreateRecipeClickAction;
import com.quabetro.search.createrecipe.CreateRecipeComposables;
import com.quabetro.search.createrecipe.CreateRecipeFragment;
import com.quabetro.search.createrecipe.QuitActionHandler;
import com.quabetro.search.createrecipe.RemoveIngredientActionHandler;
import com.quabetro.search.fooddetail.FoodDetailFragment;
import com.quabetro.search.fooddetail.FoodDetailScreenContent;
import com.quabetro.search.recipedetail.RecipeDetailBottomBarKt;
import com.quabetro.search.recipedetail.RecipeDetailFragment;
import com.quabetro.spoonacular.search.FragmentCallbackLambda;
import com.quabetro.spoonacular.search.SearchScreensKt;
import com.quabetro.spoonacular.search.SpoonacularSearchFragment;
import com.selrovan.account.advanced.AdvancedSettingsActions;
import com.selrovan.account.advanced.AdvancedSettingsFragment;
import com.selrovan.account.advanced.AdvancedSettingsScreensKt;
import com.selrovan.account.myprofile.DeferredAction;
import com.selrovan.account.R;
import com.selrovan.account.publicprofile.followees.FolloweeRowData;
import com.selrovan.account.publicprofile.followees.FolloweeScreenKt;
import com.selrovan.account.publicprofile.followees.FolloweeViewState;
import com.selrovan.account.publicprofile.followees.FolloweesFragment;
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel;
import com.selrovan.account.publicprofile.mygroups.GroupCellData;
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment;
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel;
import com.selrovan.account.publicprofile.mygroups.MyGroupsScreenKt;
import com.selrovan.compose.widgets.JavaComposeFormsKt;
import com.selrovan.calculator.CalculatorFragment;
import com.selrovan.calculator.CalculatorScreenKt;
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet;
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheetKt;
import com.selrovan.tracker.watertracker.WaterTrackerComposablesKt;
import theme2.QuabetroThemeKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambdas for several screens; {@code kind} selects which one is rendered.
 */
public final class CommunityContentLambda implements Function2 {
   /**
    * Branch selector fixed at construction: 0 to 13 each have their own case, and any other value
    * falls to the water-goal dialog in the default branch.
    */
   public final int kind;
   /**
    * Runtime type must match kind, because each branch casts it without checking and a mismatch
    * throws ClassCastException.
    */
   public final Object target;

   /**
    * Arguments come target first, then kind; nothing is checked here, so a wrong pairing only
    * fails once invoke runs.
    */
   public CommunityContentLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Copied into a local so the inner lambdas in cases 0, 1 and 4 can capture it as an
      // effectively final value.
      Object target = this.target;
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         // skip when nothing changed and the composer allows skipping
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The cast to CreateGroupFragment sits inside the remembered lambda, so it runs when
            // the theme composes its content, not at this line.
            QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1792514106, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { CreateGroupContentKt.CreateGroupContent((CreateGroupFragment) target, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 48, 1);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // This kind uses the plain Material theme instead of the Quabetro theme.
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(309905454, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { new GroupDetailsContent((GroupDetailsFragment) target).invoke(c, 0); return Unit.INSTANCE; }, composer, 54), composer, 3072, 7);
         }
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            SearchIngredientsFragment fragment = (SearchIngredientsFragment) target;
            // Where the other theme calls pass a fixed false, this one passes the stored
            // isDarkModeEnabled preference, read again on each recomposition, with false as the
            // fallback.
            QuabetroThemeKt.ProvideQuabetroTheme(fragment.getViewModel().getPreferenceUtil().getBoolean("isDarkModeEnabled", false), (Function2) ComposableLambdaKt.rememberComposableLambda(-1768378700, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { IngredientsSurfaceContentKt.IngredientsSurfaceContent(fragment, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 48, 0);
         }
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            SelectUPCFoodFragment fragment = (SelectUPCFoodFragment) target;
            // Looked up on each recomposition; when it returns null this branch emits nothing for
            // that pass.
            User user = fragment.getUserRepository().getUser();
            if (user != null) {
               // The callback is a BusinessViewModelAction that holds the fragment with selector
               // 21.
               ScanResultsScreenKt.ScanResults((List) fragment.getFoods(), user, new BusinessViewModelAction(fragment, 21), composer, 576);
            }
         }
         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            CreateRecipeFragment fragment = (CreateRecipeFragment) target;
            // The four CreateRecipeClickAction objects differ only by selector 0, 1, 2 and 3, so
            // swapping their positions in this argument list would rewire the screen's actions
            // without any compile error.
            CreateRecipeComposables.INSTANCE.CreateRecipeScreen(fragment.getProdViewModel(), new CreateRecipeClickAction(fragment, 0), new CreateRecipeClickAction(fragment, 1), new CreateRecipeClickAction(fragment, 2), new CreateRecipeActionHandler(fragment), new RemoveIngredientActionHandler(fragment), new QuitActionHandler(fragment), new CreateRecipeClickAction(fragment, 3), composer, 64);
         }
         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The theme content here is a ready FoodDetailScreenContent object instead of an
            // inline lambda, so the fragment cast happens right away.
            QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-950840013, true, new FoodDetailScreenContent((FoodDetailFragment) target), composer, 54), composer, 48, 0);
         }
         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Same shape as the food-detail branch, with the recipe-detail content object built
            // around the fragment.
            QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1594063025, true, new com.quabetro.search.recipedetail.RecipeDetailScreenContent((RecipeDetailFragment) target), composer, 54), composer, 48, 0);
         }
         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            SpoonacularSearchFragment fragment = (SpoonacularSearchFragment) target;
            QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1481533832, true, new com.quabetro.spoonacular.search.SearchScreenLambda(fragment), composer, 54), composer, 48, 1);
         }
         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) target;
            // The two AdvancedSettingsActions objects, selectors 0 and 1, both hold the fragment
            // and fill the screen's two callback slots in this order.
            AdvancedSettingsScreensKt.AdvancedSettingsScreen(Modifier.Companion, fragment.getProfileViewModel(), new AdvancedSettingsActions(fragment, 0), new AdvancedSettingsActions(fragment, 1), composer, 64);
         }
         return Unit.INSTANCE;
      }
      case 13: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            CalculatorFragment fragment = (CalculatorFragment) target;
            // The screen gets the fragment's view model for its state and a DeferredAction with
            // selector 8 as its one no-argument callback.
            CalculatorScreenKt.CalculatorContent(fragment.getViewModel(), (Function0) new DeferredAction(fragment, 8), composer, 64);
         }
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The view model is fetched from the fragment inside the inner lambda, so each
            // composition of the theme content uses whatever getViewModel returns then.
            QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(23594323, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { CreateFoodPageKt.CreateFoodPage(((CreateFoodFragment) target).getViewModel(), c, 0); return Unit.INSTANCE; }, composer, 54), composer, 48, 1);
         }
         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            FolloweesFragment fragment = (FolloweesFragment) target;
            FolloweesProdViewModel viewModel = fragment.getViewModel();
            // collectAsState subscribes to the view model's state stream and recomposes when it
            // emits; row display, follow toggling and the per-id following check all go straight
            // to that same view model, and the modifier makes the screen fill all the space it is
            // given.
            FolloweeScreenKt.FolloweeScreen((FolloweeViewState) SnapshotStateKt.collectAsState(viewModel.getState(), null, composer, 8, 1).getValue(), (Function1<FolloweeRowData, Unit>) row -> { viewModel.onRowDisplayed(row); return Unit.INSTANCE; }, (Function1<String, Unit>) id -> { viewModel.toggleFollow(id); return Unit.INSTANCE; }, (Function1<String, Boolean>) viewModel::isFollowing, SizeKt.fillMaxSize(Modifier.Companion, 1f), composer, 0, 0);
         }
         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            MyGroupsFragment fragment = (MyGroupsFragment) target;
            // The first callback is a FragmentCallbackLambda with selector 6 and the last a
            // DeferredAction with selector 5, both holding the fragment.
            MyGroupsScreenKt.MyGroupsScreenContent(fragment.getViewModel(), new FragmentCallbackLambda(fragment, 6), (Function1<GroupCellData, Unit>) cell -> Unit.INSTANCE, (Function1<GroupCellData, Unit>) cell -> Unit.INSTANCE, new DeferredAction(fragment, 5), composer, 8);
         }
         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Unlike the other branches the target here is a view model; the current user is
            // fetched again on each recomposition.
            User user = ((MyGroupsProdViewModel) target).getUserProvider().currentUser();
            // pick the hint for whatever the profile is still missing
            int messageRes;
            // No user at all gives the combined hint, the same text as a user who has neither a
            // username nor a photo URL.
            if (user == null) {
               messageRes = R.string.needs_profile_and_username;
            } else {
               String username = user.username;
               String currentUsername;
               // Empty or null username: a missing photo URL also gives the combined hint, while a
               // set photo URL gives needs_username because the re-read username is still empty.
               if (username == null || username.length() == 0) {
                  String profilePhotoUrl = user.profilePhotoUrl;
                  if (profilePhotoUrl == null || profilePhotoUrl.length() == 0) {
                     messageRes = R.string.needs_profile_and_username;
                  } else {
                     currentUsername = user.username;
                     messageRes = currentUsername != null && currentUsername.length() != 0 ? R.string.needs_profile_photo : R.string.needs_username;
                  }
               } else {
                  // A non-empty username gives needs_profile_photo on this path whatever the photo
                  // URL holds; for example username "a" with no photo gives needs_profile_photo.
                  currentUsername = user.username;
                  messageRes = currentUsername != null && currentUsername.length() != 0 ? R.string.needs_profile_photo : R.string.needs_username;
               }
            }
            // The text takes its style from LocalTextStyle, so the hint follows whatever text
            // style the surrounding content provides.
            JavaComposeFormsKt.StyledText(StringResources_androidKt.stringResource(messageRes, composer, 0), (TextStyle) composer.consume(TextKt.getLocalTextStyle()), composer, 0);
         }
         return Unit.INSTANCE;
      }
      // Every kind not listed above lands here, so an unexpected value is treated as the water
      // sheet and fails on the cast below when the target is anything else.
      default: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            UpdateWaterBottomSheet sheet = (UpdateWaterBottomSheet) target;
            WaterTrackUnit unit = sheet.getUnit();
            // The dialog starts from the sheet's current unit and goal; a chosen amount and unit
            // go with the sheet to onWaterAmountSelected, and a DeferredAction with selector 12
            // fills the remaining callback.
            WaterTrackerComposablesKt.WaterGoalDialog(null, unit, sheet.getGoal(), (Function2<Integer, WaterTrackUnit, Unit>) (value, measurement) -> { UpdateWaterBottomSheetKt.onWaterAmountSelected(sheet, value, measurement); return Unit.INSTANCE; }, new DeferredAction(sheet, 12), composer, 0, 1);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
