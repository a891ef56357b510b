/*
 * Draws the recipe instruction list as a Compose content function whose behaviour is fixed by the
 * kind given at construction. The four public singletons cover kinds 0 to 3. Each branch first
 * checks the changed mask and the composer's skipping flag, drawing when something changed or
 * skipping is not allowed, and otherwise calling skipToGroupEnd. The surface kinds do not draw the
 * list themselves; they pass SurfaceContent a lambda from FoodRecipeComposables that wraps this
 * class's kind 0 or 2 instance.
 */
package com.selrovan.compose.widgets.foodrecipes;

import androidx.compose.runtime.Composer;

import com.selrovan.compose.widgets.JavaComposeFormsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Four shared lambdas in one class, picked by kind. Kinds 0 and 2 draw the same four-step
 * instruction list, differing only in the boolean passed. Kind 1 puts instructionsLambda (kind 0) on a
 * Surface. Any other kind puts disabledInstructionsLambda (kind 2) on a Surface.
 */
public final class FoodRecipesComposable implements Function2 {
    public static final FoodRecipesComposable instructions = new FoodRecipesComposable(0);
    public static final FoodRecipesComposable instructionsOnSurface = new FoodRecipesComposable(1);
    public static final FoodRecipesComposable disabledInstructions = new FoodRecipesComposable(2);
    public static final FoodRecipesComposable disabledInstructionsOnSurface = new FoodRecipesComposable(3);
    /**
     * Chosen at construction and read on every invoke to pick a branch.
     */
    public final int kind;

    public FoodRecipesComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0, 1 and 2 have their own case; 3, negatives and anything above 3 all take the
        // default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The mask 11 keeps bits 0, 1 and 3: changed 2 with skipping allowed skips, while
                // changed 3 or a non-skipping composer draws.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // Builds a new four-item list on every draw and passes null as the first
                    // argument, false as the flag, and the fixed masks 384 and 1.
                    InstructionsSectionKtKt.InstructionsSection(null, kotlin.collections.CollectionsKt.listOf(new Instruction[]{new Instruction(1, "In a food processor, process kale into small chopped pieces"), new Instruction(2, "To make dressing, stir lemon juice, olive oil, honey, salt and pepper together in a large bowl"), new Instruction(3, "Add chopped kale, currants, pine nuts and parmesan to bowl with dressing"), new Instruction(4, "Serve with wine")}), false, composer, 384, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // Hands instructionsLambda to SurfaceContent with mask 6 rather than drawing
                    // the list here.
                    JavaComposeFormsKt.SurfaceContent((Function2) FoodRecipeComposables.instructionsLambda, composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // Same four instructions as kind 0; the only difference is the true flag.
                    InstructionsSectionKtKt.InstructionsSection(null, kotlin.collections.CollectionsKt.listOf(new Instruction[]{new Instruction(1, "In a food processor, process kale into small chopped pieces"), new Instruction(2, "To make dressing, stir lemon juice, olive oil, honey, salt and pepper together in a large bowl"), new Instruction(3, "Add chopped kale, currants, pine nuts and parmesan to bowl with dressing"), new Instruction(4, "Serve with wine")}), true, composer3, 384, 1);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer4.getSkipping()) {
                    // Any kind outside 0 to 2 wraps the disabled instruction list in a surface.
                    JavaComposeFormsKt.SurfaceContent((Function2) FoodRecipeComposables.disabledInstructionsLambda, composer4, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
