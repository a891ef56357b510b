/*
 * Declares a ViewBinding type that holds no view references and offers no factory method.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeRecipeDirectionBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
