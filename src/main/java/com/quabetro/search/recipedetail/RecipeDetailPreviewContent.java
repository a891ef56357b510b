/*
 * Draws recipeDetailScreen for a preview. It is backed by a RecipeDetailViewModelMock and fixed
 * PreviewLambda and ViewModelCallback handlers, not by a live fragment.
 */
package com.quabetro.search.recipedetail;

import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.viewmodel.ViewModelCallback;
import com.quabetro.spoonacular.detail.widgets.PreviewLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecipeDetailPreviewContent implements Function2 {

    public static final RecipeDetailPreviewContent INSTANCE = new RecipeDetailPreviewContent();

    public RecipeDetailPreviewContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // With num 2, 2 & 11 is 2, so a skipping composer jumps past the group. With num 0, the
        // mask gives 0 and the screen is drawn.
        if ((((Number) num).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RecipeDetailContentKt.recipeDetailScreen(new RecipeDetailViewModelMock(),
                    new PreviewLambda(20),
                    new PreviewLambda(21),
                    (Function1) new ViewModelCallback(21), composer, 28096);
        }
        return Unit.INSTANCE;
    }
}
