/*
 * Connects a PreferencesFragment to the Compose preferences screen. The themed branch builds a
 * remembered composable from a new index-0 instance and passes it to ProvideQuabetroTheme. That
 * inner branch reads the fragment's view model and passes PreferencesScreen two
 * PreferenceClickAction callbacks, both bound to the same fragment.
 */
package com.selrovan.account.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.QuabetroThemeKt;

/**
 * Index 0 draws the preferences screen for the fragment. Any other index wraps index 0 in the
 * Quabetro theme.
 */
public final class PreferencesFragmentLambda implements Function2 {
    public final int index;
    /**
     * The fragment supplies the view model and is the target of both click actions, and the themed
     * branch passes it on to the inner instance.
     */
    public final PreferencesFragment fragment;

    public PreferencesFragmentLambda(PreferencesFragment preferencesFragment, int index) {
        this.index = index;
        this.fragment = preferencesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    // Returning early here means nothing below runs on a skipped pass.
                    return Unit.INSTANCE;
                }
                PreferencesViewModel preferencesViewModel = this.fragment.getViewModel();
                PreferencesFragment preferencesFragment = this.fragment;
                // The two actions differ only by index, 0 and 1. They fill the second and third
                // parameters of PreferencesScreen, which the mock preview leaves null.
                PreferenceClickAction preferenceClickAction = new PreferenceClickAction(preferencesFragment, 0);
                PreferenceClickAction preferenceClickAction2 = new PreferenceClickAction(preferencesFragment, 1);
                PreferencesScreenKtKt.PreferencesScreen(preferencesViewModel, preferenceClickAction, preferenceClickAction2, composer, 64, 1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // rememberComposableLambda keeps one ComposableLambda at this point of the
                // composition across passes, and that lambda draws the index-0 body inside the
                // theme.
                QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1818774335, true, new PreferencesFragmentLambda(this.fragment, 0), composer2, 54), composer2, 48, 1);
                return Unit.INSTANCE;
        }
    }
}
