/*
 * A Compose dialog fragment whose content comes from CommonUtils.showFitbitExpiredMessage, given
 * two ReAuthFitbitClickAction instances bound to this fragment. An EventBus is obtained lazily
 * through FragmentProvider. Content follows the Compose restart-group pattern: it opens a group,
 * emits the message, closes the group and, when the runtime returns a scope, registers a
 * RecomposeUpdater so the content can be redrawn with the same arguments.
 */
package com.evdanor.itb.business.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import app.shared.CommonUtils;

import com.selrovan.compose.ComposeDialogFragment;

@StabilityInferred(parameters = 0)
public final class ReAuthFitbitDialogFragment extends ComposeDialogFragment {

    public static final int STABLE = 0;
    public final kotlin.Lazy<org.greenrobot.eventbus.EventBus> eventBusLazy;

    /**
     * eventBusLazy is created with the SYNCHRONIZED mode constant and an initializer bound to
     * this fragment (FragmentProvider 2: the EventBus of its Koin scope).
     */
    public ReAuthFitbitDialogFragment() {
        // SYNCHRONIZED mode runs the initializer at most once, even if several threads read the
        // lazy value first.
        eventBusLazy = (kotlin.Lazy) kotlin.LazyKt.lazy(
                kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
                new FragmentProvider(this, 2)
        );
    }

    @Override
    public final void Content(Composer composer, int subScopeCount) {
        Composer restartComposer = composer.startRestartGroup(1194727386);
        // The two click actions differ only in their second argument, 0 and 1, and are passed in
        // that order.
        CommonUtils.showFitbitExpiredMessage(new ReAuthFitbitClickAction(this, 0), new ReAuthFitbitClickAction(this, 1), restartComposer, 0);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when nothing read inside the group can change, so no
        // recomposition callback is needed.
        if (scope != null) {
            scope.updateScope(new RecomposeUpdater(this, subScopeCount, 0));
        }

    }
}
