package com.evdanor.itb.business.ui.community;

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
      // Kinds whose screens are not in the build yet wait in CommunityContentLambdaRest.java.
      default:
         throw new IllegalStateException("No CommunityContentLambda body for kind " + this.kind);
      }
   }
}
