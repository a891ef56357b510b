/*
 * Builds the create-recipe screen as a Material Scaffold with a top bar and a body, each held as a
 * remembered composable lambda. The constructor only captures inputs: the view model, the back,
 * save and add-ingredient handlers, the UI state, the keyboard controller, a coroutine scope, a
 * mutable expanded flag and a bottom-sheet state. invoke routes them onward. The top-bar action
 * goes to RecipeActionButtonColumn and every other input goes to CreateRecipeContent. Nothing here
 * reads or writes that state itself, so the behaviour of each input is defined by the content that
 * receives it.
 */
package com.quabetro.search.createrecipe;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateRecipeScreenContent implements Function2 {
    public final Modifier modifier;
    public final CreateRecipeClickAction topBarContent;
    public final CreateRecipeProdViewModel viewModel;
    public final CreateRecipeActionHandler onBack;
    public final CreateRecipeActionHandler onSave;
    public final State uiState;
    public final SoftwareKeyboardController keyboardController;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * A mutable state shared with the body content. It is captured as is, so any writes the body
     * makes are seen by every other reader of the same state.
     */
    public final MutableState expandedState;
    public final ModalBottomSheetState sheetState;
    public final CreateRecipeActionHandler onAddIngredient;

    public CreateRecipeScreenContent(Modifier modifier, CreateRecipeClickAction topBarContent, CreateRecipeProdViewModel viewModel, CreateRecipeActionHandler onBack, CreateRecipeActionHandler onSave, State uiState, SoftwareKeyboardController keyboardController, kotlinx.coroutines.CoroutineScope scope, MutableState expandedState, ModalBottomSheetState sheetState, CreateRecipeActionHandler onAddIngredient) {
        this.modifier = modifier;
        this.topBarContent = topBarContent;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSave = onSave;
        this.uiState = uiState;
        this.keyboardController = keyboardController;
        this.scope = scope;
        this.expandedState = expandedState;
        this.sheetState = sheetState;
        this.onAddIngredient = onAddIngredient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the changed flags allow it
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // Reuses the previous output unchanged. No new lambdas are remembered and the Scaffold
            // is not called again.
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps one lambda per call site across recompositions and
            // swaps in the new block, so the top bar keeps its identity. Only topBarContent
            // reaches it.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1479516166, true, new RecipeActionButtonColumn(this.topBarContent), composer, 54);
            // The fields are copied into locals and then passed in one constructor call. Their
            // order must match the CreateRecipeContent constructor parameters.
            Modifier modifier2 = this.modifier;
            CreateRecipeProdViewModel createRecipeProdViewModel = this.viewModel;
            CreateRecipeActionHandler createRecipeActionHandler = this.onBack;
            CreateRecipeActionHandler createRecipeActionHandler2 = this.onSave;
            State state = this.uiState;
            SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            MutableState mutableState = this.expandedState;
            ModalBottomSheetState modalBottomSheetState = this.sheetState;
            CreateRecipeActionHandler createRecipeActionHandler3 = this.onAddIngredient;
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-1565247053, true, new CreateRecipeContent(modifier2, createRecipeProdViewModel, createRecipeActionHandler, createRecipeActionHandler2, state, softwareKeyboardController, coroutineScope, mutableState, modalBottomSheetState, createRecipeActionHandler3), composer, 54);
            // Arguments are positional: the modifier goes first, the top-bar lambda third and the
            // body lambda last before the composer. The nulls, zeros and false values fill unused
            // slots. The three trailing integers are runtime bookkeeping for the argument list, so
            // they must stay consistent with it if arguments change. The same modifier is also
            // given to the body content.
            ScaffoldKt.Scaffold_27mzLpw(this.modifier, null, composableLambdaRememberComposableLambda, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, contentLambda, composer, 384, 12582912, 131066);
        }
        // Both branches return Unit, as Function2 requires a return value.
        return Unit.INSTANCE;
    }
}
