package com.evdanor.itb.common.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import suspension.Resumable;
import suspensionimpl.ResumableImpl;

public final class OuterCallContinuation extends ResumableImpl {
    Object result;
    int label;
    final S3PhotoUploader uploader;

    public OuterCallContinuation(S3PhotoUploader uploader, Resumable<? super OuterCallContinuation> s) {
        super((Resumable) s);
        this.uploader = uploader;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the top bit marks this as a resume, so uploadPhoto carries on from the saved
        // label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // Re-enter uploadPhoto with this continuation.
        return uploader.uploadPhoto(null, null, null, this);
    }
}
