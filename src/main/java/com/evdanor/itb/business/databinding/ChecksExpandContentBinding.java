/*
 * Declares a final ViewBinding type whose getRoot returns null.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ChecksExpandContentBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
