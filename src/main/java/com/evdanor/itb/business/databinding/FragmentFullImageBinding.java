package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of fragment_full_image: the image and its loading indicator. */
public final class FragmentFullImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;
    public final ProgressBar loadingIndicator;

    private FragmentFullImageBinding(FrameLayout rootView, ImageView imageView, ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.loadingIndicator = loadingIndicator;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullImageBinding bind(@NonNull View rootView) {
        return new FragmentFullImageBinding((FrameLayout) rootView, rootView.findViewById(R.id.image_view),
                rootView.findViewById(R.id.loading_indicator));
    }
}
