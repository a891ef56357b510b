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
 * Binds the sw600dp variant of the unhealthy-habits layout to the same abstract
 * UnhealthyHabitsBinding as the default layout, so callers see identical fields. The difference
 * lies in sViewsWithIds: this layout has no scroll_view, so its slots run 1 to 14. Dirty tracking
 * is one bit, set by invalidateAll and cleared by executeBindings.
 */
public class UnhealthyHabitsBindingSw600dpImpl extends UnhealthyHabitsBinding  {

    /**
     * From iv_back onward every slot is one lower than in the default layout. For example, iv_back
     * is 2 instead of 3 and btn_continue is 14 instead of 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // include_status_bar keeps slot 1 in both variants because it precedes the missing
        // scroll_view.
        sViewsWithIds.put(R.id.include_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.fl_layout_1, 3);
        sViewsWithIds.put(R.id.tv_binge_eating, 4);
        sViewsWithIds.put(R.id.tv_junk_food, 5);
        sViewsWithIds.put(R.id.tv_sugary_food, 6);
        sViewsWithIds.put(R.id.tv_social_support, 7);
        sViewsWithIds.put(R.id.tv_willpower, 8);
        sViewsWithIds.put(R.id.tv_limited_time, 9);
        sViewsWithIds.put(R.id.tv_knowledge, 10);
        sViewsWithIds.put(R.id.tv_high_costs, 11);
        sViewsWithIds.put(R.id.tv_social_pressure, 12);
        sViewsWithIds.put(R.id.tv_emotional_eating, 13);
        sViewsWithIds.put(R.id.btn_continue, 14);
    }

    public long mDirtyFlags;

    /**
     * Takes the same twelve views in the same order as the default variant, so code holding an
     * UnhealthyHabitsBinding need not know which layout was inflated.
     */
    public UnhealthyHabitsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivBack, @NonNull TextView tvBingeEating, @NonNull TextView tvJunkFood, @NonNull TextView tvSugaryFood, @NonNull TextView tvSocialSupport, @NonNull TextView tvWillpower, @NonNull TextView tvLimitedTime, @NonNull TextView tvKnowledge, @NonNull TextView tvHighCosts, @NonNull TextView tvSocialPressure, @NonNull TextView tvEmotionalEating) {
        super(bindingComponent, root, btnContinue, ivBack, tvBingeEating, tvJunkFood, tvSugaryFood, tvSocialSupport, tvWillpower, tvLimitedTime, tvKnowledge, tvHighCosts, tvSocialPressure, tvEmotionalEating);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value set here is the only non-zero state this class uses.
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
        // Clears the pending state; hasPendingBindings then stays false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
