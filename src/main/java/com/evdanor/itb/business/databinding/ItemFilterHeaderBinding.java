package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** Plain view binding of item_filter_header: the feed filter's three header rows. */
public final class ItemFilterHeaderBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView layoutCategoryFavs;

    public final TextView layoutCategoryPosts;

    public final TextView layoutCategoryUsersLikeMe;

    private ItemFilterHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutCategoryFavs = rootView.findViewById(R.id.layout_category_favs);
        this.layoutCategoryPosts = rootView.findViewById(R.id.layout_category_posts);
        this.layoutCategoryUsersLikeMe = rootView.findViewById(R.id.layout_category_users_like_me);
    }

    public static ItemFilterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_filter_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemFilterHeaderBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
