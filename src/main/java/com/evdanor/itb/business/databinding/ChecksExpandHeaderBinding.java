/*
 * Declares a final ViewBinding type whose getRoot returns null.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ChecksExpandHeaderBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
