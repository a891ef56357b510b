/*
 * Lays out CommunityUser members under a fixed MEMBERS title row, optionally followed by a
 * load-more footer. Adapter positions are offset by one for the title, so member i sits at
 * position i+1. When hasMore is true, the footer sits after the last member. Member rows load the
 * profile photo with Glide and a plan image through the ImageLoader from Koin, and they forward
 * taps to the item click listener. The footer calls the load-next listener with the current page
 * and then shows its spinner.
 */
package com.evdanor.itb.business.adapter.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.MemberAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.CommunityUser;
import app.imageloader.ImageLoader;
import listener.LoadNextListener;
import com.evdanor.itb.common.utils.AppDefaults;
import org.koin.java.KoinJavaComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 其他会员
 */
public class MemberOtherAdapter extends BaseDelegateAdapter<CommunityUser> {
    /**
     * View type codes returned by getItemViewType and mapped to layouts in getLayoutId.
     */
    private final static int TYPE_TITLE = 10;
    private final static int TYPE_LIST = 50;
    private final static int TYPE_FOOTER = 100;

    protected MemberOtherAdapter() {
        super(null, null, null);
    }

    // 是否有下一页
    private boolean hasMore;
    private int page;
    private MemberAdapter.OnItemClickListener itemClickListener;
    private LoadNextListener loadNextListener;

    @Override
    public int getItemViewType(int position) {
        // The title always occupies position 0.
        if (position == 0) {
            return TYPE_TITLE;
        }

        // With n members the footer position is n+1, one past the last member row.
        if (hasMore && position == items.size() + 1) {
            return TYPE_FOOTER;
        }

        return TYPE_LIST;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return R.layout.item_food_list_title;
            case TYPE_LIST:
                return R.layout.item_other_members;
            case TYPE_FOOTER:
                return R.layout.layout_load_more;
            default:
                // Unknown types fall back to the member row layout.
                return R.layout.item_other_members;
        }
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, int position, int viewType) {
        if (TYPE_TITLE == viewType) {
            holder.setText(R.id.tv_food_list_title, "MEMBERS");
            return;
        }

        if (TYPE_FOOTER == viewType) {
            ProgressBar pbLoading = holder.getView(R.id.pb_loading);
            // The spinner is hidden on each bind. Its visibility also acts as a guard, so repeated
            // taps while it shows do not request the same page again.
            pbLoading.setVisibility(View.GONE);

            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.color_white));
            holder.getConvertView().setOnClickListener(v -> {
                if (pbLoading.getVisibility() == View.GONE && loadNextListener != null) {
                    loadNextListener.onLoadNext(page);
                    pbLoading.setVisibility(View.VISIBLE);
                }
            });
            return;
        }

        // Subtract the title row to get the list index: position 1 maps to items[0].
        CommunityUser model = items.get(position - 1);
        final CircleImageView ivProfile = holder.getView(R.id.civ_other_profile);
        final CircleImageView ivPlan = holder.getView(R.id.iv_plan);

        Glide.with(context)
                .load(model.profilePhotoUrl)
                .apply(new RequestOptions().placeholder(R.drawable.avatar_default))
                .into(ivProfile);

        // The plan image resource is looked up in AppDefaults.defaultConfig by the member's
        // lossPlan.
        KoinJavaComponent.<ImageLoader>get(ImageLoader.class).loadResource(context, AppDefaults.defaultConfig.get(model.lossPlan), ivPlan);

        holder.setText(R.id.tv_other_name, model.getDisplayedName());
        // Null or empty about text is shown as an empty string.
        holder.setText(R.id.tv_other_about, !TextUtils.isEmpty(model.about)
                ? model.about : "");

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no members nothing is shown, not even the title.
        if (items == null || items.size() <= 0) {
            return 0;
        }

        // Members plus the title plus an optional footer: 5 members with hasMore gives 7.
        return items.size() + 1 + (hasMore ? 1 : 0);
    }

    public void setLoadNextListener(LoadNextListener loadNextListener) {
        this.loadNextListener = loadNextListener;
    }


    public void setOnItemClickListener(MemberAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
