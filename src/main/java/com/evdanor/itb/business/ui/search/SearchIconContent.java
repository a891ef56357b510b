/*
 * Shared composable bodies selected by kind. Kinds 0, 1, 4, 5 and 6 each draw one plain icon from
 * a drawable: barcode, mic, close, star and trash. Kind 2 draws nothing, and kind 3 renders the
 * recipes empty state. Each of the seven static instances covers one kind, so callers pass these
 * instances instead of constructing new ones. Every call takes the Composer and the changed flags
 * as its two arguments and returns Unit.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.ui.community.CommunityResourceFunction;
import com.selrovan.compose.widgets.JavaComposeFormsKt;

import searchmodel.SearchTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent implements Function2 {
    public static final SearchIconContent barcodeIcon = new SearchIconContent(0);
    public static final SearchIconContent micIcon = new SearchIconContent(1);
    public static final SearchIconContent emptyContent = new SearchIconContent(2);
    public static final SearchIconContent recipesEmptyState = new SearchIconContent(3);
    public static final SearchIconContent closeIcon = new SearchIconContent(4);
    public static final SearchIconContent starIcon = new SearchIconContent(5);
    public static final SearchIconContent trashIcon = new SearchIconContent(6);
    /**
     * Fixed at construction. Values outside 0 to 5 fall to the default branch and show the trash
     * icon.
     */
    public final int kind;

    public SearchIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // In each branch the body is skipped when the changed flags show no new input and
                // the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                JavaComposeFormsKt.PlainIcon(PainterResources_androidKt.painterResource(R.drawable.ic_barcode, composer, 0), composer, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                JavaComposeFormsKt.PlainIcon(PainterResources_androidKt.painterResource(R.drawable.ic_mic, composer2, 0), composer2, 0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // Kind 2 has no content. When it is not skipping there is nothing to emit, and
                // when it is skipping it reaches the group end and falls through to the same Unit
                // return.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Empty state for the recipes tab: the animation, label, title and message all
                // come from SearchTab.RECIPES, and the action text is the create-recipe string.
                SearchTab searchSection = SearchTab.RECIPES;
                // The last callback is a no-op lambda, and the other is
                // CommunityResourceFunction(7). This static instance holds no fragment or other
                // state to call back into.
                BrandTypeFilterBarKt.BrandTypeFilterBar(Modifier.Companion, searchSection.getLottieAnim(), searchSection.getLabelResource(), searchSection.getEmptyTitle(), searchSection.getEmptyMessage(), true, R.string.text_create_recipe, true, FilterBrandType.ALL, (Function1) new CommunityResourceFunction(7), () -> Unit.INSTANCE, composer4, 0, 0);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The close icon is taken from the com.selrovan.compose resource set, while the
                // other icons use this module's R.
                JavaComposeFormsKt.PlainIcon(PainterResources_androidKt.painterResource(com.selrovan.compose.R.drawable.ic_close_blue, composer5, 0), composer5, 0);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer6.getSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                JavaComposeFormsKt.PlainIcon(PainterResources_androidKt.painterResource(R.drawable.ic_star_v2, composer6, 0), composer6, 0);
                return Unit.INSTANCE;
            // Kind 6 and any unexpected kind end up here and draw the trash icon.
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer7.getSkipping()) {
                        composer7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                JavaComposeFormsKt.PlainIcon(PainterResources_androidKt.painterResource(R.drawable.ic_trash_30dp, composer7, 0), composer7, 0);
                return Unit.INSTANCE;
        }
    }
}
