/*
 * Singleton Compose content that renders ObroRexScreen with an ObroRexViewModelMock set to
 * HubTab.DAILY. It passes two ViewModelCallback objects (kinds 26 and 27) and a PreviewLambda of
 * kind 6, or skips to the group end when the composer allows. ObroRexComposableLambdas wraps
 * INSTANCE as previewLambda.
 */
package com.quabetro.spoonacular.hub.widgets;

import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.viewmodel.ViewModelCallback;

import com.quabetro.spoonacular.detail.widgets.PreviewLambda;
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModelMock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObroRexPreviewContent implements Function2 {

    public static final ObroRexPreviewContent INSTANCE;

    static {
        ObroRexPreviewContent obroRexPreviewContent = new ObroRexPreviewContent();
        INSTANCE = obroRexPreviewContent;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Render the hub with a mock view model unless recomposition can be skipped
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            // A new mock view model and new callbacks are built on each composition that is not
            // skipped, so no state carries over between recompositions.
            ObroRexViewModelMock hubViewModelMock = new ObroRexViewModelMock(HubTab.DAILY);
            Function1 viewModelCallback = new ViewModelCallback(26);
            Function1 viewModelCallback2 = new ViewModelCallback(27);
            PreviewLambda previewLambda = new PreviewLambda(6);
            // 3512 is passed through unchanged as the int flag argument of ObroRexScreen.
            ObroRexScreenKt.ObroRexScreen(hubViewModelMock, viewModelCallback, viewModelCallback2, previewLambda, composer, 3512);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
