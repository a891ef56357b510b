package app.capture

import come.ellisapps.zxing.ui.CaptureFragment

/**
 * Hands the scanner screen to FragmentViewModelFactory's default case, which keys CaptureViewModel to its store.
 * Written from that caller: only the fragment it reads.
 */
class CaptureFragmentHolder(val fragment: CaptureFragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}
