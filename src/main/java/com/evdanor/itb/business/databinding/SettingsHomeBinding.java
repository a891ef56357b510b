package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.SingleOptionExpandableLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_home_setting (the settings tab): its views in the order SettingsHomeBindingImpl passes them. */
public abstract class SettingsHomeBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarSettingsHomeBinding layoutToolbar2;
    @NonNull
    public final LinearLayout layoutRoleNonPro;
    @NonNull
    public final LinearLayout layoutRolePro;
    @NonNull
    public final RelativeLayout layoutSharingExport;
    @NonNull
    public final RelativeLayout layoutSharingExportNonPro;
    @NonNull
    public final RelativeLayout layoutSharingFitbitNonPro;
    @NonNull
    public final RelativeLayout layoutSharingHealthConnectNonPro;
    @NonNull
    public final RelativeLayout layoutSharingHealthConnectPro;
    @NonNull
    public final SingleOptionExpandableLayout layoutStepTracking;
    @NonNull
    public final RelativeLayout layoutUnlock;
    @NonNull
    public final TextView tvAddPromoCode;
    @NonNull
    public final TextView tvEmailUs;
    @NonNull
    public final TextView tvHelpCenter;
    @NonNull
    public final TextView tvHelpChecklist;
    @NonNull
    public final TextView tvHelpGlp;
    @NonNull
    public final TextView tvHelpGuide;
    @NonNull
    public final TextView tvMyProfile;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvReminders;
    @NonNull
    public final TextView tvRestorePurchases;
    @NonNull
    public final TextView tvSettings;
    @NonNull
    public final TextView tvSettingsCopyright;
    @NonNull
    public final TextView tvSettingsVersion;
    @NonNull
    public final TextView tvSharingFitbitConnection;
    @NonNull
    public final TextView tvSharingFitbitHint;
    @NonNull
    public final TextView tvSharingHealthConnectConnection;
    @NonNull
    public final TextView tvSharingHealthConnectHint;
    @NonNull
    public final TextView tvTerms;
    @NonNull
    public final MaterialButton tvUnlock;
    @NonNull
    public final TextView tvWeightLossPlan;

    protected SettingsHomeBinding(DataBindingComponent _bindingComponent, View _root,
            ToolbarSettingsHomeBinding layoutToolbar2,
            LinearLayout layoutRoleNonPro,
            LinearLayout layoutRolePro,
            RelativeLayout layoutSharingExport,
            RelativeLayout layoutSharingExportNonPro,
            RelativeLayout layoutSharingFitbitNonPro,
            RelativeLayout layoutSharingHealthConnectNonPro,
            RelativeLayout layoutSharingHealthConnectPro,
            SingleOptionExpandableLayout layoutStepTracking,
            RelativeLayout layoutUnlock,
            TextView tvAddPromoCode,
            TextView tvEmailUs,
            TextView tvHelpCenter,
            TextView tvHelpChecklist,
            TextView tvHelpGlp,
            TextView tvHelpGuide,
            TextView tvMyProfile,
            TextView tvPolicy,
            TextView tvReminders,
            TextView tvRestorePurchases,
            TextView tvSettings,
            TextView tvSettingsCopyright,
            TextView tvSettingsVersion,
            TextView tvSharingFitbitConnection,
            TextView tvSharingFitbitHint,
            TextView tvSharingHealthConnectConnection,
            TextView tvSharingHealthConnectHint,
            TextView tvTerms,
            MaterialButton tvUnlock,
            TextView tvWeightLossPlan) {
        // One observed field: the included toolbar.
        super((Object) _bindingComponent, _root, 1);
        this.layoutToolbar2 = layoutToolbar2;
        this.layoutRoleNonPro = layoutRoleNonPro;
        this.layoutRolePro = layoutRolePro;
        this.layoutSharingExport = layoutSharingExport;
        this.layoutSharingExportNonPro = layoutSharingExportNonPro;
        this.layoutSharingFitbitNonPro = layoutSharingFitbitNonPro;
        this.layoutSharingHealthConnectNonPro = layoutSharingHealthConnectNonPro;
        this.layoutSharingHealthConnectPro = layoutSharingHealthConnectPro;
        this.layoutStepTracking = layoutStepTracking;
        this.layoutUnlock = layoutUnlock;
        this.tvAddPromoCode = tvAddPromoCode;
        this.tvEmailUs = tvEmailUs;
        this.tvHelpCenter = tvHelpCenter;
        this.tvHelpChecklist = tvHelpChecklist;
        this.tvHelpGlp = tvHelpGlp;
        this.tvHelpGuide = tvHelpGuide;
        this.tvMyProfile = tvMyProfile;
        this.tvPolicy = tvPolicy;
        this.tvReminders = tvReminders;
        this.tvRestorePurchases = tvRestorePurchases;
        this.tvSettings = tvSettings;
        this.tvSettingsCopyright = tvSettingsCopyright;
        this.tvSettingsVersion = tvSettingsVersion;
        this.tvSharingFitbitConnection = tvSharingFitbitConnection;
        this.tvSharingFitbitHint = tvSharingFitbitHint;
        this.tvSharingHealthConnectConnection = tvSharingHealthConnectConnection;
        this.tvSharingHealthConnectHint = tvSharingHealthConnectHint;
        this.tvTerms = tvTerms;
        this.tvUnlock = tvUnlock;
        this.tvWeightLossPlan = tvWeightLossPlan;
    }
}
