package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

/** Data binding of item_recipe_search: a found recipe's picture, name, description and points. */
public abstract class RecipeSearchItemBinding extends ViewDataBinding {
    public final RelativeLayout layout;
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvDescription;
    public final TextView tvPoints;

    protected RecipeSearchItemBinding(Object component, View root, RelativeLayout layout) {
        super(component, root, 0);
        this.layout = layout;
        ivImage = root.findViewById(R.id.iv_logo);
        tvName = root.findViewById(R.id.tv_name);
        tvDescription = root.findViewById(R.id.tv_desc);
        tvPoints = root.findViewById(R.id.tv_points);
    }
}
