/*
 * Holds process-wide ComposableLambda instances for the create-recipe screen, one static field per
 * piece of fixed content such as the title, the section headers, icons, a spacer and the add-image
 * button row. Each field wraps a stateless singleton body with composableLambdaInstance. The
 * fields are built once, when the class initializes, and the same objects are then reused on every
 * composition, so callers can pass them where a composable lambda is expected without allocating a
 * new one.
 */
package com.quabetro.search.createrecipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CreateRecipeComposableSingletons {
    /**
     * The integer is the group key the runtime uses to identify this lambda, so leave it unchanged
     * when editing the body. false marks the lambda as untracked, which suits content that reads
     * no changing inputs.
     */
    public static final ComposableLambda titleItem = ComposableLambdaKt.composableLambdaInstance(-1577381179, false, CreateRecipeTitleItem.INSTANCE);
    public static final ComposableLambda informationHeader = ComposableLambdaKt.composableLambdaInstance(-794977139, false, RecipeInformationHeader.INSTANCE);
    public static final ComposableLambda servesIcon = ComposableLambdaKt.composableLambdaInstance(805535779, false, ServesIconContent.INSTANCE);
    public static final ComposableLambda prepTimeIcon = ComposableLambdaKt.composableLambdaInstance(-706491165, false, PrepTimeIcon.INSTANCE);
    public static final ComposableLambda prepTimeIconAlt = ComposableLambdaKt.composableLambdaInstance(-1643685990, false, PrepTimeIconAlt.INSTANCE);
    public static final ComposableLambda ingredientsRequiredHeader = ComposableLambdaKt.composableLambdaInstance(-1990853338, false, IngredientsRequiredHeader.INSTANCE);
    public static final ComposableLambda instructionsHeader = ComposableLambdaKt.composableLambdaInstance(-1243397109, false, InstructionsHeader.INSTANCE);
    public static final ComposableLambda moreInformationItem = ComposableLambdaKt.composableLambdaInstance(-1585076023, false, MoreInformationItem.INSTANCE);
    public static final ComposableLambda servingInfoHeader = ComposableLambdaKt.composableLambdaInstance(-1926754937, false, ServingInfoHeader.INSTANCE);
    public static final ComposableLambda nutritionInfoItem = ComposableLambdaKt.composableLambdaInstance(2026533445, false, NutritionInfoItem.INSTANCE);
    public static final ComposableLambda spacerItem = ComposableLambdaKt.composableLambdaInstance(1684854531, false, CreateRecipeSpacerItem.INSTANCE);
    public static final ComposableLambda addImageButtonRow = ComposableLambdaKt.composableLambdaInstance(1761719237, false, AddImageButtonRowContent.INSTANCE);
}
