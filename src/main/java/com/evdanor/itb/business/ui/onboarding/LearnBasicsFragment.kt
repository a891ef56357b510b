/*
 * Hosts a three-page "learn the basics" ViewPager with a back arrow. The adapter and page listener
 * both receive this fragment. Back presses, from the arrow or the interceptor, step back one page,
 * and only on the first page do they call l0. The companion arrays supply per-page titles,
 * subtitles, images, texts and progress drawables; all five must keep the same length, three.
 */
package com.evdanor.itb.business.ui.onboarding

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.LearnBasicsBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import org.koin.java.KoinJavaComponent as ComponentProvider
import app.profile.BackInterceptFragment

open class LearnBasicsFragment : BaseBindingFragment<LearnBasicsBinding>(), BackInterceptFragment {

    /**
     * Resolved from Koin when the fragment is constructed, not when the view is created.
     */
    @JvmField
    val checkListViewModel: CheckListViewModel =
        ComponentProvider.get(CheckListViewModel::class.java)

    override fun initView() {
        binding.vpLearnBasics.adapter = LearnBasicsPagerAdapter(this)
        binding.vpLearnBasics.addOnPageChangeListener(LearnBasicsPageChangeListener(this))
        subscribeThrottledClicks(binding.ivBack) {
            onBackPressed2()
        }
        binding.ivBack.setImageResource(R.drawable.vec_arrow_back)
    }

    final override fun getLayoutId(): Int {
        return R.layout.fragment_learn_basics
    }

    /**
     * Ignores page here and always shows the same arrow; subclasses may override it to vary the
     * arrow per page.
     */
    open fun setBackArrowForPage(page: Int) {
        binding.ivBack.setImageResource(R.drawable.vec_arrow_back)
    }

    /**
     * Returns false on both paths.
     */
    final override fun onBackPressed2(): Boolean {
        if (binding.vpLearnBasics.currentItem == 0) {
            l0()
        } else {
            binding.vpLearnBasics.currentItem = binding.vpLearnBasics.currentItem - 1
        }
        return false
    }

    companion object {
        @JvmField val titleResIds = intArrayOf(
            R.string.learn_basics_title_1,
            R.string.learn_basics_title_2,
            R.string.learn_basics_title_3
        )
        @JvmField val subtitleResIds = intArrayOf(
            R.string.learn_basics_subtitle_1,
            R.string.learn_basics_subtitle_2,
            R.string.learn_basics_subtitle_3
        )
        @JvmField val contentImageResIds = intArrayOf(
            R.drawable.ic_learn_basics_content_1,
            R.drawable.ic_learn_basics_content_2,
            R.drawable.ic_learn_basics_content_3
        )
        @JvmField val contentTextResIds = intArrayOf(
            R.string.learn_basics_content_1,
            R.string.learn_basics_content_2,
            R.string.learn_basics_content_3
        )
        @JvmField val progressResIds = intArrayOf(
            R.drawable.vec_progress_1_of_3,
            R.drawable.vec_progress_2_of_3,
            R.drawable.vec_progress_3_of_3
        )
    }
}
