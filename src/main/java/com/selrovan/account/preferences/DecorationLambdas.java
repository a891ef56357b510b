/*
 * Holds two composable bodies behind one Function2 type and picks one by index. Content draws a
 * pro badge, and Preview draws the whole preferences screen backed by a mock view model. Both take
 * the Composer first and the changed flags second, skip when allowed and return Unit.
 */
package com.selrovan.account.preferences;

import androidx.compose.runtime.Composer;

import com.selrovan.compose.widgets.ProBadgeLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationLambdas implements Function2 {
    public static final DecorationLambdas Content = new DecorationLambdas(0);
    public static final DecorationLambdas Preview = new DecorationLambdas(1);
    /**
     * Index 0 draws the badge, and every other value falls through to the preview branch.
     */
    public final int index;

    public DecorationLambdas(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProBadgeLabel.INSTANCE.ProBadge(false, null, composer, 0, 3);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Each pass through this branch makes a new PreferencesViewModelMock, so the
                    // preview always shows the view model's fixed starting state.
                    PreferencesScreenKtKt.PreferencesScreen(new PreferencesViewModelMock(), null, null, composer2, 0, 13);
                }
                return Unit.INSTANCE;
        }
    }
}
