package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * View binding of toolbar_community_post: a community subpage toolbar with its post button.
 */
public final class ToolbarCommunityPostBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView btnPost;

    private ToolbarCommunityPostBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        btnPost = rootView.findViewById(R.id.btn_post);
    }

    @NonNull
    public static ToolbarCommunityPostBinding bind(@NonNull View view) {
        return new ToolbarCommunityPostBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
