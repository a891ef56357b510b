/*
 * ViewBinding over a ConstraintLayout root with an action button and a title text. bind looks up
 * both views by id inside the given view, and getRoot returns that root.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentCommunityTaskBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final AppCompatTextView titleText;

    public FragmentCommunityTaskBinding(ConstraintLayout rootView, MaterialButton actionButton,
                                        AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    /**
     * The btn_start id fills actionButton and tv_complete_title fills titleText. A root or a found
     * view of the wrong type throws ClassCastException, and a missing id leaves its field null.
     */
    public static FragmentCommunityTaskBinding bind(View view) {
        return new FragmentCommunityTaskBinding((ConstraintLayout) view,
                (MaterialButton) view.findViewById(R.id.btn_start), (AppCompatTextView) view.findViewById(R.id.tv_complete_title));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
