/*
 * Acts as a Compose content lambda for InviteFriendsToGroupFragment: invoke receives the Composer
 * and change flags, and chooses a body by the variant fixed at construction. Both variants first
 * try to skip recomposition, then either call the fragment's Content directly or wrap a remembered
 * InviteFriendsContentLambda inside MaterialTheme.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteFriendsContent implements Function2 {
    /**
     * Zero selects the direct Content call, and any other value selects the MaterialTheme branch.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ InviteFriendsToGroupFragment fragment;

    public /* synthetic */ InviteFriendsContent(InviteFriendsToGroupFragment inviteFriendsToGroupFragment, int variant) {
        this.variant = variant;
        this.fragment = inviteFriendsToGroupFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerObject;
                // Skip when nothing changed since the last composition
                if (((((Number) changed).intValue() & 11) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.fragment.Content(composer, 8);
                }
                return Unit.INSTANCE;
            // Uses the same skip test as variant 0, then builds the themed body.
            default:
                composer = (Composer) composerObject;
                if (((((Number) changed).intValue() & 11) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda, keyed by the fixed number, keeps the
                    // InviteFriendsContentLambda across recompositions instead of rebuilding it on
                    // every call. The three nulls leave MaterialTheme's first arguments at their
                    // defaults.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1419340164, true, new InviteFriendsContentLambda(this.fragment), composer, 54), composer, 3072, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
