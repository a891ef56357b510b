/*
 * Abstract binding for the notifications screen, holding the empty-state binding, the
 * swipe-to-refresh layout and the notification list as final fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;

public abstract class NotificationsBinding extends ViewDataBinding {
    /**
     * A nested binding from the widget module, so the empty-state views are reached through it.
     */
    public final LayoutSearchEmptyBinding emptyState;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView notificationList;
    public NotificationsBinding(DataBindingComponent _bindingComponent, View _root,
        LayoutSearchEmptyBinding emptyState, SwipeRefreshLayout refreshLayout,
        RecyclerView notificationList) {
        // 0 local fields means no observer slots are reserved.
        super((Object) _bindingComponent, _root, 0);
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.notificationList = notificationList;
    }
}
