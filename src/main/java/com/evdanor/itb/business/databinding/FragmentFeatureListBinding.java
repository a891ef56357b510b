package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of fragment_feature_list: the Pro features' list and the way back to one feature. */
public final class FragmentFeatureListBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView btGoBackToFeature;

    private FragmentFeatureListBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        btGoBackToFeature = rootView.findViewById(R.id.bt_go_back_to_feature);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureListBinding bind(@NonNull View rootView) {
        return new FragmentFeatureListBinding(rootView);
    }
}
