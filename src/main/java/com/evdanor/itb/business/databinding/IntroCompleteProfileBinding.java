/*
 * Abstract data-binding base for the complete-profile intro layout that exposes only its action
 * button.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class IntroCompleteProfileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAction;

    public IntroCompleteProfileBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton btnAction) {
        // Passing 0 tells ViewDataBinding there are no observable local fields, and the (Object)
        // cast selects its Object-typed constructor.
        super((Object) bindingComponent, root, 0);
        this.btnAction = btnAction;
    }
}
