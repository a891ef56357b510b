/*
 * Rebuilds the Recipes capture mode from a Parcel: the stored int is read to move past it, but
 * every value returns the same Recipes object.
 */
package come.evdanor.zxing.ui

import android.os.Parcel
import android.os.Parcelable
import come.ellisapps.zxing.ui.CaptureMode

/**从 Parcel 创建 Recipes 捕捉模式**/
class CaptureModeCreator :
    Parcelable.Creator<CaptureMode.Recipes> {
    override fun createFromParcel(parcel: Parcel): CaptureMode.Recipes {
        return when (parcel.readInt()) {
            else -> CaptureMode.Recipes
        }
    }

    override fun newArray(
        size: Int
    ): Array<CaptureMode.Recipes?> {
        return arrayOfNulls(size)
    }
}
