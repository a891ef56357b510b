package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressActivityLayout;
import com.evdanor.itb.widget.ThemedStatusBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_progress_activity (the activity history screen).
 */
public final class FragmentProgressActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ImageButton btActionExport;
    public final ImageButton btActionTrack;
    @NonNull
    public final DateRangeLayout dateRangeLayout;
    @NonNull
    public final ToolbarProgressSubpageBinding included;
    @NonNull
    public final HeaderProgressActivityBinding includedHeader;
    @NonNull
    public final ProgressActivityLayout layoutActivity;

    @NonNull
    public final TextView layoutEmpty;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final ThemedStatusBar viewStatusBar;

    private FragmentProgressActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        appbarLayout = rootView.findViewById(R.id.appbar_layout);
        btActionExport = rootView.findViewById(R.id.bt_action_export);
        btActionTrack = rootView.findViewById(R.id.bt_action_track);
        dateRangeLayout = rootView.findViewById(R.id.date_range_layout);
        included = ToolbarProgressSubpageBinding.bind(rootView.findViewById(R.id.included));
        includedHeader = DataBindingUtil.bind(rootView.findViewById(R.id.included_header));
        layoutActivity = rootView.findViewById(R.id.layout_activity);
        layoutEmpty = rootView.findViewById(R.id.layout_empty);
        rvData = rootView.findViewById(R.id.rv_data);
        viewStatusBar = rootView.findViewById(R.id.view_status_bar);
    }

    @NonNull
    public static FragmentProgressActivityBinding bind(@NonNull View view) {
        return new FragmentProgressActivityBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
