package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.socialedittext.TagListView;

/**
 * View binding of fragment_post_detail, written from the constructor call in ui/community/BindingFactory
 * and the fields PostDetailFragment reads.
 */
public final class FragmentPostDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TagListView atTagLv;
    @NonNull
    public final TagListView hashTagLv;
    @NonNull
    public final LayoutBottomCommentBinding includedBottom;
    @NonNull
    public final ToolbarCommunitySubpageBinding includedTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View viewEditCover;

    public FragmentPostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TagListView atTagLv,
            @NonNull TagListView hashTagLv, @NonNull LayoutBottomCommentBinding includedBottom,
            @NonNull ToolbarCommunitySubpageBinding includedTop, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rootLayout, @NonNull View viewEditCover) {
        this.rootView = rootView;
        this.atTagLv = atTagLv;
        this.hashTagLv = hashTagLv;
        this.includedBottom = includedBottom;
        this.includedTop = includedTop;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.viewEditCover = viewEditCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
