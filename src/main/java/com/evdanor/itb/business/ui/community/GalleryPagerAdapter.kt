/*
 * Builds ViewPager2 pages for a gallery by turning each URL in urls into a full-screen video page,
 * a full-screen image page or a blank Fragment, based on the MIME type resolved for that URL.
 * Pages are created lazily by position, so urls must be filled before the pager asks for items.
 */
package com.evdanor.itb.business.ui.community

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.events.GeneralUtils
import media.MimeType

class GalleryPagerAdapter(
    val fragment: GalleryFragment,
    f: GalleryFragment
) : FragmentStateAdapter(f) {

    /**
     * This list is the page source and its size is the page count, so the adapter must be notified
     * after it changes.
     */
    val urls = ArrayList<String>()
    override fun getItemCount() = urls.size
    override fun createFragment(position: Int): Fragment {
        val url = urls[position]
        val context = fragment.requireContext()
        val uri = Uri.parse(url)
        // Video is tested first, so a URL that matched both checks would get the video page.
        val isVideo = MimeType.isVideo(GeneralUtils.getMimeType(context, uri))
        if (isVideo) {
            val videoFragment = FullVideoPlayFragment()
            val bundle = Bundle()
            bundle.putString("video_path", url)
            videoFragment.arguments = bundle
            return videoFragment
        }

        val context2 = fragment.requireContext()
        val uri2 = Uri.parse(url)
        val isImage = MimeType.isImage(GeneralUtils.getMimeType(context2, uri2))
        if (isImage) {
            val imageFragment = FullImageFragment()
            val bundle = Bundle()
            bundle.putString("keyUrl", url)
            imageFragment.arguments = bundle
            return imageFragment
        }
        // A URL that is neither video nor image yields an empty page rather than an error.
        return Fragment()
    }
}
