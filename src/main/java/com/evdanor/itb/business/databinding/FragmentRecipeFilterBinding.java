package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.google.android.material.card.MaterialCardView;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.viewbinding.ViewBinding;
import com.evdanor.itb.business.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/** View binding of fragment_recipe_filter: the top bar, the filter list and the apply button. */
public final class FragmentRecipeFilterBinding implements ViewBinding {
    private final View rootView;
    public final QMUITopBarLayout topBar;
    public final ExpandableListView filterList;
    public final LayoutBottomActionBinding bottomAction;

    private FragmentRecipeFilterBinding(View root) {
        rootView = root;
        topBar = root.findViewById(R.id.top_bar);
        filterList = root.findViewById(R.id.filter_list);
        View action = root.findViewById(R.id.bottom_action);
        bottomAction = new LayoutBottomActionBindingImpl(null, action, action.findViewById(R.id.btn_action),
                (MaterialCardView) action);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRecipeFilterBinding bind(View root) {
        return new FragmentRecipeFilterBinding(root);
    }

    public static FragmentRecipeFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecipeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_recipe_filter, parent, attachToParent));
    }
}
