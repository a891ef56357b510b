package com.evdanor.itb.business.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.CommunityUser

/**
 * The users the signed-in user follows, page by page ([loadMore]); [hasMore] turns off once a page
 * comes back empty. A tapped row hands its position to the click listener.
 */
class InviteFollowingAdapter(private val context: Context) : RecyclerView.Adapter<InviteFollowingAdapter.UserHolder>() {
    val data = mutableListOf<CommunityUser>()
    var hasMore = true
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun getData(position: Int): CommunityUser = data[position]

    fun loadMore(users: List<CommunityUser>) {
        hasMore = users.isNotEmpty()
        val start = data.size
        data.addAll(users)
        notifyItemRangeInserted(start, users.size)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder =
        UserHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_following, parent, false))

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.name.text = data[position].displayedName
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }

    class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_name)!!
    }
}
