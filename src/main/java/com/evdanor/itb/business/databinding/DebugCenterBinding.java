package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the debug centre's binding (fragment_debug_center): the fields in the order DebugCenterBindingImpl's
 * constructor hands them on (toolbar; the amplitude-toast and Fitbit error-API switches; app version, copyright,
 * expiry date, export logs, Pro, needs restore, start date, sync, sync date, e-mail, user id, phone).
 */
public abstract class DebugCenterBinding extends ViewDataBinding {
    public final ToolbarSettingsSubpageBinding toolbar;
    public final SwitchCompat c;
    public final SwitchCompat d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    public DebugCenterBinding(DataBindingComponent bindingComponent, View root, ToolbarSettingsSubpageBinding toolbar,
            SwitchCompat c, SwitchCompat d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j,
            TextView k, TextView l, TextView m, TextView n, TextView o, TextView p) {
        // One observed field: the included toolbar, local field id 0 in the Impl.
        super((Object) bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
