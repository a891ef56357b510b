/*
 * Composable body for the see-all-restaurants fragment, split into two stages by kind. The outer
 * stage, any kind other than 0, reads the dark-mode preference and wraps a nested instance of this
 * class with kind 0 in the app theme. That inner stage builds the loading content for the fragment
 * and places it on a background surface. Both stages take the composer and the change flags as
 * their two arguments.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selrovan.compose.widgets.JavaComposeFormsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.QuabetroTheme;

public final class SeeAllRestaurantsComposable implements Function2 {
    public final int kind;
    public final SeeAllRestaurantsFragment fragment;

    public SeeAllRestaurantsComposable(SeeAllRestaurantsFragment seeAllRestaurantsFragment, int i) {
        this.kind = i;
        this.fragment = seeAllRestaurantsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SeeAllRestaurantsFragment seeAllRestaurantsFragment = this.fragment;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // The flags masked with 0xB must equal exactly 2 and the composer must allow
                // skipping: flags 2 skip, while flags 3 give 3 & 11 = 3 and recompose.
                if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                SearchLoadingContent loadingContent = new SearchLoadingContent(seeAllRestaurantsFragment);
                JavaComposeFormsKt.BackgroundSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-1479088356, true, (Function2<Composer, Integer, Unit>) (content, changed) -> {
                    loadingContent.invoke(content, 0);
                    return Unit.INSTANCE;
                }, composer, 54), composer, 6);
                break;
            default:
                if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                SeeAllRestaurantsFragment.Companion companion = SeeAllRestaurantsFragment.Companion;
                // isDarkModeEnabled is read anew on each run of this stage; when the key is absent
                // it counts as false.
                QuabetroTheme.ProvideQuabetroTheme(seeAllRestaurantsFragment.getViewModel().getPreferenceUtil().getBoolean("isDarkModeEnabled", false), (Function2) ComposableLambdaKt.rememberComposableLambda(2006028248, true, new SeeAllRestaurantsComposable(seeAllRestaurantsFragment, 0), composer, 54), composer, 48, 0);
                break;
        }
        return Unit.INSTANCE;
    }

}
