/*
 * An empty DelegateAdapter subclass whose protected constructor passes null and false to the
 * parent constructor, adding no behavior.
 */
package com.evdanor.itb.business.adapter.checklist;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.vlayout.DelegateAdapter;

@StabilityInferred(parameters = 0)
public final class ExploreProAdapter extends DelegateAdapter {
    protected ExploreProAdapter() {
        super(null, false);
    }
}
