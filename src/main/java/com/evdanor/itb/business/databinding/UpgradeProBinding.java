package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_upgrade_pro: a promo code, b restore, c subscribe, e the single-price block,
 * g the two-price picker, k the picker's block, l the toolbar, m the promo message, n the
 * discount, o the struck original price, p the price, q the close button, r the status bar.
 */
public abstract class UpgradeProBinding extends ViewDataBinding {
    @NonNull public final TextView a;
    @NonNull public final TextView b;
    @NonNull public final TextView c;
    @NonNull public final View e;
    @Nullable public final LayoutUpgradeSelectBtnsBinding g;
    @Nullable public final View k;
    @NonNull public final Toolbar l;
    @NonNull public final TextView m;
    @NonNull public final TextView n;
    @NonNull public final TextView o;
    @NonNull public final TextView p;
    @NonNull public final View q;
    @NonNull public final View r;

    protected UpgradeProBinding(DataBindingComponent component, View root, TextView a, TextView b,
            TextView c, View e, LayoutUpgradeSelectBtnsBinding g, View k, Toolbar l, TextView m,
            TextView n, TextView o, TextView p, View q, View r) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.g = g;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
