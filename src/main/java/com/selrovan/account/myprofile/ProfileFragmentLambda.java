/*
 * Lets a ProfileFragment feed its Compose host. An instance built with a nonzero classId is the
 * entry point, and it creates its own inner instance, so both levels share one fragment reference.
 */
package com.selrovan.account.myprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.QuabetroThemeKt;

/**
 * One class serves two bodies, chosen by classId. Case 0 draws ProfileScreen, and any other value
 * wraps case 0 in the Quabetro theme.
 */
public final class ProfileFragmentLambda implements Function2 {
    /**
     * Read on every invoke to choose the body; only 0 is handled apart, every other value takes
     * the themed path.
     */
    public final int classId;
    public final ProfileFragment fragment;

    public ProfileFragmentLambda(ProfileFragment profileFragment, int classId) {
        this.classId = classId;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileFragment profileFragment = this.fragment;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Same skip rule as other composable bodies: $changed masked with 11 equal to 2
                // means no input changed.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Three ProfileClickAction objects bound to the same fragment, numbered 0, 1
                    // and 2, fill ProfileScreen's three callback slots in that order; getViewModel
                    // is called on each non-skipped run.
                    ProfileScreenKt.ProfileScreen(profileFragment.getViewModel(), new ProfileClickAction(profileFragment, 0), new ProfileClickAction(profileFragment, 1), new ProfileClickAction(profileFragment, 2), composer, 64);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The inner case-0 body is remembered under a fixed key, so recomposition
                    // reuses one ComposableLambda and only swaps in the newly built
                    // ProfileFragmentLambda.
                    QuabetroThemeKt.ProvideQuabetroTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1405636544, true, new ProfileFragmentLambda(profileFragment, 0), composer2, 54), composer2, 48, 1);
                }
                return Unit.INSTANCE;
        }
    }
}
