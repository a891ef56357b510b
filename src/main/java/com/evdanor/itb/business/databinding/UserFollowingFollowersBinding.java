/*
 * Abstract data binding for a user list screen made of two included layouts (a search toolbar and
 * an empty-search view), a pull-to-refresh container and a recycler view. The included layouts are
 * exposed as their own binding objects rather than as plain views.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class UserFollowingFollowersBinding extends ViewDataBinding {

    @NonNull
    public final LayoutSearchNoGroupBinding layoutSearchNoGroup;
    @NonNull
    public final ToolbarCommunitySearchBinding toolbarCommunitySearch;
    @NonNull
    public final SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView rvUsers;

    public UserFollowingFollowersBinding(DataBindingComponent _bindingComponent, View _root
        , LayoutSearchNoGroupBinding layoutSearchNoGroup, ToolbarCommunitySearchBinding toolbarCommunitySearch, SwipeRefreshLayout layoutRefresh, RecyclerView rvUsers) {
        // The 2 registers two observable local fields. The subclass's onFieldChange maps id 0 to
        // layoutSearchNoGroup and id 1 to toolbarCommunitySearch.
        super((Object) _bindingComponent, _root, 2);
        // Fields are assigned in constructor order; the subclass links the two child bindings to
        // this one only after this constructor returns.
        this.layoutSearchNoGroup = layoutSearchNoGroup;
        this.toolbarCommunitySearch = toolbarCommunitySearch;
        this.layoutRefresh = layoutRefresh;
        this.rvUsers = rvUsers;
    }

}
