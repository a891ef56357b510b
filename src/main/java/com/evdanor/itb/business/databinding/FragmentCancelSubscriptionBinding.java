package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * Layout fragment_cancel_subscription: the included toolbar and the cancel text.
 */
public final class FragmentCancelSubscriptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IncludeToolbarInsetsBinding included;

    @NonNull
    public final TextView tvCancelSubscription;

    public FragmentCancelSubscriptionBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeToolbarInsetsBinding included, @NonNull TextView tvCancelSubscription) {
        this.rootView = rootView;
        this.included = included;
        this.tvCancelSubscription = tvCancelSubscription;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCancelSubscriptionBinding bind(@NonNull View rootView) {
        return new FragmentCancelSubscriptionBinding((LinearLayout) rootView,
                IncludeToolbarInsetsBinding.bind(rootView.findViewById(R.id.included)),
                rootView.findViewById(R.id.tv_cancel_subscription));
    }
}
