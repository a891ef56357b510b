package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_before_after, the before and after photos with their weights, which
 * BeforeAfterBinding includes; written from the fields BeforeAfterFragment reads.
 */
public abstract class LayoutBeforeAfterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBefore;

    @NonNull
    public final ImageView ivAfter;

    @NonNull
    public final View layoutBeforePlaceholder;

    @NonNull
    public final View layoutAfterPlaceholder;

    @NonNull
    public final View layoutBeforeWeight;

    @NonNull
    public final View layoutAfterWeight;

    @NonNull
    public final EditText etBeforeWeight;

    @NonNull
    public final EditText etAfterWeight;

    @NonNull
    public final TextView tvBeforeUnit;

    @NonNull
    public final TextView tvAfterUnit;

    public LayoutBeforeAfterBinding(DataBindingComponent bindingComponent, View root,
        ImageView ivBefore, ImageView ivAfter, View layoutBeforePlaceholder,
        View layoutAfterPlaceholder, View layoutBeforeWeight, View layoutAfterWeight,
        EditText etBeforeWeight, EditText etAfterWeight, TextView tvBeforeUnit,
        TextView tvAfterUnit) {
        super((Object) bindingComponent, root, 0);
        this.ivBefore = ivBefore;
        this.ivAfter = ivAfter;
        this.layoutBeforePlaceholder = layoutBeforePlaceholder;
        this.layoutAfterPlaceholder = layoutAfterPlaceholder;
        this.layoutBeforeWeight = layoutBeforeWeight;
        this.layoutAfterWeight = layoutAfterWeight;
        this.etBeforeWeight = etBeforeWeight;
        this.etAfterWeight = etAfterWeight;
        this.tvBeforeUnit = tvBeforeUnit;
        this.tvAfterUnit = tvAfterUnit;
    }
}
