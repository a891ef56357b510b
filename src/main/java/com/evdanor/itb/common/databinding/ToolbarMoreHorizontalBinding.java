/*
 * A view binding that holds no views and whose getRoot always returns null.
 */
package com.evdanor.itb.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ToolbarMoreHorizontalBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
