/*
 * Composable content that draws one button wired to onClick, chosen by kind. Kind 0 draws a
 * TextButton showing FoodDetailComposables.buttonLambda. Kind 1 draws an IconButton showing
 * WidgetLambdas.iconContent. Any other kind draws an IconButton showing
 * WidgetLambdas.defaultIconContent. The caller's composer and change bits arrive as the two invoke
 * arguments.
 */
package com.quabetro.search.fooddetail;

import androidx.compose.material.ButtonKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import com.selrovan.compose.widgets.WidgetLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** @noinspection unchecked*/
public final class FoodDetailButtonContent implements Function2 {
    /**
     * Picks the branch in invoke; it is final, so one instance always draws the same button.
     */
    public final int kind;
    public final Function0 onClick;

    public FoodDetailButtonContent(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onClick;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();

        switch (this.kind) {
            case 0:
                // Under mask 11, change bits equal to 2 mean no input changed. If the composer
                // also allows skipping, the whole group is skipped and the button is not drawn
                // again.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = FoodDetailComposables.buttonLambda;
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = WidgetLambdas.iconContent;
                    IconButtonKt.IconButton(function0, null, false, null, lambda, composer, 24576, 14);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here.
            default:
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = WidgetLambdas.defaultIconContent;
                    IconButtonKt.IconButton(function0, null, false, null, lambda, composer, 24576, 14);
                }
                return Unit.INSTANCE;
        }
    }
}
