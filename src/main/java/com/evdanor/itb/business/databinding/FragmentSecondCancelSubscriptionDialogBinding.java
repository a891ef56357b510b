package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/**
 * Layout fragment_second_cancel_subscription_dialog: the close icon and the two buttons.
 */
public final class FragmentSecondCancelSubscriptionDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final Button btnKeepPro;

    @NonNull
    public final Button btnCancelSubscription;

    public FragmentSecondCancelSubscriptionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
            @NonNull Button btnKeepPro, @NonNull Button btnCancelSubscription) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.btnKeepPro = btnKeepPro;
        this.btnCancelSubscription = btnCancelSubscription;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondCancelSubscriptionDialogBinding bind(@NonNull View rootView) {
        return new FragmentSecondCancelSubscriptionDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_cancel), rootView.findViewById(R.id.btn_keep_pro),
                rootView.findViewById(R.id.btn_cancel_subscription));
    }
}
