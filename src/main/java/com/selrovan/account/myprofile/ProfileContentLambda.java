/*
 * Composable body that collects the view model's UI state stream and remembers a TopBarBackButton
 * fed with that state, the keyboard controller, coroutine scope, view model and back dispatcher.
 * It then hands that top bar, the primary color, zero dp and a BackPressedAction on the same
 * dispatcher to k0_2.a.
 */
package com.selrovan.account.myprofile;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import theme2.ThemeDefaults;

public final class ProfileContentLambda implements Function2 {
    public final OnBackPressedDispatcher $backPressedDispatcher;
    public final CoroutineScope $coroutineScope;
    public final SoftwareKeyboardController $keyboardController;
    public final ProfileViewModel $viewModel;

    public ProfileContentLambda(OnBackPressedDispatcher onBackPressedDispatcher,
        SoftwareKeyboardController softwareKeyboardController, ProfileViewModel profileViewModel,
        CoroutineScope coroutineScope) {
        this.$viewModel = profileViewModel;
        this.$keyboardController = softwareKeyboardController;
        this.$coroutineScope = coroutineScope;
        this.$backPressedDispatcher = onBackPressedDispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Compose skip check: with $changed 2, 2 & 11 is 2, so no input changed and the body is
        // skipped if the composer allows it; with 3, 3 & 11 is 3 and it runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Collecting here makes this body run again whenever uiStateView emits; the trailing 1
            // marks the context argument as defaulted, so the null passed there is not used.
            State state = SnapshotStateKt.collectAsState(this.$viewModel.uiStateView, null, composer, 8, 1);
            long color = ThemeDefaults.lightPrimary;
            float dp = Dp.constructor_impl(0.0f);
            // Remembered under its key, this lambda keeps one instance across recompositions while
            // its captured state and callbacks are updated each run.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(655882970, true, new TopBarBackButton(state, this.$keyboardController, this.$coroutineScope, this.$viewModel, this.$backPressedDispatcher), composer, 54);
            // The back dispatcher reaches both the top bar above and this BackPressedAction, which
            // is built with argument 2.
            com.google.android.gms.internal.play_billing.k0_2.a("", 0L, dp, color, topBar, new com.quabetro.scanner.BackPressedAction(this.$backPressedDispatcher, 2), composer, 24966, 2);
        }
        return Unit.INSTANCE;
    }
}
