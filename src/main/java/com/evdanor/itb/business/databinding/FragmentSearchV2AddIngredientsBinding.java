package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of fragment_search_v2_add_ingredients (the ingredients search): the views that
 * ui.search.ViewBindingFactory looks up and hands in.
 */
public final class FragmentSearchV2AddIngredientsBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final ImageButton btCreateQuick;

    public final ImageButton btScan;

    public final ComposeView composeView;

    public final EditText editSearch;

    public final ImageButton ibSearchCancel;

    public final Toolbar toolbar;

    public FragmentSearchV2AddIngredientsBinding(LinearLayoutCompat rootView, ImageButton btCreateQuick,
            ImageButton btScan, ComposeView composeView, EditText editSearch, ImageButton ibSearchCancel,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.btCreateQuick = btCreateQuick;
        this.btScan = btScan;
        this.composeView = composeView;
        this.editSearch = editSearch;
        this.ibSearchCancel = ibSearchCancel;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
