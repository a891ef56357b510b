package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * View binding of fragment_select_category (the composer's category picker): its toolbar and the list.
 */
public final class FragmentSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarCommunityPostBinding included;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSelectCategoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        included = ToolbarCommunityPostBinding.bind(rootView.findViewById(R.id.included));
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    public static FragmentSelectCategoryBinding bind(@NonNull View view) {
        return new FragmentSelectCategoryBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
