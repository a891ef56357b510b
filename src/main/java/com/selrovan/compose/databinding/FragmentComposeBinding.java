/*
 * View binding over two caller-supplied ComposeView instances, root and secondary, exposed as
 * public fields.
 */
package com.selrovan.compose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentComposeBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    @NonNull
    public final ComposeView secondary;

    public FragmentComposeBinding(@NonNull ComposeView root,
                                  @NonNull ComposeView secondary) {
        this.root = root;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only root is reported as the binding's root view; secondary is reached through its own
        // field.
        return root;
    }

}
