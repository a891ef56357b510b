package navigation

import app.codeless.AppUtils.setResultListener
import com.evdanor.itb.common.base.CoreFragment

/**
 * Hands each fragment result sent under [key] to [onResult]: the value the sender put in the result
 * bundle under that same key. Bound to the view's lifecycle, as setResultListener is.
 */
fun <T> CoreFragment.listen(key: String, onResult: (T) -> Unit) {
    setResultListener(key) { _, bundle ->
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (bundle.get(key) as T?)?.let(onResult)
    }
}
