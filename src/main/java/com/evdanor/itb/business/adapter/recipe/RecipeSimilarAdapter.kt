/*
 * Binds similar-recipe rows, each showing a thumbnail, a favorite toggle, a points figure returned
 * by b_2.p for the user's lossPlan, and a name and description. Every tap on a favorite icon flips
 * the icon at once and is reported to the listener set through setOnFavoriteClickListener. The
 * caller can then push the confirmed state back by recipe id through updateFavorite, which rebinds
 * just that row.
 */
package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import android.widget.ImageView
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import adapter.OnFavoriteClickListener
import app.imageloader.ImageLoader
import com.evdanor.itb.common.utils.NumberFormatUtils
import io.reactivex.exceptions.b_2

class RecipeSimilarAdapter(
    context: Context,
    private val imageLoader: ImageLoader,
    private val user: User
) :
    BaseRecyclerAdapter<SpoonacularRecipe>(context, null) {
    /**
     * Stays null until setOnFavoriteClickListener is called, so earlier taps only flip the icon.
     */
    private var favoriteClickListener: OnFavoriteClickListener? = null

    override fun bindData(
        holder: RecyclerViewHolder?,
        position: Int,
        item: SpoonacularRecipe?
    ) {

      val ivLogo = holder?.findView(R.id.iv_logo) as ImageView?
      item?.logo?.let { logo ->
          ivLogo?.let { imageLoader.loadThumbnail(mContext, logo, it) }
      }


        // similar favorite
        val ivFavorite = holder?.findView(R.id.iv_similar_favorite) as ImageView?
        ivFavorite?.isSelected = item?.isFavorite ?: false
        // The icon is flipped before the listener hears of it, and item.isFavorite is left
        // untouched here; it only catches up when updateFavorite is called.
        ivFavorite?.setOnClickListener {
            it.isSelected = !it.isSelected
            favoriteClickListener?.onFavoriteClick(item, it.isSelected)
        }
        // A null item gives null points, which the fallback below shows as 0.0.
        val points = item?.run {
            b_2.p(this, user.lossPlan, 1.0)
        }
        holder?.setText(
            R.id.tv_recipe_points, NumberFormatUtils.format(
                points ?: 0.0, 0
            )
        )
        holder?.setText(
            R.id.tv_similar_name,
            item?.name ?: ""
        )
        // similar desc
        holder?.setText(
            R.id.tv_similar_desc, item?.run {
                getDescription(user)
            } ?: ""
        )
        holder?.setVisible(
            R.id.tv_recipe_points, true
        )
        holder?.setVisible(
            R.id.iv_track_bites, true
        )
        holder?.setVisible(
            R.id.tv_similar_desc, false
        )

    }

    override fun getItemLayoutId(position: Int) = R.layout.item_recipe_similar


    /**
     * Linear scan by id; the return inside the inline lambda exits updateFavorite at the first
     * match, so only the first of duplicate ids changes and an unknown id changes nothing.
     */
    fun updateFavorite(recipeId: String, isFavorite: Boolean) {
        mData.forEachIndexed { index, item ->
            if (recipeId == item.id){
                item.isFavorite = isFavorite
                mData[index] = item
                // Rebinds only this row, so bindData sets the icon's selected state from the new
                // isFavorite.
                notifyItemChanged(index)
                return
            }
        }
    }

    fun setOnFavoriteClickListener(onFavoriteClickListener: OnFavoriteClickListener) {
        this.favoriteClickListener = onFavoriteClickListener
    }


}
