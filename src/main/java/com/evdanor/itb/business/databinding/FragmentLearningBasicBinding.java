package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

/** Plain view binding of fragment_learning_basic: the views LearningBasicFragment reaches. */
public final class FragmentLearningBasicBinding implements ViewBinding {

    public final View rootView;

    public final ImageButton ibLearningBack;

    public final View viewBottomWhite;

    public final MaterialButton btnLearningBasic;

    public FragmentLearningBasicBinding(View rootView, ImageButton ibLearningBack, View viewBottomWhite,
                                        MaterialButton btnLearningBasic) {
        this.rootView = rootView;
        this.ibLearningBack = ibLearningBack;
        this.viewBottomWhite = viewBottomWhite;
        this.btnLearningBasic = btnLearningBasic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentLearningBasicBinding bind(View rootView) {
        return new FragmentLearningBasicBinding(rootView, rootView.findViewById(R.id.ib_learning_back),
                rootView.findViewById(R.id.view_bottom_white), rootView.findViewById(R.id.btn_learning_basic));
    }
}
