/*
 * Builds the profile screen's Scaffold. It reads the background color from the theme's composition
 * local, then remembers two inner bodies, a ProfileContentLambda as the top bar and a
 * ProfileScreenContent as the main content, and passes both with the shared modifier to Scaffold.
 * Each captured field is forwarded unchanged: the back dispatcher goes only to the top bar, while
 * the three click callbacks, sheet visibility state and sheet state go only to the content.
 */
package com.selrovan.account.myprofile;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import theme2.QuabetroColors;
import theme2.QuabetroTheme;

public final class ProfileScaffoldLambda implements Function2 {
    public final OnBackPressedDispatcher $backPressedDispatcher;
    public final CoroutineScope $coroutineScope;
    public final Function0 $onGenderClick;
    public final Function0 $onHeightClick;
    public final Function0 $onPhotoClick;
    public final SoftwareKeyboardController $keyboardController;
    public final Modifier $modifier;
    public final MutableState $showSheet;
    public final ModalBottomSheetState $sheetState;
    public final ProfileViewModel $viewModel;

    public ProfileScaffoldLambda(Modifier modifier, ProfileViewModel profileViewModel,
        SoftwareKeyboardController softwareKeyboardController, CoroutineScope coroutineScope,
        OnBackPressedDispatcher onBackPressedDispatcher, Function0 onPhotoClick,
        Function0 onGenderClick, Function0 onHeightClick, MutableState showSheet,
        ModalBottomSheetState modalBottomSheetState) {
        this.$modifier = modifier;
        this.$viewModel = profileViewModel;
        this.$keyboardController = softwareKeyboardController;
        this.$coroutineScope = coroutineScope;
        this.$backPressedDispatcher = onBackPressedDispatcher;
        this.$onPhotoClick = onPhotoClick;
        this.$onGenderClick = onGenderClick;
        this.$onHeightClick = onHeightClick;
        this.$showSheet = showSheet;
        this.$sheetState = modalBottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // consume returns the value from the nearest provider of LocalQuabetroColors above
            // this call, or that local's default when none is provided.
            long background = ((QuabetroColors) composer.consume(QuabetroTheme.LocalQuabetroColors)).viewBackground;
            // ProfileContentLambda takes the dispatcher, keyboard controller, view model and scope
            // in that order, which differs from this class's own constructor order, so arguments
            // must be matched by type.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1040165973, true, new ProfileContentLambda(this.$backPressedDispatcher, this.$keyboardController, this.$viewModel, this.$coroutineScope), composer, 54);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1709030094, true, new ProfileScreenContent(this.$modifier, this.$onPhotoClick, this.$onGenderClick, this.$onHeightClick, this.$viewModel, this.$keyboardController, this.$coroutineScope, this.$showSheet, this.$sheetState), composer, 54);
            // Of Scaffold's many positional arguments, only the modifier, top bar, background
            // color and content are set here; the rest get zero, false or null, and the trailing
            // int masks mark which of them take their defaults.
            ScaffoldKt.Scaffold_27mzLpw(this.$modifier, null, (Function2) topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, background, 0L, content, composer, 384, 12582912, 98298);
        }
        return Unit.INSTANCE;
    }
}
