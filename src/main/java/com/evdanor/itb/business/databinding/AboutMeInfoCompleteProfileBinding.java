package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

/** Base binding for the complete-profile about-me step: the views its fragment reaches. */
public abstract class AboutMeInfoCompleteProfileBinding extends ViewDataBinding {

    public AboutMeInfoCompleteProfileBinding(DataBindingComponent _bindingComponent, View _root,
        MaterialButton btnBack, MaterialButton btnNext, MaterialButton btnClear, MaterialEditText etAboutMe,
        FrameLayout layoutComplete, Toolbar toolbar, TextView btnSkip, LinearLayout layoutRoot) {
        super((Object) _bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnClear = btnClear;
        this.etAboutMe = etAboutMe;
        this.layoutComplete = layoutComplete;
        this.toolbar = toolbar;
        this.btnSkip = btnSkip;
        this.layoutRoot = layoutRoot;
    }
    public final MaterialButton btnBack;
    public final MaterialButton btnNext;
    public final MaterialButton btnClear;
    public final MaterialEditText etAboutMe;
    public final FrameLayout layoutComplete;
    public final Toolbar toolbar;
    public final TextView btnSkip;
    public final LinearLayout layoutRoot;
}
