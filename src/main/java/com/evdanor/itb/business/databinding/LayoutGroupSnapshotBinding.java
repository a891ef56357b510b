/*
 * Inflates the group snapshot card without a parent and keeps its logo, count and name views
 * beside the card root. inflate looks up each required child in turn and builds the binding only
 * when all three are found. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutGroupSnapshotBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final ImageView ivGroupLogo;

    @NonNull
    public final TextView tvGroupCount;

    @NonNull
    public final TextView tvGroupName;

    public LayoutGroupSnapshotBinding(@NonNull MaterialCardView rootCard,
        @NonNull ImageView ivGroupLogo, @NonNull TextView tvGroupCount,
        @NonNull TextView tvGroupName) {
        this.rootCard = rootCard;
        this.ivGroupLogo = ivGroupLogo;
        this.tvGroupCount = tvGroupCount;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static LayoutGroupSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated card itself, detached, so the
        // caller decides where it goes.
        View root = inflater.inflate(R.layout.layout_group_snapshot, null, false);
        // id is reassigned before each lookup, so on failure it still holds the id whose view was
        // not found.
        int id = R.id.iv_group_logo;
        ImageView ivGroupLogo = ViewBindings.findChildViewById(root, id);
        if (ivGroupLogo != null) {
            // The cast assumes the layout's top element is a MaterialCardView; any other type
            // throws ClassCastException here.
            MaterialCardView rootCard = (MaterialCardView) root;

            id = R.id.tv_group_count;
            TextView tvGroupCount = ViewBindings.findChildViewById(root, id);
            if (tvGroupCount != null) {
                id = R.id.tv_group_name;
                TextView tvGroupName = ViewBindings.findChildViewById(root, id);
                if (tvGroupName != null) {
                    return new LayoutGroupSnapshotBinding(rootCard, ivGroupLogo, tvGroupCount,
                        tvGroupName);
                }
            }
        }
        // Example: if tv_group_count is absent, id still equals R.id.tv_group_count, so the
        // message names that resource and tv_group_name is never checked.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
