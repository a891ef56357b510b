/*
 * Shows the start screen of onboarding: a swipeable four-page intro with dot indicators, plus
 * buttons for sign-up and sign-in. initView reads the fragment arguments, wires the buttons, may
 * start a one-off net-carbs conversion, and then loads the stored user. When that load returns,
 * showLandingPages either sends a logged-in user with a present user record to home and finishes
 * the activity, or reveals the intro pages. The image array, text array, indicator views, pager
 * adapter and page listener are all indexed by the same page position, so their lengths must
 * match.
 */
package com.evdanor.itb.business.ui.onboarding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import analytics.Tracker
import callbacks.ColumnSpec
import com.amazonaws.mobile.client.AWSMobileClient
import com.braze.Braze
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.LandingBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.repository.FunctionWrapper
import com.evdanor.itb.business.repository.TrackerItemsMapper
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.business.viewmodel.LandingViewModel
import com.evdanor.itb.business.viewmodel.RxCallbackAdapter
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.common.utils.RxSchedulers
import app.codeless.AppUtils.startFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import app.extensions.filterThenMap
import app.extensions.subscribeToLiveData
import app.lambdas.DefinitionDispatcher
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.Single
import transition.FragmentAnimatorConfig
import java.util.Optional

class LandingFragment : BaseBindingFragment<LandingBinding>() {
    val viewModel: LandingViewModel by viewModel()
    var userExit = false
    /**
     * Set from the "deep_link" argument; when non-null it is passed to home instead of a plain
     * home start.
     */
    var deepLink: DeepLinkTO? = null

    var slideDelayMillis = 2000
    private val imageResIds = intArrayOf(
        R.drawable.ic_landing_1,
        R.drawable.ic_landing_2,
        R.drawable.ic_landing_3,
        R.drawable.ic_landing_4,
    )
    private val textResIds = intArrayOf(
        R.string.text_item_landing_1,
        R.string.text_item_landing_2,
        R.string.text_item_landing_3,
        R.string.text_item_landing_4,
    )
    /**
     * Stays all null until changePageViewVisibility fills one indicator per page. The ?. calls
     * below skip any slot that is still empty.
     */
    private val indicatorImageViews = arrayOfNulls<ImageView?>(imageResIds.size)

    @SuppressLint("CheckResult")
    override fun initView() {
        viewModel.preferenceUtil.setFlag("inAppMsgVisible", false)
        Tracker.getInstance().sendEvent("Page View: Start", null)
        Braze.getInstance(context).logCustomEvent("Page View: Start", null)

        // Arguments are read first because userExit decides the alpha step just below.
        arguments?.let {
            userExit = it.getBoolean("user_exit", false)
            deepLink = it.getParcelable("deep_link")
        }
        AWSMobileClient.getInstance()
            .initialize(activity as QMUIFragmentActivity?, ColumnSpec(13))
        slideDelayMillis = if (userExit) 0 else 3000
        // On a user exit the content is made fully visible at once instead of waiting for the 300
        // ms fade in changePageViewVisibility.
        if (userExit) {
            binding.contentLayout.alpha = 1f
        }

        // A new user's start: sign-up, handed the deep link if one arrived.
        subscribeThrottledClicks(binding.startButton, LandingNavigationConsumer(this, 0))

        // Logs the click to both analytics services before opening the login screen.
        subscribeThrottledClicks(binding.signInButton) {
            Tracker.getInstance().sendEvent("Page View: Click SignIn", null)
            Braze.getInstance(context).logCustomEvent("Page View: Click SignIn", null)
            startFragment(LoginFragment())
        }

        // Net carbs conversion, skipped once the preference flag is set
        if (!viewModel.preferenceUtil.getBoolean("convertToNetCarbs", false)) {
            val landingViewModel = viewModel
            val trackerRepository = landingViewModel.trackerRepository
            // Takes only the first user emitted by the user subject, so the chain runs once and
            // not on later user changes.
            val currentUser = trackerRepository.userRepository.userSubject.filterThenMap().firstOrError()
            val trackerItems = Single.create(FunctionWrapper(trackerRepository, 25))
            // Pairs that user with the tracker items; zip waits until both Singles succeed, and an
            // error in either ends the chain.
            val userWithItems = Single.zip(currentUser, trackerItems, FunctionWrapper(DefinitionDispatcher(10), 26))
            // Each item emitted by the flat-mapped observable is mapped and then handed to the
            // view model action, with the work run on the async schedulers.
            userWithItems.flatMapObservable(FunctionWrapper(TrackerItemsMapper(trackerRepository, 0), 27) as Function<Any?, ObservableSource<Any>>)
                .map(FunctionWrapper(TrackerItemsMapper(trackerRepository, 1), 28))
                .doOnNext(RxCallbackAdapter(BusinessViewModelAction(landingViewModel, 5), 15))
                .compose(RxSchedulers.async())
                .subscribe()
        }

        val landingViewModel = viewModel
        // The load result is delivered through LiveData tied to viewLifecycleOwner, so
        // showLandingPages runs only while the view exists. The subscription is kept in the view
        // model's disposables.
        landingViewModel.userRepository.loadUser().compose(RxSchedulers.async())
            .subscribeToLiveData(landingViewModel.disposables).observe(viewLifecycleOwner) {
            showLandingPages(it)
        }
    }

    /**
     * user may be null or an empty Optional. Either case, or a logged-out preference, falls
     * through to showing the intro pages.
     */
    fun showLandingPages(user: Optional<*>?) {
        userExit = false
        if (viewModel.preferenceUtil.isLoggedIn() && user != null && user.isPresent) {
            if (deepLink == null) {
                FragmentsActivity.startHome(activity as QMUIFragmentActivity?)
            } else {
                FragmentsActivity.startHomeWithDeepLink(
                    activity as QMUIFragmentActivity?,
                    deepLink
                )
            }
            (activity as QMUIFragmentActivity).finish()
        } else {
            changePageViewVisibility()
        }
    }

    /**
     * Always starts the fade-in, but builds the indicators and pager only when the indicator
     * layout's child count differs from the page count. Example: on the first call the layout has
     * 0 children and there are 4 pages, so it builds 4 dots; on a repeat call it has 4 children,
     * so the build is skipped and no duplicate dots or listeners are added.
     */
    private fun changePageViewVisibility() {
        binding.contentLayout.animate().alpha(1f).setDuration(300)

        if (imageResIds.size != binding.indicatorLayout.childCount) {
            for (i in imageResIds.indices) {
                indicatorImageViews[i] = ImageView(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(30, 30)
                    setPadding(5, 0, 5, 0)
                }
                // Page 0 is shown first, so only its dot starts focused.
                if (i == 0) {
                    indicatorImageViews[i]?.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.indicator_focused)
                    )
                } else {
                    indicatorImageViews[i]?.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.indicator_unfocused)
                    )
                }
                binding.indicatorLayout.addView(indicatorImageViews[i])
            }
            binding.viewPager.adapter = LandingPageAdapter()
            binding.viewPager.addOnPageChangeListener(LandingPageChangeListener())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_landing
    }

    override fun onFetchTransitionConfig(): FragmentAnimatorConfig {
        return FragmentAnimatorConfig(
            R.animator.slide_still,
            R.animator.slide_still,
            R.animator.slide_still,
            R.animator.scale_exit,
            R.anim.slide_still,
            R.anim.scale_exit
        )
    }

    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }

    inner class LandingPageAdapter : PagerAdapter() {
        private val inflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return imageResIds.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.item_landing, null)
            val imageView: ImageView =
                view.findViewById<View>(R.id.item_landing_image) as ImageView
            val textView = view.findViewById<View>(R.id.item_landing_text) as TextView
            imageView.setImageResource(imageResIds[position])
            textView.setText(textResIds[position])
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    inner class LandingPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Each dot is first set to focused and then, unless it is the selected page, switched to
         * unfocused. Example: for position 2, only dot 2 ends up focused.
         */
        override fun onPageSelected(position: Int) {
            for (i in 0 until imageResIds.size) {
                indicatorImageViews[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.indicator_focused
                    )
                )
                if (position != i) {
                    indicatorImageViews[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.indicator_unfocused
                        )
                    )
                }
            }
        }
    }
}
