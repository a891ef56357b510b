/*
 * Builds the hub screen for ObroRexFragment. When the composer cannot skip, it passes the
 * fragment's view model, two ObroRexResultHandler objects (kinds 0 and 1) and an ObroRexAction
 * (kind 1) to ObroRexScreen.
 */
package com.quabetro.spoonacular.hub;

import androidx.compose.runtime.Composer;

import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel;
import com.quabetro.spoonacular.hub.widgets.ObroRexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import obrorex.ObroRexAction;
import obrorex.ObroRexResultHandler;

/**
 * Compose content for ObroRexFragment. The view model and all three callbacks are resolved
 * against the fragment on each composition.
 */
public final class ObroRexContentLambda implements Function2 {

    public final ObroRexFragment fragment;

    public ObroRexContentLambda(ObroRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        // The second argument is the change mask. Skipping happens only when the mask ANDed with
        // 11 is 2 and the composer reports it may skip.
        int intValue = ((Number) obj2).intValue();

        // Skip recomposition when the composer allows it
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        ObroRexContentLambda hubFragment = this;

        ObroRexViewModel hubViewModel = 
        ((ObroRexFragment) hubFragment.fragment).getViewModel();
        // The handlers differ only by kind. Their argument positions in the ObroRexScreen call
        // decide which callback slot each one fills, so reordering them changes the wiring.
        ObroRexResultHandler hubResultHandler = new ObroRexResultHandler((ObroRexFragment) hubFragment.fragment, 0);
        ObroRexResultHandler hubResultHandler2 = new ObroRexResultHandler((ObroRexFragment) hubFragment.fragment, 1);
        ObroRexAction hubAction = new ObroRexAction((ObroRexFragment) hubFragment.fragment, 1);

        // The final 0 is passed as the int flag argument of ObroRexScreen.
        ObroRexScreenKt.ObroRexScreen(hubViewModel, hubResultHandler, hubResultHandler2, (kotlin.jvm.functions.Function0) hubAction, composer, 0);

        return Unit.INSTANCE;
    }
}
