/*
 * Supplies one header row holding the user's avatar and two tap targets, and reports which one was
 * tapped through a single listener: true for the compose area and false for the add icon. The row
 * exists only while headerVisible is set.
 */
package com.evdanor.itb.business.adapter.community;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.PostAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.widget.UserAvatarView;

public class PostHeaderAdapter extends BaseDelegateAdapter<String> {
    @NonNull
    private final User user;

    /**
     * Read by getItemCount. setHeaderVisible does not notify, so the caller must refresh the list
     * after changing it.
     */
    private boolean headerVisible;

    private PostAdapter.OnHeaderClickListener headerClickListener;

    public PostHeaderAdapter(DefaultLayoutParams layoutHelper, Context context, @NonNull User user) {
        super(layoutHelper, context, null);
        this.user = user;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_community_header;
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, int position, int itemViewType) {
        UserAvatarView imgHeader = holder.getView(R.id.view_user_avatar);
        // The avatar is drawn from the profile photo URL and loss plan of the user passed at
        // construction.
        imgHeader.setUserInfo(context, user.profilePhotoUrl, user.getLossPlan());
        holder.getView(R.id.layout_compose).setOnClickListener(this::notifyComposeClicked);
        holder.getView(R.id.iv_action_add).setOnClickListener(this::notifyAddClicked);
    }

    private void notifyComposeClicked(View view) {
        // Taps made before a listener is set are dropped.
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick(true);
        }
    }

    private void notifyAddClicked(View view) {
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by the single header row.
        return 1000;
    }

    @Override
    public int getItemCount() {
        return headerVisible ? 1 : 0;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public void setOnHeaderClickListener(PostAdapter.OnHeaderClickListener listener) {
        headerClickListener = listener;
    }
}
