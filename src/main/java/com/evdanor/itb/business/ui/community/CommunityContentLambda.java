package com.evdanor.itb.business.ui.community;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.quabetro.search.createrecipe.CreateRecipeActionHandler;
import com.quabetro.search.createrecipe.CreateRecipeClickAction;
import com.quabetro.search.createrecipe.CreateRecipeComposables;
import com.quabetro.search.createrecipe.CreateRecipeFragment;
import com.quabetro.search.createrecipe.QuitActionHandler;
import com.quabetro.search.createrecipe.RemoveIngredientActionHandler;
import com.quabetro.search.fooddetail.FoodDetailFragment;
import com.quabetro.search.fooddetail.FoodDetailScreenContent;
import theme2.QuabetroThemeKt;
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
      case 5: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            CreateRecipeFragment fragment = (CreateRecipeFragment) target;
            // Argument order matters here. The click actions with indices 0 to 2 come first, then
            // the three handlers, and click action 3 goes last.
            CreateRecipeComposables.INSTANCE.CreateRecipeScreen(fragment.getProdViewModel(), new CreateRecipeClickAction(fragment, 0), new CreateRecipeClickAction(fragment, 1), new CreateRecipeClickAction(fragment, 2), new CreateRecipeActionHandler(fragment), new RemoveIngredientActionHandler(fragment), new QuitActionHandler(fragment), new CreateRecipeClickAction(fragment, 3), composer, 64);
         }
         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer) composerArg;
         if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-950840013, true, new FoodDetailScreenContent((FoodDetailFragment) target), composer, 54), composer, 48, 0);
         }
         return Unit.INSTANCE;
      }
      // Kinds whose screens are not in the build yet wait in CommunityContentLambdaRest.java.
      default:
         throw new IllegalStateException("No CommunityContentLambda body for kind " + this.kind);
      }
   }
}
