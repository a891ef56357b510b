/*
 * Handles results for either a recipe rating or a media pick in the community screens, with the
 * branch chosen by kind and the captured target. Kind 0 updates a Recipe's ratings from a response
 * map. The other kinds open the share screen with the picked paths, either from a group's page or
 * from the main feed.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import com.evdanor.itb.business.ui.community.MainFeedFragment
import com.evdanor.itb.business.ui.community.MediaSource2
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.utils.NutritionHelper
import app.codeless.AppUtils.startFragment

class ShareResultCallback : Function1<Any?, Any?> {
    val kind : Int
    val requestCode : Int
    val target : Any?

    constructor(requestCode : Int, fragment : CoreFragment, kind : Int) {
        this.kind = kind
        this.requestCode = requestCode
        this.target = fragment
    }

    /**
     * Recipe form, always kind 0. b is stored as requestCode and is later written to userRating.
     */
    constructor(r : Recipe, b : Int) {
        this.kind = 0
        this.target = r
        this.requestCode = b
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val data = p1 as HashMap<String?, String?>
                val recipe = this.target as Recipe
                var nutrition = data.get("average_rating")
                // Ratings change only when average_rating is present and non-empty; otherwise the
                // recipe is returned unchanged.
                if (nutrition?.isNotEmpty() == true) {
                    val averageRating = NutritionHelper.parseQuantity(nutrition)
                    recipe.userRating = this.requestCode
                    recipe.averageRating = averageRating
                }
                return recipe
            }
            1 -> {
                val data = p1 as List<String?>
                val fragment = this.target as GroupDetailsFragment
                // An empty pick opens nothing.
                if (data.isNotEmpty()) {
                    // Request code 723 means the media was picked from the gallery
                    var source = if (requestCode == 723) MediaSource2.GALLERY else MediaSource2.CAMERA
                    // Uses the loaded group's id and falls back to the fragment's groupId.
                    var groupId = fragment.group?.id ?: fragment.groupId
                    fragment.startFragment(CommunityFragments.newShareFragment(ArrayList(data), source, groupId))
                }
                return Unit
            }
            else -> {
                val data = p1 as List<String?>
                val fragment = this.target as MainFeedFragment
                if (data.isNotEmpty()) {
                    var source = if (this.requestCode == 723) MediaSource2.GALLERY else MediaSource2.CAMERA
                    // A share from the main feed has no group, so null is passed.
                    fragment.startFragment(CommunityFragments.newShareFragment(ArrayList(data), source, null))
                }
                return Unit
            }
        }

    }
}
