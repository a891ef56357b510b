/*
 * Implements DisposableEffectResult, the type a Compose DisposableEffect's onDispose returns, with
 * dispose as its single method.
 */
package com.selrovan.compose;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleExtensionsKt$observeAsState$lambda$3$$inlined$onDispose$1 implements DisposableEffectResult {

    @Override
    public void dispose() { // DisposableEffectResult
        throw null;
    }
}
