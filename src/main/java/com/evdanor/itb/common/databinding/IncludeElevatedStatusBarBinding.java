/*
 * Binds a layout whose root view is itself the elevated status bar, and exposes that one view
 * under both names.
 */
package com.evdanor.itb.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeElevatedStatusBarBinding implements ViewBinding {

    public final View elevatedStatusBar;
    public final View rootView;

    public IncludeElevatedStatusBarBinding( View view,  View view2) {
        this.rootView = view;
        this.elevatedStatusBar = view2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static IncludeElevatedStatusBarBinding bind( View view) {
        if (view != null) {
            // Because the root is the status bar, the same view fills both fields; a null view
            // throws NullPointerException naming rootView.
            return new IncludeElevatedStatusBarBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }
}
