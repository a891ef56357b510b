/*
 * Keeps the state of SettingsPresenter.refreshHealthSync while it is suspended, so the call can
 * carry on after its coroutine resumes.
 */
package com.evdanor.itb.business.ui.setting;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsSuspendContinuation extends ContinuationImpl {
    Object spilled;
    Object result;
    int label;
    final SettingsPresenter this$0;

    public SettingsSuspendContinuation(SettingsPresenter settingsPresenter, Continuation<? super SettingsSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = settingsPresenter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marking label's sign bit before re-entering refreshHealthSync with this object lets that
        // method tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshHealthSync(this);
    }
}
