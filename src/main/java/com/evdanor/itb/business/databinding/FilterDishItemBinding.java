package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evdanor.itb.business.R;

/** Data binding of item_filter_dish: a dish's card, icon and label in the recipe tab's dish row. */
public class FilterDishItemBinding extends ViewDataBinding {
    public final CardView cardRoot;
    public final ImageView ivDish;
    public final TextView tvDish;

    public FilterDishItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cardRoot = root.findViewById(R.id.card_root);
        ivDish = root.findViewById(R.id.iv_dish);
        tvDish = root.findViewById(R.id.tv_dish);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
