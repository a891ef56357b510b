package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdanor.itb.business.R;

/** View binding of fragment_gallery: the close button, the pager and its "n / m" counter. */
public final class FragmentGalleryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivClose;
    public final TextView tvPosition;
    public final ViewPager2 viewPager;

    private FragmentGalleryBinding(FrameLayout rootView, ImageView ivClose, TextView tvPosition, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPosition = tvPosition;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        return new FragmentGalleryBinding((FrameLayout) rootView, rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.tv_position), rootView.findViewById(R.id.view_pager));
    }
}
