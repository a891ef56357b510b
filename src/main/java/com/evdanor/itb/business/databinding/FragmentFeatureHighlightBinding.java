package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.itb.business.R;

/** View binding of fragment_feature_highlight: one Pro feature's picture, title and text. */
public final class FragmentFeatureHighlightBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final LottieAnimationView contextualAnimation;
    @NonNull public final ImageView imgContextualIllustration;
    @NonNull public final TextView tvProFeatureHighlight;
    @NonNull public final TextView tvProFeatureHighlightDescription;
    @NonNull public final TextView lblUpgradeToUse;
    @NonNull public final TextView btSeeAllFeatures;

    private FragmentFeatureHighlightBinding(View rootView) {
        this.rootView = rootView;
        contextualAnimation = rootView.findViewById(R.id.contextual_animation);
        imgContextualIllustration = rootView.findViewById(R.id.img_contextual_illustration);
        tvProFeatureHighlight = rootView.findViewById(R.id.tv_pro_feature_highlight);
        tvProFeatureHighlightDescription = rootView.findViewById(R.id.tv_pro_feature_highlight_description);
        lblUpgradeToUse = rootView.findViewById(R.id.lbl_upgrade_to_use);
        btSeeAllFeatures = rootView.findViewById(R.id.bt_see_all_features);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureHighlightBinding bind(@NonNull View rootView) {
        return new FragmentFeatureHighlightBinding(rootView);
    }
}
