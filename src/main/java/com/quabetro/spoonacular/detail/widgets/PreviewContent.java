/*
 * Three shared function objects render DetailScreen against SpoonacularDetailViewModelMock, one
 * per meal-plan state. previewFull (variant 0) uses MealPlanState.Success(true), previewLoading
 * (variant 1) uses the no-argument mock, and previewEmpty (variant 2) uses Success(false). Every
 * screen action is a PreviewLambda with its own index, so no real fragment is involved.
 * DetailComposables wraps these instances into composable lambdas.
 */
package com.quabetro.spoonacular.detail.widgets;

import androidx.compose.runtime.Composer;

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModelMock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import actionstate.MealPlanState;

public final /* synthetic */ class PreviewContent implements Function2 {
    public static final /* synthetic */ PreviewContent previewEmpty;
    public static final /* synthetic */ PreviewContent previewFull;
    public static final /* synthetic */ PreviewContent previewLoading;
    public final /* synthetic */ int variant;

    static {
        // Variant numbers do not follow declaration order: 0 is previewFull, 1 is previewLoading
        // and 2 is previewEmpty.
        PreviewContent previewContent = new PreviewContent(0);
        previewFull = previewContent;
        PreviewContent previewContent2 = new PreviewContent(1);
        previewLoading = previewContent2;
        PreviewContent previewContent3 = new PreviewContent(2);
        previewEmpty = previewContent3;
    }

    public /* synthetic */ PreviewContent(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1 takes the default branch, so 2 and every larger value
        // render the Success(false) mock.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The group may skip only when the masked flags equal 2 and the composer is
                // skipping. For example, 6 and 18 both mask to 2, while 3 does not.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SpoonacularDetailContentKt.DetailScreen(new SpoonacularDetailViewModelMock(new MealPlanState.Success(true)), new PreviewLambda(24), new PreviewLambda(25), new PreviewLambda(26), new PreviewLambda(27), composer, 224704);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The indices wrap from 28 and 29 to 0 and 1, so across the three branches no
                    // two actions share an index.
                    SpoonacularDetailContentKt.DetailScreen(new SpoonacularDetailViewModelMock(), new PreviewLambda(28), new PreviewLambda(29), new PreviewLambda(0), new PreviewLambda(1), composer2, 224704);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    SpoonacularDetailContentKt.DetailScreen(new SpoonacularDetailViewModelMock(new MealPlanState.Success(false)), new PreviewLambda(2), new PreviewLambda(3), new PreviewLambda(4), new PreviewLambda(5), composer3, 224704);
                }
                return Unit.INSTANCE;
        }
    }
}
