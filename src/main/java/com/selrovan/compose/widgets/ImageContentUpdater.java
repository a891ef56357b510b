/*
 * Restart callback for ImageWidgets.loadableImage. It saves the modifier, URL, placeholder,
 * content scale, description and flags of one call, then replays them whenever the recompose scope
 * invokes it with a composer.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentUpdater implements Function2 {
    public final Modifier modifier;
    public final String url;
    public final int placeholder;
    public final ContentScale contentScale;
    public final String contentDescription;
    public final int changedFlags;
    /**
     * Passed back unchanged, so loadableImage sees the same defaulted-parameter bits as on the
     * first call.
     */
    public final int defaultMask;

    public ImageContentUpdater(Modifier modifier, String url, int placeholder, ContentScale contentScale, String contentDescription, int changedFlags, int defaultMask) {
        this.modifier = modifier;
        this.url = url;
        this.placeholder = placeholder;
        this.contentScale = contentScale;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags to mark a restart. The changed value given by the
        // scope is read and then dropped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String contentDescription = this.contentDescription;
        int defaultMask = this.defaultMask;
        ImageWidgets.INSTANCE.loadableImage(this.modifier, this.url, this.placeholder, this.contentScale, contentDescription, composer, flags, defaultMask);
        return Unit.INSTANCE;
    }
}
