package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ExpandableLayout;

/**
 * Plain view binding of fragment_track_weight: the toolbar, the date and weight panels and the included bottom action
 * (layout_bottom_action, bound through its data binding).
 */
public final class FragmentTrackWeightBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final ExpandableLayout elWeightDate;

    public final ExpandableLayout elWeightWeight;

    public final LayoutBottomActionBinding includedBottom;

    public FragmentTrackWeightBinding(LinearLayout rootView, Toolbar toolbar, ExpandableLayout elWeightDate,
            ExpandableLayout elWeightWeight, LayoutBottomActionBinding includedBottom) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.elWeightDate = elWeightDate;
        this.elWeightWeight = elWeightWeight;
        this.includedBottom = includedBottom;
    }

    public static FragmentTrackWeightBinding bind(View view) {
        return new FragmentTrackWeightBinding((LinearLayout) view, (Toolbar) view.findViewById(R.id.toolbar),
                (ExpandableLayout) view.findViewById(R.id.el_weight_date),
                (ExpandableLayout) view.findViewById(R.id.el_weight_weight),
                DataBindingUtil.<LayoutBottomActionBinding>bind(view.findViewById(R.id.included_bottom)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
