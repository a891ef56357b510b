package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ExpandableLayout;
import com.evdanor.itb.widget.RatingBar;

/** Plain view binding of fragment_add_checks: the toolbar, the date panel, the six rating bars and save. */
public final class FragmentAddChecksBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final ExpandableLayout elChecksDate;

    public final RatingBar rbChecksFruits;

    public final RatingBar rbChecksDairy;

    public final RatingBar rbChecksProtein;

    public final RatingBar rbChecksOil;

    public final RatingBar rbChecksGrain;

    public final RatingBar rbChecksPill;

    public final Button save;

    public FragmentAddChecksBinding(LinearLayout rootView, Toolbar toolbar, ExpandableLayout elChecksDate,
            RatingBar rbChecksFruits, RatingBar rbChecksDairy, RatingBar rbChecksProtein, RatingBar rbChecksOil,
            RatingBar rbChecksGrain, RatingBar rbChecksPill, Button save) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.elChecksDate = elChecksDate;
        this.rbChecksFruits = rbChecksFruits;
        this.rbChecksDairy = rbChecksDairy;
        this.rbChecksProtein = rbChecksProtein;
        this.rbChecksOil = rbChecksOil;
        this.rbChecksGrain = rbChecksGrain;
        this.rbChecksPill = rbChecksPill;
        this.save = save;
    }

    public static FragmentAddChecksBinding bind(View view) {
        return new FragmentAddChecksBinding((LinearLayout) view, (Toolbar) view.findViewById(R.id.toolbar),
                (ExpandableLayout) view.findViewById(R.id.el_checks_date),
                (RatingBar) view.findViewById(R.id.rb_checks_fruits), (RatingBar) view.findViewById(R.id.rb_checks_dairy),
                (RatingBar) view.findViewById(R.id.rb_checks_protein), (RatingBar) view.findViewById(R.id.rb_checks_oil),
                (RatingBar) view.findViewById(R.id.rb_checks_grain), (RatingBar) view.findViewById(R.id.rb_checks_pill),
                (Button) view.findViewById(R.id.save));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
