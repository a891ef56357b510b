/*
 * Fills a list of suggested groups, one card per Group, from the item_groups_suggest layout.
 * bindData loads each logo with Glide and rounds only its top corners. It then sets the name,
 * description and join state, and attaches listeners to the card and to the join button.
 * onGroupClickListener is the field that a parent adapter sets through setOnGroupClickListener.
 */
package com.evdanor.itb.business.adapter.checklist

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.Group
import app.quavovo.GroupClickListener
import app.quavovo.SuggestGroupClickListener
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions as ImageOptions

@StabilityInferred(parameters = 0)
class SuggestContentAdapter(context: Context?, list: MutableList<Group?>?) :
    BaseRecyclerAdapter<Group>(context, list) {

    @JvmField
    var onGroupClickListener: GroupClickListener? = null

    override fun bindData(holder: RecyclerViewHolder?, i: Int, o: Group?) {
        // The text and the logo are read from mData[i]. o passes only through this cast, which
        // throws if o is null.
        val group = o as Group
        val data = mData[i]
        val tvJoin = holder?.findView(R.id.tv_group_join) as TextView?
        val ivLogo = holder?.findView(R.id.iv_group_logo) as ImageView?
        ivLogo?.let {
            // The placeholder is loaded as a thumbnail with the same centre crop and corner
            // rounding, so while the logo loads it has the same shape as the final image.
            Glide.with(mContext).load(data.logo)
                .apply(ImageOptions().centerCrop()
                    .transform(topCorners()))
                .thumbnail(Glide.with(mContext).load(R.drawable.ic_group_placeholder)
                    .apply(ImageOptions().centerCrop()
                        .transform(topCorners())))
                .into(ivLogo)
        }
        holder?.setText(R.id.tv_group_name, data.name.orEmpty())
        holder?.setText(R.id.tv_group_description, data.description.orEmpty())
        // The selected state and the label both follow isJoined, so the button's look matches its
        // text.
        tvJoin?.isSelected = data.isJoined
        tvJoin?.setText(if (data.isJoined) R.string.text_joined else R.string.text_join)
        // The card and the join button each get their own listener, built from the adapter and the
        // group with the arguments in reverse order.
        holder?.itemView
            ?.setOnClickListener(SuggestGroupClickListener(this, data))
        tvJoin?.setOnClickListener(SuggestGroupClickListener(data, this))
    }

    /** The top corners rounded by 6dp. */
    private fun topCorners(): GranularRoundedCorners {
        // Converts 6dp to pixels: at density 2.0 the radius is 12px, and at 3.0 it is 18px.
        val radius = 6 * mContext.resources.displayMetrics.density
        // The arguments are top-left, top-right, bottom-right, bottom-left, so the two bottom
        // corners stay square.
        return GranularRoundedCorners(radius, radius, 0f, 0f)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_groups_suggest
    }

    fun setOnGroupClickListener(onGroupClickListener: GroupClickListener) {
        this.onGroupClickListener = onGroupClickListener
    }
}
