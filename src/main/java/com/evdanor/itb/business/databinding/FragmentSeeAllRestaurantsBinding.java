package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * fragment_see_all_restaurants's views: the toolbar, the search field with its cancel button and the
 * ComposeView of the list.
 */
public final class FragmentSeeAllRestaurantsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageButton ibSearchCancel;
    @NonNull
    public final ComposeView composeView;

    private FragmentSeeAllRestaurantsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.editSearch = rootView.findViewById(R.id.edit_search);
        this.ibSearchCancel = rootView.findViewById(R.id.ib_search_cancel);
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @NonNull
    public static FragmentSeeAllRestaurantsBinding bind(@NonNull View rootView) {
        return new FragmentSeeAllRestaurantsBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
