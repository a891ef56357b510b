package com.evdanor.itb.common.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OuterCallContinuation extends ContinuationImpl {
    Object result;
    int label;
    final S3PhotoUploader uploader;

    public OuterCallContinuation(S3PhotoUploader uploader, Continuation<? super OuterCallContinuation> s) {
        super((Continuation) s);
        this.uploader = uploader;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the top bit marks this as a resume, so uploadPhotoAndAwait carries on from the saved
        // label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // Re-enter uploadPhotoAndAwait with this continuation.
        return uploader.uploadPhotoAndAwait(null, null, null, this);
    }
}
