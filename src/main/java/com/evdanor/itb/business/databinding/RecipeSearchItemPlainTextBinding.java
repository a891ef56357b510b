/*
 * Base binding for a plain-text row. It stores the root LinearLayout it is handed. During
 * construction it also finds an icon, a text view and a divider under the root by id.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public abstract class RecipeSearchItemPlainTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public RecipeSearchItemPlainTextBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        // findViewById returns null when the layout lacks an id. So these three fields may be
        // null, even though rootLayout is annotated NonNull.
        this.ivIcon = _root.findViewById(R.id.iv_left);
        this.tvName = _root.findViewById(R.id.tv_content);
        this.divider = _root.findViewById(R.id.divider);
    }

    /** The row's leading icon and its text. */
    public final ImageView ivIcon;
    public final TextView tvName;
    /** The line under a suggestion row. */
    public final View divider;
}
