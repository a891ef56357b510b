/*
 * Abstract binding for a section item that holds a section-name text and a RecyclerView for its
 * entries, both set once in the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExploreProItemSectionBinding extends ViewDataBinding {

    public final RecyclerView rvData;
    public final TextView tvSectionName;

    public ExploreProItemSectionBinding(DataBindingComponent bindingComponent, View root, RecyclerView rvData,
            TextView tvSectionName) {
        // The Object cast selects the matching base constructor, and 0 means no observed fields.
        super((Object) bindingComponent, root, 0);
        this.rvData = rvData;
        this.tvSectionName = tvSectionName;
    }
}
