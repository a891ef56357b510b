/*
 * Opens the Matisse media picker from a fragment and reads the first picked path back out of the
 * result intent. SelectionSpec.getInstance returns one shared spec, so each call overwrites
 * whatever the previous call set. The spec is filled in first, and only then is MatisseActivity
 * started, from the fragment if possible and otherwise from its activity.
 */
package app.imageloader

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.quabetro.spoonacular.detail.DetailCallbacks2
import com.selrovan.account.settingspanel.ActionConsumer
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity
import java.lang.ref.WeakReference

object MatisseLauncher {

    @JvmStatic
    fun openMatisse(
        fragment: Fragment,
        requestCode: Int,
        countable: Boolean,
        mixEnabled: Boolean,
        maxSelectable: Int,
    ) {

        ActivityResultContracts.StartActivityForResult()

        // fragment.activity is null when the fragment has no host, and in that case nothing is
        // launched below.
        val weakActiRef = WeakReference(fragment.activity)
        val weakFragmentRef = WeakReference(fragment)

        // mixEnabled adds MP4 to the three image types, and spec.b is set to its opposite further
        // down.
        val types = if (mixEnabled) {
            MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.MP4)
        } else {
            MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP)
        }

        // Reset the shared selection spec to its defaults before applying this picker's options
        val spec = SelectionSpec.getInstance()
        spec.c = com.zhihu.matisse.R.style.Matisse_Zhihu
        spec.e = 1
        spec.f = null
        spec.g = false
        spec.h = null
        spec.i = 3
        spec.j = 0.5f
        spec.k = DetailCallbacks2(25)
        spec.l = true
        spec.m = Int.MAX_VALUE
        spec.n = true
        // From here on, several fields that were just reset (c, d, e, g, h, j and k) are assigned
        // again, and the later value is the one that stays.
        spec.a = types
        spec.b = !mixEnabled
        spec.d = -1
        spec.g = countable
        spec.h = ActionConsumer(26)
        // This check runs after the spec writes above, so an invalid count throws with the spec
        // already partly changed.
        if (maxSelectable < 1) {
            throw IllegalArgumentException("maxSelectable must be greater than or equal to one")
        }
        spec.e = maxSelectable
        // f was set to null in the reset above, so every call creates a new list that holds only
        // this PathCollector.
        if (spec.f == null) {
            spec.f = ArrayList()
        }
        spec.f.add(PathCollector())
        spec.d = -1
        spec.j = 0.85f
        spec.c = com.evdanor.itb.common.R.style.MatisseStyle
        spec.k = DetailCallbacks2(25)

        val activity: Activity? = weakActiRef.get()
        if (activity != null) {
            val intent = Intent(activity, MatisseActivity::class.java)
            val targetFragment = weakFragmentRef.get()
            // Starting from the fragment delivers the result to the fragment's onActivityResult
            // with requestCode; the activity is used only if the fragment is gone.
            if (targetFragment != null) {
                targetFragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Opens an images-only, counted picker that allows one item, with request code 723 for
     * matching the result.
     */
    fun launchDefault(fragment: Fragment) {
        openMatisse(
            fragment = fragment,
            requestCode = 723,
            countable = true,
            mixEnabled = false,
            maxSelectable = 1
        )
    }

    @JvmStatic
    fun getSelectedPath(data: Intent): String {
        // Returns the first selected path; it throws NullPointerException if the extra is missing
        // and IndexOutOfBoundsException if the list is empty.
        return data.getStringArrayListExtra("extra_result_selection_path")!![0]
    }

}
