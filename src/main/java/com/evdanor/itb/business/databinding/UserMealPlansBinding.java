/*
 * Abstract data binding holding a title, a "more" button and a list for a meal plans section,
 * assigned once in the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserMealPlansBinding extends ViewDataBinding {

    @NonNull
    public final Button btnMore;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvTitle;

    public UserMealPlansBinding(DataBindingComponent _bindingComponent, View _root
        , Button btnMore, RecyclerView list, TextView tvTitle) {
        // The 0 means no observable fields are tracked, so changes only come through
        // invalidateAll.
        super((Object) _bindingComponent, _root, 0);
        this.btnMore = btnMore;
        this.list = list;
        this.tvTitle = tvTitle;
    }

}
