package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

/** Plain view binding of fragment_checklist_intro (the quick tip): the views QuickTipFragment reaches. */
public final class FragmentChecklistIntroBinding implements ViewBinding {

    public final View rootView;

    public final Toolbar toolbar;

    public final TextView tvChecklistWelcome;

    public final MaterialButton btnChecklistView;

    public FragmentChecklistIntroBinding(View rootView, Toolbar toolbar, TextView tvChecklistWelcome,
                                         MaterialButton btnChecklistView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvChecklistWelcome = tvChecklistWelcome;
        this.btnChecklistView = btnChecklistView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentChecklistIntroBinding bind(View rootView) {
        return new FragmentChecklistIntroBinding(rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.tv_checklist_welcome), rootView.findViewById(R.id.btn_checklist_view));
    }
}
