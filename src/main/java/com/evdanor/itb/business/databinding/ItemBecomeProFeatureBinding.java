package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of item_become_pro_feature: a Pro feature's row with its free-plan mark. */
public final class ItemBecomeProFeatureBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView itemUpgradeFeatureTextIcon;
    @NonNull public final View itemUpgradeFeatureFree;
    @NonNull public final View itemUpgradeOverlay;

    private ItemBecomeProFeatureBinding(View rootView) {
        this.rootView = rootView;
        itemUpgradeFeatureTextIcon = rootView.findViewById(R.id.item_upgrade_feature_text_icon);
        itemUpgradeFeatureFree = rootView.findViewById(R.id.item_upgrade_feature_free);
        itemUpgradeOverlay = rootView.findViewById(R.id.item_upgrade_overlay);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBecomeProFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_become_pro_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBecomeProFeatureBinding(root);
    }
}
