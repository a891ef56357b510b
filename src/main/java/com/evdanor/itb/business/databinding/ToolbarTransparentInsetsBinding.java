/*
 * View binding, without data-binding expressions, for a layout whose root is itself the toolbar.
 * bind checks for null, casts the root and stores the same object in both fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarTransparentInsetsBinding implements ViewBinding {

    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarTransparentInsetsBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTransparentInsetsBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException whose message is
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a Toolbar fails here with a ClassCastException.
        Toolbar toolbar = (Toolbar) rootView;

        // rootView and toolbar refer to the same object, so getRoot returns the toolbar.
        return new ToolbarTransparentInsetsBinding(toolbar, toolbar);
    }

}
