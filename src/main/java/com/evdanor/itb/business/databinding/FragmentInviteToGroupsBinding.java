package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;

/** Plain view binding of fragment_invite_to_groups: the bar, the invitee's name and avatar, the groups and the empty view. */
public final class FragmentInviteToGroupsBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final TextView tvUserName;

    public final ImageView ivAvatar;

    public final RecyclerView rvUserGroups;

    public final LayoutSearchEmptyBinding layoutSearchEmpty;

    public FragmentInviteToGroupsBinding(LinearLayout rootView, Toolbar toolbar, TextView tvUserName, ImageView ivAvatar,
            RecyclerView rvUserGroups, LayoutSearchEmptyBinding layoutSearchEmpty) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvUserName = tvUserName;
        this.ivAvatar = ivAvatar;
        this.rvUserGroups = rvUserGroups;
        this.layoutSearchEmpty = layoutSearchEmpty;
    }

    public static FragmentInviteToGroupsBinding bind(View view) {
        return new FragmentInviteToGroupsBinding((LinearLayout) view, (Toolbar) view.findViewById(R.id.toolbar),
                (TextView) view.findViewById(R.id.tv_user_name), (ImageView) view.findViewById(R.id.iv_avatar),
                (RecyclerView) view.findViewById(R.id.rv_user_groups),
                LayoutSearchEmptyBinding.bind(view.findViewById(R.id.layout_search_empty)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
