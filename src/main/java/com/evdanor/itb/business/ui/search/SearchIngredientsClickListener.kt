/*
 * One listener class serves several clicks of SearchIngredientsFragment, and the mode chosen at
 * construction picks the action. Mode 0 goes back through the back-press dispatcher, 1 clears the
 * search field, and 2 opens the create-food screen in custom-recipe mode. Any other value requests
 * camera permission.
 */
package com.evdanor.itb.business.ui.search

import android.Manifest
import android.os.Build
import android.view.View
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import navigation.show as startFragment

internal class SearchIngredientsClickListener(private val mode: Int, private val fragment: SearchIngredientsFragment) : View.OnClickListener {
    override fun onClick(view: View) = when (mode) {
        0 -> fragment.run {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        1 -> fragment.run {
            // The field is cleared only while it has focus and holds text; otherwise the click
            // does nothing.
            if (binding.editSearch.hasFocus() && binding.editSearch.text.length > 0) {
                binding.editSearch.setText("")
            }
        }
        2 -> fragment.startFragment(
            CreateFoodFragmentFactory.newInstance(
                CreateFoodMode.CreateFromCustomRecipe,
                "Add - Food - Recipe - Add Ingredient"
            )
        )
        else -> fragment.run {
            // This branch asks for the same permissions as ScanPermissionAction: CAMERA alone from
            // TIRAMISU onward, and CAMERA plus WRITE_EXTERNAL_STORAGE before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }
}
