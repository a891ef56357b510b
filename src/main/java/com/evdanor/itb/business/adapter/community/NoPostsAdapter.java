/*
 * Supplies a single no-data placeholder row whose root layout and message are shown or hidden by
 * emptyVisible.
 */
package com.evdanor.itb.business.adapter.community;

import android.view.View;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.LayoutNoDataBinding;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter;

public class NoPostsAdapter extends BaseVLayoutAdapter<LayoutNoDataBinding, Object> {

    /**
     * Read at bind time only, so a change shows once the row is rebound.
     */
    public boolean emptyVisible;

    @Override
    public final int getItemCount() {
        // The row always exists; emptyVisible hides its content instead of removing it from the
        // count.
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_no_data;
    }

    @Override
    public final void bindItem(BaseBindingViewHolder holder, int position) {
        ((LayoutNoDataBinding) holder.binding).rootLayout.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
        ((LayoutNoDataBinding) holder.binding).tvNoData.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
    }
}
