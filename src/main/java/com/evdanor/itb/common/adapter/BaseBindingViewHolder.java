/*
 * RecyclerView holder that carries a view binding in a public field, which the adapters set right
 * after construction; it is null until then.
 */
package com.evdanor.itb.common.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseBindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public BaseBindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
