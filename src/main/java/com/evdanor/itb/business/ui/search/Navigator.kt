package com.evdanor.itb.business.ui.search

import android.content.Intent
import androidx.fragment.app.Fragment
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.Food
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import come.ellisapps.zxing.ui.CaptureFragment

/**
 * The ingredients search's ways out, from [fragment]: the food form for a new ingredient and the
 * barcode scanner. Written from SearchIngredientsFragment's calls; the form and the scanner are
 * opened as its sibling listeners open them (SearchIngredientsClickListener, SearchIngredientsResultListener).
 */
class Navigator(private val fragment: Fragment) {

    /** Opens the food form for a recipe's new ingredient; the form hands the food back under "createFoodKey". */
    fun showCreateFood(@Suppress("UNUSED_PARAMETER") food: Food) {
        fragment.startFragment(
            CreateFoodFragmentFactory.newInstance(
                CreateFoodMode.CreateFromCustomRecipe,
                "Add - Food - Recipe - Add Ingredient"
            )
        )
    }

    /** Opens the barcode scanner; its food comes back to the fragment's onActivityResult under request code 17. */
    fun launchScanner() {
        val activity = fragment.requireActivity()
        if (activity.isDestroyed) return
        val intent = Intent(activity, FragmentsActivity::class.java)
            .putExtra("name_fragment", CaptureFragment::class.java.name)
            .putExtra("source", "Search")
        fragment.startActivityForResult(intent, 17)
    }
}
