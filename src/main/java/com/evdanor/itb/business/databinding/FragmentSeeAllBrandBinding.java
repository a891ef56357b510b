package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * fragment_see_all_brand's views: the toolbar and title, the search field with its cancel button, the
 * ComposeView of the list and the one of the bottom options.
 */
public final class FragmentSeeAllBrandBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CollapsingToolbarLayout ctlToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageButton ibSearchCancel;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ComposeView bottomOptions;

    private FragmentSeeAllBrandBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ctlToolbar = rootView.findViewById(R.id.ctl_toolbar);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.editSearch = rootView.findViewById(R.id.edit_search);
        this.ibSearchCancel = rootView.findViewById(R.id.ib_search_cancel);
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.bottomOptions = rootView.findViewById(R.id.bottom_options);
    }

    @NonNull
    public static FragmentSeeAllBrandBinding bind(@NonNull View rootView) {
        return new FragmentSeeAllBrandBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
