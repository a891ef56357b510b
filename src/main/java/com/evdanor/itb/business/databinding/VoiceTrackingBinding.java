package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.VoiceWaveView;

/**
 * fragment_voice_tracking's views as the voice screen and its recognition listener name them, with its
 * two includes: the permission request and the bottom track button. No variables or observables.
 */
public class VoiceTrackingBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose two includes land in slots 1 and 2; the views take slots 3 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"layout_permission_request", "layout_bottom_action_main_bg"},
            new int[] {1, 2},
            new int[] {R.layout.layout_permission_request, R.layout.layout_bottom_action_main_bg});
        sViewsWithIds = new SparseIntArray();
        int[] ids = {R.id.toolbar, R.id.view_add_food, R.id.button_create, R.id.button_check_plan, R.id.recycler_view,
            R.id.voice_layout, R.id.layout_hint, R.id.image_view_hint, R.id.text_hint_1, R.id.text_hint_2,
            R.id.button_okay, R.id.text_item_name, R.id.wave_animation_view, R.id.recording_layout,
            R.id.image_view_listening, R.id.text_view_title_1, R.id.conatiner_no_selection, R.id.conatiner_result,
            R.id.empty_view, R.id.listening_view, R.id.volume_view};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 3);
        }
    }

    public final PermissionRequestBinding permissionLayout;
    public final LayoutBottomActionMainBgBinding layoutTrack;
    public final Toolbar toolbar;
    public final View viewAddFood;
    public final View buttonCreate;
    public final View buttonCheckPlan;
    public final RecyclerView recyclerView;
    public final View voiceLayout;
    public final View layoutHint;
    public final ImageView imageViewHint;
    public final TextView textHint1;
    public final TextView textHint2;
    public final TextView buttonOkay;
    public final TextView textItemName;
    public final View waveAnimationView;
    public final View recordingLayout;
    public final ImageView imageViewListening;
    public final TextView textViewTitle1;
    public final View conatinerNoSelection;
    public final View conatinerResult;
    public final View emptyView;
    public final View listeningView;
    public final VoiceWaveView volumeView;

    public VoiceTrackingBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private VoiceTrackingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        permissionLayout = (PermissionRequestBinding) bindings[1];
        layoutTrack = (LayoutBottomActionMainBgBinding) bindings[2];
        toolbar = (Toolbar) bindings[3];
        viewAddFood = (View) bindings[4];
        buttonCreate = (View) bindings[5];
        buttonCheckPlan = (View) bindings[6];
        recyclerView = (RecyclerView) bindings[7];
        voiceLayout = (View) bindings[8];
        layoutHint = (View) bindings[9];
        imageViewHint = (ImageView) bindings[10];
        textHint1 = (TextView) bindings[11];
        textHint2 = (TextView) bindings[12];
        buttonOkay = (TextView) bindings[13];
        textItemName = (TextView) bindings[14];
        waveAnimationView = (View) bindings[15];
        recordingLayout = (View) bindings[16];
        imageViewListening = (ImageView) bindings[17];
        textViewTitle1 = (TextView) bindings[18];
        conatinerNoSelection = (View) bindings[19];
        conatinerResult = (View) bindings[20];
        emptyView = (View) bindings[21];
        listeningView = (View) bindings[22];
        volumeView = (VoiceWaveView) bindings[23];
        setContainedBinding(permissionLayout);
        setContainedBinding(layoutTrack);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        permissionLayout.invalidateAll();
        layoutTrack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return permissionLayout.hasPendingBindings() || layoutTrack.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(permissionLayout);
        executeBindingsOn(layoutTrack);
    }
}
