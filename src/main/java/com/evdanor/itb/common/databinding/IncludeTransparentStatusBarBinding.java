/*
 * Binds a layout whose root view is itself the transparent gray status bar, and exposes that one
 * view under both names.
 */
package com.evdanor.itb.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeTransparentStatusBarBinding implements ViewBinding {

    public final View rootView;
    public final View transparentGrayStatusBar;

    public IncludeTransparentStatusBarBinding( View view,  View view2) {
        this.rootView = view;
        this.transparentGrayStatusBar = view2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static IncludeTransparentStatusBarBinding bind( View view) {
        // Because the root is the status bar, the same view fills both fields; a null view throws
        // NullPointerException naming rootView.
        if (view != null) {
            return new IncludeTransparentStatusBarBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }
}
