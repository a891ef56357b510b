/*
 * Restores ShortcutItem.MyRecipes from a Parcel by reading past one ignored int and handing back
 * the single shared object; newArray fills with nulls.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class MyRecipesShortcutCreator : Parcelable.Creator<ShortcutItem.MyRecipes> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.MyRecipes {
        parcel.readInt()
        return ShortcutItem.MyRecipes
    }

    override fun newArray(size: Int): Array<ShortcutItem.MyRecipes?> = arrayOfNulls(size)
}
