/*
 * Draws the settings panel for a fragment as a Compose body with two modes, picked by an integer
 * id. The outer mode applies the app theme. Inside the theme it remembers an id 0 instance of this
 * same class, which reads the fragment's view model and shows the settings navigation host with
 * two fragment callbacks.
 */
package com.selrovan.account.settingspanel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quabetro.spoonacular.search.FragmentCallbackLambda;
import com.selrovan.account.myprofile.DeferredAction;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme2.QuabetroThemeKt;

public final class SettingsPanelContentLambda implements Function2 {
    // Selects the body: 0 shows the settings screens, any other value wraps body 0
    public final int lambdaId;
    public final SettingsPanelFragment fragment;

    public SettingsPanelContentLambda(SettingsPanelFragment settingsPanelFragment, int i) {
        this.lambdaId = i;
        this.fragment = settingsPanelFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SettingsPanelFragment settingsPanelFragment = this.fragment;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // Bits 0b1011 of the changed flags equal 2 only when no argument changed; if the
                // composer also allows skipping, the earlier output is kept and nothing is
                // redrawn.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SettingsPanelProdViewModel settingsPanelProdViewModel = settingsPanelFragment.getViewModel();
                // Each run that is not skipped builds new callback objects bound to the fragment;
                // 64 is passed as the changed flags.
                SettingsPanelScreensKt.SettingsNavHost(settingsPanelProdViewModel, new FragmentCallbackLambda(settingsPanelFragment, 8), new DeferredAction(settingsPanelFragment, 6), composer, 64);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // For example, id 1 lands here. It remembers the id 0 body under a fixed key, so
                // the same body is reused across recompositions, and hands that body to the theme.
                QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1353083325, true, new SettingsPanelContentLambda(settingsPanelFragment, 0), composer2, 54), composer2, 48, 0);
                return Unit.INSTANCE;
        }
    }
}
