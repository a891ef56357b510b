package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * composeView is the only child held. The binding is built through its constructor; there is no
 * inflate or bind here.
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentSearchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
