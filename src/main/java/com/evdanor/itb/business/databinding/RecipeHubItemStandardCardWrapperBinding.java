package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evdanor.itb.business.R;

/** Data binding of item_recipe_hub_standard_card_wrapper: a hub section's title, its row of cards and its see-all. */
public class RecipeHubItemStandardCardWrapperBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView seeAllText;

    public RecipeHubItemStandardCardWrapperBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.title_text);
        recyclerView = root.findViewById(R.id.recycler_view);
        seeAllText = root.findViewById(R.id.see_all_text);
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
