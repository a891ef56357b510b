/*
 * Abstract data binding for a search toolbar, holding the search field, the back and cancel
 * buttons and the toolbar as final fields set once in the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCommunitySearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageButton ibSearchBack;
    @NonNull
    public final ImageButton ibSearchCancel;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarCommunitySearchBinding(DataBindingComponent _bindingComponent, View _root
        , EditText etSearch
        , ImageButton ibSearchBack
        , ImageButton ibSearchCancel
        , Toolbar toolbar
    ) {
        // Zero local fields are observed, so ViewDataBinding tracks no field changes for this
        // binding.
        super((Object) _bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.ibSearchBack = ibSearchBack;
        this.ibSearchCancel = ibSearchCancel;
        this.toolbar = toolbar;
    }

}
