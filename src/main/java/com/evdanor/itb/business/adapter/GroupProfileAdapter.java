/*
 * Shows up to three member avatars in a grid and, once the group has more than three members, a
 * fourth cell with the number of remaining members such as "+7". The item count, the view type and
 * the binding all depend on memberCount, which is set apart from the user list. Avatars are loaded
 * with Glide and show a default image until loaded.
 */
package com.evdanor.itb.business.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.CommunityUser;
import com.evdanor.itb.common.utils.DisplayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class GroupProfileAdapter extends BaseRecyclerAdapter<CommunityUser> {

    /**
     * Total number of members, which can exceed the number of loaded users; it stays 0 until
     * setMemberCount is called.
     */
    private int memberCount;

    public GroupProfileAdapter(Context context) {
        super(context, null);
    }

    /**
     * This does not notify the adapter, even though it changes getItemCount and the count label.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public int getItemViewType(int position) {
        // the fourth slot shows the count of remaining members
        if (position == 3) {
            return 20;
        }

        // Every other position is an avatar thumbnail.
        return 10;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 10:
                return R.layout.item_profile_thumbnail;
            case 20:
                return R.layout.item_profile_count;
            // Unknown types fall back to the thumbnail layout.
            default:
                return R.layout.item_profile_thumbnail;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Positions 0 to 2 bind users; the count cell shows memberCount minus the three shown,
        // e.g. 10 members gives "+7".
        if (position < 3) {
            bindData(holder, position, mData.get(position));
        } else {
            holder.setText(R.id.tv_profile_count, String.format(Locale.getDefault(), "+%d", memberCount - 3));
        }
    }

    @Override
    public int getItemCount() {
        // With three or fewer members the loaded users are shown as they are; otherwise exactly
        // four cells are shown, e.g. memberCount 8 gives 4, so mData must then hold at least three
        // users.
        return memberCount <= 3 ? mData.size() : 4;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CommunityUser item) {
        CircleImageView circleImageView = (CircleImageView) holder.findView(R.id.civ_profile_thumbnail);
        Glide.with(mContext)
                .load(item.profilePhotoUrl)
                .apply(new RequestOptions().placeholder(R.drawable.avatar_default))
                .into(circleImageView);

        // Margins are given in dp and converted to pixels on every bind; the cast assumes
        // RecyclerView layout params on the item view.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.rightMargin = DisplayUtils.dpToPx(8, mContext);
        params.bottomMargin = DisplayUtils.dpToPx(5, mContext);
        holder.itemView.setLayoutParams(params);
    }
}
