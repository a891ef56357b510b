/*
 * Restores ShortcutItem.CreateRecipe from a Parcel: one int is read and thrown away, then the
 * single shared object comes back instead of a new instance.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class CreateRecipeShortcutCreator : Parcelable.Creator<ShortcutItem.CreateRecipe> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.CreateRecipe {
        parcel.readInt()
        return ShortcutItem.CreateRecipe
    }

    override fun newArray(size: Int): Array<ShortcutItem.CreateRecipe?> = arrayOfNulls(size)
}
