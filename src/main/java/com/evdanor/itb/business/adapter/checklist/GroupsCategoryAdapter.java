/*
 * Binds a list of Category entries to rows showing a group logo and a capitalized category name.
 * Glide fetches the logo from the category's logo value with automatic disk caching, and the name
 * is set on the text view.
 */
package com.evdanor.itb.business.adapter.checklist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.bumptech.glide.Glide;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.Category;
import com.evdanor.itb.common.utils.NutritionHelper;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

@StabilityInferred(parameters = 1)
public final class GroupsCategoryAdapter extends BaseRecyclerAdapter<Category> {
  /**
   * Creates and initializes categories of groups adapter
   *
   * @param context  the context
   * @param data     the data
   */
  public GroupsCategoryAdapter(Context context, List<Category> data) {
    super(context, data);
  }

  @Override
  public final int getItemLayoutId(int viewType) {
    return R.layout.item_groups_category;
  }

  @Override
  public final void bindData(RecyclerViewHolder holder,
      int position,
      Category item) {
    // A null holder yields null views, which the checks below turn into no-ops.
    ImageView iv_group_logo = holder != null
        ? (ImageView) holder.findView(R.id.iv_group_logo)
        : null;
    TextView tv_group_category = holder != null
        ? (TextView) holder.findView(R.id.tv_group_category)
        : null;
    if (iv_group_logo != null) {
      String logo = null;
      if (item != null) {
        logo = item.logo;
      }
      // The load runs even when item is null, passing a null logo to Glide.
      Glide.with(mContext).load(logo)
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
          .into(iv_group_logo);
    }
    if (item != null) {
      String name = item.name;
      // A null name leaves the text view unchanged, so a recycled row keeps its earlier category
      // name.
      if (name != null && tv_group_category != null) {
        tv_group_category.setText(NutritionHelper.capitalizeWords(name));
      }
    }
  }
}
