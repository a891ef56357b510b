/*
 * Data-binding class for a layout with eight id-tagged views in slots 1 to 8, no bound variables,
 * no includes and no observed fields. Its binding cycle only manages mDirtyFlags: invalidateAll
 * sets 0x1 and requests a rebind, hasPendingBindings reports whether the flag is nonzero, and
 * executeBindings resets it, each under synchronized(this).
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.QDEmojiTextView;
import com.google.android.material.button.MaterialButton;

public class VoiceTrackingFoodItemBindingImpl extends VoiceTrackingFoodItemBinding {

    /**
     * Keyed by view id resource and valued by slot; the values run 1 to 8 with no gaps or repeats.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_checked, 1);
        sViewsWithIds.put(R.id.iv_food_thumbnail, 2);
        sViewsWithIds.put(R.id.iv_favorite, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.btn_replace_item, 6);
        sViewsWithIds.put(R.id.btn_remove_item, 7);
        sViewsWithIds.put(R.id.tv_points, 8);
    }

    public VoiceTrackingFoodItemBindingImpl(DataBindingComponent bindingComponent, View root,
            MaterialButton btnRemoveItem, MaterialButton btnReplaceItem, ImageView ivFavorite, ImageView ivChecked,
            ImageView ivFoodThumbnail, RelativeLayout layout, TextView tvDesc, QDEmojiTextView tvName,
            TextView tvPoints) {
        super(bindingComponent, root, btnRemoveItem, btnReplaceItem, ivFavorite, ivChecked, ivFoodThumbnail, layout,
                tvDesc, tvName, tvPoints);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x1 is the only bit this class uses, so there is nothing to
                // preserve.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, nothing can ask for a rebind through this path.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views are written, so the pass is just the reset; the lock keeps it from interleaving
        // with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
