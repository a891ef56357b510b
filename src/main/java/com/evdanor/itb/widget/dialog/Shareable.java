/*
 * Content that can supply a non-null URL for sharing.
 */
package com.evdanor.itb.widget.dialog;

import org.jetbrains.annotations.NotNull;

public interface Shareable {
    @NotNull
    String getShareUrl();
}
