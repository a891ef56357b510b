package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

import com.evdanor.itb.widget.ExpandableLayout;
import com.evdanor.itb.widget.SingleOptionExpandableLayout;

/**
 * Base of the weight-loss plan screen's binding (fragment_weight_loss_plan): the fields in the order
 * WeightLossBindingImpl's constructor hands them on.
 */
public abstract class WeightLossBinding extends ViewDataBinding {
    public final ToolbarSettingsSubpageBinding b;
    public final SingleOptionExpandableLayout c;
    public final SingleOptionExpandableLayout d;
    public final SingleOptionExpandableLayout e;
    public final RelativeLayout f;
    public final SingleOptionExpandableLayout g;
    public final SingleOptionExpandableLayout h;
    public final ExpandableLayout i;
    public final SingleOptionExpandableLayout j;
    public final SingleOptionExpandableLayout k;
    public final SingleOptionExpandableLayout l;
    public final SingleOptionExpandableLayout m;
    public final ExpandableLayout n;
    public final ExpandableLayout o;
    public final SingleOptionExpandableLayout p;
    public final RelativeLayout q;
    public final ScrollView r;
    public final Switch s;
    public final Switch t;
    public final Switch u;
    public final TextView v;
    public final TextView w;
    // Rows the listeners read that the Impl does not map: looked up in the layout by id.
    public final TextView planDetailsTitle;
    public final View planDetailsCard;
    public final SingleOptionExpandableLayout carryOverPercent;
    public final SingleOptionExpandableLayout layoutEditProteinPlan;
    public final SingleOptionExpandableLayout layoutEditPrestart;

    public WeightLossBinding(DataBindingComponent bindingComponent, View root, ToolbarSettingsSubpageBinding b,
            SingleOptionExpandableLayout c, SingleOptionExpandableLayout d, SingleOptionExpandableLayout e,
            RelativeLayout f, SingleOptionExpandableLayout g, SingleOptionExpandableLayout h, ExpandableLayout i,
            SingleOptionExpandableLayout j, SingleOptionExpandableLayout k, SingleOptionExpandableLayout l,
            SingleOptionExpandableLayout m, ExpandableLayout n, ExpandableLayout o, SingleOptionExpandableLayout p,
            RelativeLayout q, ScrollView r, Switch s, Switch t, Switch u, TextView v, TextView w) {
        // One observed field: the included toolbar, local field id 0 in the Impl.
        super((Object) bindingComponent, root, 1);
        this.b = b;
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
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.planDetailsTitle = root.findViewById(R.id.tv_plan_details_title);
        this.planDetailsCard = root.findViewById(R.id.layout_plan_details);
        this.carryOverPercent = root.findViewById(R.id.layout_carry_over_percent);
        this.layoutEditProteinPlan = root.findViewById(R.id.layout_edit_protein_plan);
        this.layoutEditPrestart = root.findViewById(R.id.layout_edit_prestart);
    }
}
