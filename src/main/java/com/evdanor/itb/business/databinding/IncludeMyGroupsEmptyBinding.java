/*
 * Wraps the root LinearLayout of the empty-groups layout, which getRoot returns. It holds no other
 * views and has no factory method.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeMyGroupsEmptyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public IncludeMyGroupsEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
