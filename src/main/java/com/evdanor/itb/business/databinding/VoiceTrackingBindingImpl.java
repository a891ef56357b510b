/*
 * Data-binding class for a layout with twenty id-tagged views, two included layouts held as
 * permissionRequest and layoutBottomActionMainBg, and no bound variables. mDirtyFlags keeps three
 * separate bits: 0x1 when local field 0, the bottom-action include, reports a whole change, 0x2
 * for local field 1, the permission include, and 0x4 for invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then
 * forward to both includes in a fixed order, permission first and bottom action second, so one
 * rebind pass covers the whole tree. All access to mDirtyFlags happens inside synchronized(this).
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R$id;
import com.evdanor.itb.business.R$layout;
import com.evdanor.itb.widget.VoiceWaveView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VoiceTrackingBindingImpl extends VoiceTrackingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-four slots, 0 to 23: slots 0 and 1 are the view groups holding the two includes,
        // the includes bind into slots 2 and 3, and the id-mapped views take 4 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view group in slot 0 contains layout_permission_request, bound into slot 2.
        sIncludes.setIncludes(0, 
            new String[]{"layout_permission_request"},
            new int[]{2},
            new int[]{R$layout.layout_permission_request});
        // The view group in slot 1 contains layout_bottom_action_main_bg, bound into slot 3; slot
        // 1 itself gets no id entry below.
        sIncludes.setIncludes(1, 
            new String[]{"layout_bottom_action_main_bg"},
            new int[]{3},
            new int[]{R$layout.layout_bottom_action_main_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.view_status_bar, 4);
        sViewsWithIds.put(R$id.toolbar, 5);
        sViewsWithIds.put(R$id.layout_hint, 6);
        sViewsWithIds.put(R$id.iv_hint, 7);
        sViewsWithIds.put(R$id.tv_hint_1, 8);
        sViewsWithIds.put(R$id.tv_hint_2, 9);
        sViewsWithIds.put(R$id.btn_hint_action, 10);
        sViewsWithIds.put(R$id.layout_result_header, 11);
        sViewsWithIds.put(R$id.tv_result_2, 12);
        sViewsWithIds.put(R$id.card_speak_again, 13);
        sViewsWithIds.put(R$id.layout_result_empty, 14);
        sViewsWithIds.put(R$id.btn_search_food, 15);
        sViewsWithIds.put(R$id.btn_create_food, 16);
        sViewsWithIds.put(R$id.rv_result, 17);
        sViewsWithIds.put(R$id.layout_record, 18);
        sViewsWithIds.put(R$id.tv_result, 19);
        sViewsWithIds.put(R$id.tv_hint, 20);
        sViewsWithIds.put(R$id.view_border, 21);
        sViewsWithIds.put(R$id.card_start_record, 22);
        sViewsWithIds.put(R$id.view_wave, 23);
    }

    public VoiceTrackingBindingImpl(DataBindingComponent bindingComponent, View root,
            FloatingActionButton btnCreateFood, MaterialButton btnHintAction, MaterialButton btnSearchFood,
            CardView cardSpeakAgain, CardView cardStartRecord,
            LayoutBottomActionMainBgBinding layoutBottomActionMainBg, PermissionRequestBinding permissionRequest,
            ImageView ivHint, LinearLayout layoutHint, LinearLayout layoutRecord, LinearLayout layoutResultEmpty,
            RelativeLayout layoutResultHeader, RecyclerView rvResult, Toolbar toolbar, TextView tvHint,
            TextView tvHint1, TextView tvHint2, TextView tvResult, TextView tvResult2, View viewBorder,
            View viewStatusBar, VoiceWaveView viewWave) {
        super(bindingComponent, root, btnCreateFood, btnHintAction, btnSearchFood, cardSpeakAgain, cardStartRecord,
                layoutBottomActionMainBg, permissionRequest, ivHint, layoutHint, layoutRecord, layoutResultEmpty,
                layoutResultHeader, rvResult, toolbar, tvHint, tvHint1, tvHint2, tvResult, tvResult2, viewBorder,
                viewStatusBar, viewWave);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any include bits with 0x4; the value stays nonzero, so pending work is
                // still reported.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind, so when the pass runs
        // hasPendingBindings is true through either include as well as through the flag.
        permissionRequest.invalidateAll();
        layoutBottomActionMainBg.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock and in order; the first include found with pending work ends
        // the check with true.
        if (permissionRequest.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomActionMainBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base keeps the owner; each include then receives the same owner.
        permissionRequest.setLifecycleOwner(lifecycleOwner);
        layoutBottomActionMainBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 is the bottom-action binding and 1 the permission
        // binding; each cast assumes that pairing, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomActionMainBg((LayoutBottomActionMainBgBinding) object, fieldId);
            case 1 :
                return onChangePermissionRequest((PermissionRequestBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomActionMainBg(LayoutBottomActionMainBgBinding LayoutBottomActionMainBg, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionRequest(PermissionRequestBinding PermissionRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is this include's own bit, apart from 0x1 and 0x4, so reports
                    // accumulate: one change from each include leaves mDirtyFlags at 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // All three bits are cleared at once, before the includes run, because one pass serves
            // every cause.
            mDirtyFlags = 0;
        }
        // Runs the permission include's pending bindings first, then the bottom-action include's,
        // inside this same pass.
        executeBindingsOn(permissionRequest);
        executeBindingsOn(layoutBottomActionMainBg);
    }
    // dirty flag
    public long mDirtyFlags;
}
