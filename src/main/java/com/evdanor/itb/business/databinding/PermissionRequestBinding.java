package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * layout_permission_request's views: the small and big titles, the icon, the description and the
 * allow and later buttons. No variables or observables.
 */
public abstract class PermissionRequestBinding extends ViewDataBinding {
    public final MaterialButton btnAllowAccess;
    public final MaterialButton btnMaybeLater;
    public final ImageView ivPermissionIcon;
    public final TextView tvBigTitle;
    public final TextView tvDesc;
    public final TextView tvSmallTitle;

    public PermissionRequestBinding(DataBindingComponent bindingComponent, View root, MaterialButton btnAllowAccess,
            MaterialButton btnMaybeLater, ImageView ivPermissionIcon, TextView tvBigTitle, TextView tvDesc,
            TextView tvSmallTitle) {
        super((Object) bindingComponent, root, 0);
        this.btnAllowAccess = btnAllowAccess;
        this.btnMaybeLater = btnMaybeLater;
        this.ivPermissionIcon = ivPermissionIcon;
        this.tvBigTitle = tvBigTitle;
        this.tvDesc = tvDesc;
        this.tvSmallTitle = tvSmallTitle;
    }
}
