package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.ExpandableLayout;

/** Binding of dialog_export_logs: the range buttons, the start and end date pickers, cancel and export. */
public abstract class ExportLogsBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableLayout expandEnd;
    @NonNull
    public final ExpandableLayout expandStart;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvExport;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvQuarter;
    @NonNull
    public final TextView tvWeek;

    protected ExportLogsBinding(DataBindingComponent _bindingComponent, View _root, ExpandableLayout expandEnd,
            ExpandableLayout expandStart, TextView tvCancel, TextView tvExport, TextView tvMonth, TextView tvQuarter,
            TextView tvWeek) {
        super((Object) _bindingComponent, _root, 0);
        this.expandEnd = expandEnd;
        this.expandStart = expandStart;
        this.tvCancel = tvCancel;
        this.tvExport = tvExport;
        this.tvMonth = tvMonth;
        this.tvQuarter = tvQuarter;
        this.tvWeek = tvWeek;
    }
}
