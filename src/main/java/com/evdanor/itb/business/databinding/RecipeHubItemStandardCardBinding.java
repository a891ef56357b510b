package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evdanor.itb.business.R;

/** Data binding of item_recipe_hub_standard_card: a hub recipe's card in a section's row. */
public class RecipeHubItemStandardCardBinding extends ViewDataBinding {
    public final TextView nameText;
    public final ImageView favoriteIcon;
    public final TextView descText;
    public final TextView pointsText;
    public final ImageView logoImage;
    public final LinearLayout pointsLayout;
    public final View spacer;

    public RecipeHubItemStandardCardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nameText = root.findViewById(R.id.name_text);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        descText = root.findViewById(R.id.desc_text);
        pointsText = root.findViewById(R.id.points_text);
        logoImage = root.findViewById(R.id.logo_image);
        pointsLayout = root.findViewById(R.id.points_layout);
        spacer = root.findViewById(R.id.spacer);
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
