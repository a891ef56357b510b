/*
 * Shows a swipeable full-screen gallery of URLs with a close button and a "current / total"
 * counter. The start position and the URL list come from the arguments under KEY_POSITION and
 * KEY_URLS. The URLs are added to a GalleryPagerAdapter that feeds the ViewPager2. The counter is
 * shown only when there is more than one URL, and a page-change callback keeps it current. The
 * close button pops the parent fragment manager's back stack.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentGalleryBinding
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show
import java.util.Locale

class GalleryFragment : CoreFragment(R.layout.fragment_gallery) {

    companion object {
        const val KEY_POSITION = "position"
        const val KEY_URLS = "urls"
    }

    val binding by viewBinding(FragmentGalleryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { parentFragmentManager.popBackStack() }
        // Without arguments no adapter is set, and the counter keeps whatever visibility the
        // layout gives it.
        arguments?.also { args ->
            val position = args.getInt(KEY_POSITION, 0)
            val urls = args.getStringArrayList(KEY_URLS)
            val adapter = GalleryPagerAdapter(this, this)
            urls?.also {
                // A null list leaves the adapter with no URLs.
                adapter.urls += it
            }
            binding.viewPager.adapter = adapter
            // The current item is set after the adapter is attached, so the pager has pages to
            // move to.
            binding.viewPager.setCurrentItem(position)
            // Zero or one URL hides the counter. For example, with five URLs it is shown.
            if ((urls?.size ?: 0) > 1) {
                binding.tvPosition.show()
                // Locale.US keeps the digits in ASCII. Position 0 of 5 URLs is shown as "1 / 5".
                binding.tvPosition.text = String.format(
                    Locale.US,
                    "%d / %d",
                    position + 1,
                    urls?.size
                )
                binding.viewPager.apply {
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // The callback receives a zero-based index, so the third page is shown as
                        // "3 / 5".
                        override fun onPageSelected(position: Int) {
                            binding.tvPosition.text = String.format(
                                Locale.US,
                                "%d / %d",
                                position + 1,
                                urls?.size
                            )
                        }
                    })
                }
            } else {
                binding.tvPosition.gone()
            }
        }
    }
}
