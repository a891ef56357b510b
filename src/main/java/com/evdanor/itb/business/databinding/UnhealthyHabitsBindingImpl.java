package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the default (phone) layout of the unhealthy-habits screen to the shared
 * UnhealthyHabitsBinding fields. sViewsWithIds assigns slots 1 to 15 of the collected views array
 * to the id'd views, and the constructor passes the button, the back image and ten text views to
 * the base class. No variables are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear one dirty bit.
 */
public class UnhealthyHabitsBindingImpl extends UnhealthyHabitsBinding  {

    /**
     * The slot numbers must match this layout; the sw600dp variant uses different numbers for the
     * same ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // include_status_bar, scroll_view and fl_layout_1 get slots 1, 2 and 4, but none of them
        // is a constructor argument, so they are not exposed as fields.
        sViewsWithIds.put(R.id.include_status_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.fl_layout_1, 4);
        // tv_binge_eating sits at slot 5 here because scroll_view takes slot 2 and pushes later
        // views up by one compared with the sw600dp layout.
        sViewsWithIds.put(R.id.tv_binge_eating, 5);
        sViewsWithIds.put(R.id.tv_junk_food, 6);
        sViewsWithIds.put(R.id.tv_sugary_food, 7);
        sViewsWithIds.put(R.id.tv_social_support, 8);
        sViewsWithIds.put(R.id.tv_willpower, 9);
        sViewsWithIds.put(R.id.tv_limited_time, 10);
        sViewsWithIds.put(R.id.tv_knowledge, 11);
        sViewsWithIds.put(R.id.tv_high_costs, 12);
        sViewsWithIds.put(R.id.tv_social_pressure, 13);
        sViewsWithIds.put(R.id.tv_emotional_eating, 14);
        sViewsWithIds.put(R.id.btn_continue, 15);
    }

    public long mDirtyFlags;

    /**
     * The twelve view arguments are forwarded unchanged and in the same order as the base
     * constructor's parameters, so swapping two TextView arguments would not fail to compile but
     * would bind the wrong views.
     */
    public UnhealthyHabitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivBack, @NonNull TextView tvBingeEating, @NonNull TextView tvJunkFood, @NonNull TextView tvSugaryFood, @NonNull TextView tvSocialSupport, @NonNull TextView tvWillpower, @NonNull TextView tvLimitedTime, @NonNull TextView tvKnowledge, @NonNull TextView tvHighCosts, @NonNull TextView tvSocialPressure, @NonNull TextView tvEmotionalEating) {
        super(bindingComponent, root, btnContinue, ivBack, tvBingeEating, tvJunkFood, tvSugaryFood, tvSocialSupport, tvWillpower, tvLimitedTime, tvKnowledge, tvHighCosts, tvSocialPressure, tvEmotionalEating);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever used, so assignment and OR give the same result.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the rebind consists only of resetting the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
