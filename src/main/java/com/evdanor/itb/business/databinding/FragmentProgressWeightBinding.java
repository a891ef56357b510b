package com.evdanor.itb.business.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout;
import com.evdanor.itb.widget.ThemedStatusBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_progress_weight (the weight history screen), built by ViewBindingInflater.
 */
public final class FragmentProgressWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ImageButton btActionExport;
    @NonNull
    public final ImageButton btActionTrack;
    @NonNull
    public final DateRangeLayout dateRangeLayout;
    @NonNull
    public final ToolbarProgressSubpageBinding included;
    @NonNull
    public final ProgressWeightLayout layoutWeight;
    @NonNull
    public final ComposeView periodSelection;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final ThemedStatusBar viewStatusBar;

    public FragmentProgressWeightBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
            @NonNull ImageButton btActionExport, @NonNull ImageButton btActionTrack,
            @NonNull DateRangeLayout dateRangeLayout, @NonNull ToolbarProgressSubpageBinding included,
            @NonNull ProgressWeightLayout layoutWeight, @NonNull ComposeView periodSelection,
            @NonNull RecyclerView rvData, @NonNull TextView tvNoData, @NonNull ThemedStatusBar viewStatusBar) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btActionExport = btActionExport;
        this.btActionTrack = btActionTrack;
        this.dateRangeLayout = dateRangeLayout;
        this.included = included;
        this.layoutWeight = layoutWeight;
        this.periodSelection = periodSelection;
        this.rvData = rvData;
        this.tvNoData = tvNoData;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
