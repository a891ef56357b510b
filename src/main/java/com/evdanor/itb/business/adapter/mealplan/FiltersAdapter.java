/*
 * Binds a list of Filter items to text rows showing each filter's name and its selection state.
 */
package com.evdanor.itb.business.adapter.mealplan;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.ui.mealplan.models.Filter;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;

import java.util.List;

@StabilityInferred(parameters = 1)
public final class FiltersAdapter extends BaseRecyclerAdapter<Filter> {
  /**
   * Creates and initializes Filters adapter
   *
   * @param context the context
   * @param data the filters
   */
  public FiltersAdapter(Context context, List<Filter> data) {
    super(context, data);
  }

  @Override
  public final int getItemLayoutId(int viewType) {
    return R.layout.item_recipe_filter;
  }

  @Override
  public final void bindData(RecyclerViewHolder holder,
      int position,
      Filter item) {
    // A null holder gives a null view, and a null item skips binding entirely, leaving the row's
    // previous text and state.
    TextView tv_filter_text = holder != null
        ? (TextView) holder.findView(R.id.tv_filter_text)
        : null;
    if (item != null) {
      if (tv_filter_text != null) {
        tv_filter_text.setText(item.getName());
      }
      if (tv_filter_text != null) {
        // Setting the selected flag on every bind keeps a recycled view in step with its current
        // filter.
        tv_filter_text.setSelected(item.isSelected());
      }
    }
  }
}
