/*
 * Binds Tag items into item_hashtag rows, showing the name with a leading # and the post count
 * with a singular or plural word.
 */
package com.evdanor.itb.business.adapter.community;

import androidx.annotation.NonNull;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.HashTagBinding;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter;
import com.evdanor.itb.common.entities.Tag;

public class HashTagAdapter extends BaseVLayoutAdapter<HashTagBinding, Tag> {

    @Override
    public int getLayoutId() {
        return R.layout.item_hashtag;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void bindItem(@NonNull BaseBindingViewHolder<HashTagBinding> holder, int i) {
        Tag model = items.get(i);

        holder.binding.tvName.setText(String.format("#%s", model.name));
        // The plural is used only above one: amount 1 gives "1 post", and 3 gives "3 posts".
        holder.binding.tvAmount.setText(String.format(model.amount > 1 ? "%d posts" : "%d post", model.amount));
    }
}
