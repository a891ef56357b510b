/*
 * Abstract binding that holds four menu buttons, edit, stop-using, cancel and delete, as non-null
 * final fields assigned once by its constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OverflowMenuBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton editButton;
    @NonNull
    public final MaterialButton stopUsingButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton deleteButton;

    public OverflowMenuBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton editButton, MaterialButton stopUsingButton, MaterialButton cancelButton, MaterialButton deleteButton) {
        // Zero observable local fields are declared, so change tracking starts with nothing
        // registered.
        super((Object) _bindingComponent, _root, 0);
        this.editButton = editButton;
        this.stopUsingButton = stopUsingButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }
}
