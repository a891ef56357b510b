/*
 * A fragment for writing a before-and-after post: two weights and two photos, kept in the
 * activity-shared CommunityViewModel. Weight edits are pushed to the view model as typed, and
 * photos picked through ImagePicker come back in onActivityResult and are stored there as local
 * paths. The shareLiveData observer then redraws both images and enables the post button only when
 * all four values are present. Publishing observes upload progress, broadcasts an EventBus add or
 * update event on success and pops back to the ShareFragment entry. A root layout listener is
 * attached a second after onResume and removed in onStop.
 */
package com.evdanor.itb.business.ui.community

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.databinding.BeforeAfterBinding
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.CommunityViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.Status
import app.extensions.disposeWith
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.PermissionHelper
import app.util.AppUtils
import app.analytics2.FilterEvent
import app.analytics2.FilterStateEvent
import app.analytics2.AnalyticsDispatcher
import app.analytics2.PostAdded
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import app.imageloader.ImageLoader
import imagepicker.ImagePicker
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BeforeAfterFragment : BaseBindingFragment<BeforeAfterBinding>() {

    companion object Factory {
        fun newInstance() = BeforeAfterFragment()
    }

    /**
     * Scoped to the host activity by Koin's sharedViewModel, so draft values survive this
     * fragment's view and are visible to sibling fragments.
     */
    private val communityViewModel by sharedViewModel<CommunityViewModel>()
    private val imageLoader by inject<ImageLoader>()
    private val imagePicker by inject<ImagePicker>()
    private val analytics by inject<AnalyticsDispatcher>()
    /**
     * Cleared in onDestroyView so it can be reused by a later view, and disposed for good in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Path of the image last loaded into ivBefore; updateImages compares against it to skip
     * reloading the same file on every emission.
     */
    private var beforePath: String? = null
    private var afterPath: String? = null
    /**
     * Built in initView, added to the root view after a delay in onResume and removed in onStop.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_before_after
    }

    override fun initView() {
        observeViewModel()

        binding.toolbarCommunitySubpage.toolbar
            .setTitle(R.string.community_share_before_and_after)

        binding.toolbarCommunitySubpage.toolbar
            .setNavigationOnClickListener(::navigateBack)

        binding.layoutBottomAction.actionButton.setText(R.string.community_post)
        binding.layoutBottomAction.actionButton
            .setOnClickListener(::openCategorySelection)

        binding.layoutBeforeAfter.layoutBeforeWeight.visibility = View.VISIBLE
        binding.layoutBeforeAfter.layoutAfterWeight.visibility = View.VISIBLE

        binding.layoutBeforeAfter.etBeforeWeight.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // Fixes the field at 66dp, converted to pixels for the current display, with
            // wrap-content height.
            layoutParams = RelativeLayout.LayoutParams(DisplayUtils.dpToPx(66, requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.layoutBeforeAfter.etAfterWeight.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            layoutParams = RelativeLayout.LayoutParams(DisplayUtils.dpToPx(66, requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        layoutChangeListener = View.OnLayoutChangeListener { v: View, _, top: Int, _, bottom: Int, _, oldTop: Int, _, oldBottom: Int ->
            onLayoutChange(v, top, bottom, oldTop, oldBottom)
        }

        // Prefills both fields from an existing draft when the before weight is positive,
        // formatting in the user's unit or in pounds when there is no current user.
        communityViewModel.shareLiveData.value?.let {
            if (it.beforeLbs > 0) {
                val weightUnit = communityViewModel.getCurrentUser()?.weightUnit
                    ?: WeightUnit.POUNDS
                binding.layoutBeforeAfter.etBeforeWeight
                    .setText(AppUtils.formatWeight(it.beforeLbs, weightUnit))
                binding.layoutBeforeAfter.etAfterWeight
                    .setText(AppUtils.formatWeight(it.afterLbs, weightUnit))
            }
        }

        // RxTextView.textChanges emits the current text on subscribe, so a prefilled weight is
        // pushed to the view model straight away, then once per edit.
        RxTextView
            .textChanges(binding.layoutBeforeAfter.etBeforeWeight)
            .subscribe(::setBeforeCaption)
            .disposeWith(disposables)
        RxTextView
            .textChanges(binding.layoutBeforeAfter.etAfterWeight)
            .subscribe(::setAfterCaption)
            .disposeWith(disposables)

        // The handler receives a Boolean for the storage and camera permissions; on true it opens
        // the picker with request code 724, which onActivityResult routes to the before path.
        binding.layoutBeforeAfter.ivBefore.apply {
            PermissionHelper.requestOnClick(requireActivity(), this, ::handleBeforePermission,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
        }
        binding.layoutBeforeAfter.ivAfter.apply {
            PermissionHelper.requestOnClick(requireActivity(), this, ::handleAfterPermission,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
        }
        // Assigned after the listener set earlier in this method and replaces it, so a tap on the
        // action button runs publishPost.
        binding.layoutBottomAction.actionButton.setOnClickListener(::publishPost)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        communityViewModel.getCurrentUserLiveData().observe(this, Observer {
            updateWeightUnit(it)
        })
        communityViewModel.shareLiveData.observe(this, Observer {
            updateImages(it)
        })
    }

    /**
     * Shows the same unit label beside both weight fields whenever the current user changes.
     */
    private fun updateWeightUnit(user: User) {
        val weightUnitText = user.weightUnit.description()
        binding.layoutBeforeAfter.tvBeforeUnit.text = weightUnitText
        binding.layoutBeforeAfter.tvAfterUnit.text = weightUnitText
    }

    private fun updateImages(data: ShareBean?) {
        val btnPost = binding.layoutBottomAction.actionButton
        val beforePath = data?.localBeforePath
        val afterPath = data?.localAfterPath
        // Posting needs both paths non-empty and both weights above zero; for example paths set
        // with beforeLbs 180 and afterLbs 0 leaves the button disabled. A null bean counts as zero
        // weight.
        val isEnable = !beforePath.isNullOrEmpty() && !afterPath.isNullOrEmpty()
                && (data?.beforeLbs ?: 0.toDouble()) > 0.0
                && (data?.afterLbs ?: 0.toDouble()) > 0.0
        btnPost.isEnabled = isEnable;
        // An empty path brings back the placeholder and gradient, and leaves the cached field as
        // it is.
        if (beforePath.isNullOrEmpty()) {
            binding.layoutBeforeAfter.layoutBeforePlaceholder.visibility = View.VISIBLE
            binding.layoutBeforeAfter.ivBefore.setImageResource(R.drawable.shape_linear_gradient)
        } else if (beforePath != this.beforePath) {
            binding.layoutBeforeAfter.layoutBeforePlaceholder.visibility = View.INVISIBLE
            imageLoader.loadPlaceholder(requireContext(), beforePath, binding.layoutBeforeAfter.ivBefore)
            this.beforePath = beforePath
        }
        if (afterPath.isNullOrEmpty()) {
            binding.layoutBeforeAfter.layoutAfterPlaceholder.visibility = View.VISIBLE
            binding.layoutBeforeAfter.ivAfter.setImageResource(R.drawable.shape_linear_gradient)
        } else if (afterPath != this.afterPath) {
            binding.layoutBeforeAfter.layoutAfterPlaceholder.visibility = View.INVISIBLE
            imageLoader.loadPlaceholder(requireContext(), afterPath, binding.layoutBeforeAfter.ivAfter)
            this.afterPath = afterPath
        }
    }

    private fun openCategorySelection(view: View) {
        with(app.codeless.AppUtils) { startFragment(SelectCategoryFragment().apply { arguments = android.os.Bundle().apply { putBoolean("fromHome", false) } }) }
    }

    private fun navigateBack(view: View) {
        u0()
    }

    private fun setAfterCaption(content: CharSequence) {
        communityViewModel.setAfterWeight(content.toString())
    }

    private fun setBeforeCaption(content: CharSequence) {
        communityViewModel.setBeforeWeight(content.toString())
    }

    private fun handleBeforePermission(granted: Boolean) {
        // The two analytics events are tracked on both outcomes, with the flag set to the result.
        if (granted) {
            analytics.track(FilterStateEvent(true))
            analytics.track(FilterEvent(true))
            imagePicker.pickImage(this@BeforeAfterFragment, 724)
        } else {
            analytics.track(FilterEvent(false))
            analytics.track(FilterStateEvent(false))
            showToast("Permission denied!")
        }
    }

    private fun handleAfterPermission(granted: Boolean) {
        if (granted) {
            // Code 725 is the one onActivityResult maps to the after path.
            imagePicker.pickImage(this@BeforeAfterFragment, 725)
            analytics.track(FilterStateEvent(true))
            analytics.track(FilterEvent(true))
        } else {
            analytics.track(FilterStateEvent(false))
            analytics.track(FilterEvent(false))
            showToast("Permission denied!")
        }
    }

    private fun publishPost(v: View) {
        // Each tap starts observing the progress LiveData returned by getShareProgress, tied to
        // this fragment's lifecycle.
        communityViewModel.getShareProgress(requireContext())
                .observe(this, Observer { progress ->
                    handleUploadProgress(progress)
                })
    }

    private fun handleUploadProgress(progress: PhotoProgress?) {
        // A null emission is ignored, leaving any dialog as it is.
        if (progress == null) {
            return
        }
        when (progress.status) {
            // START and LOADING both show the uploading dialog; other statuses not listed fall to
            // the empty branch.
            Status.START, Status.LOADING -> {
                showLoadingDialog("Uploading...")
            }
            Status.ERROR -> {
                dismissLoadingDialog()
                showToast(progress.message)
            }
            Status.SUCCESS -> {
                dismissLoadingDialog()
                val id = communityViewModel.shareLiveData.value?.id
                // A draft without an id is a new post, announced as ADD and tracked as PostAdded;
                // an existing id is announced as UPDATE, with no analytics dispatch.
                if (id.isNullOrEmpty()) {
                    EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.ADD, progress.post))
                    analytics.dispatch(PostAdded(progress.post))
                } else {
                    EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, progress.post))
                }
                // With flag 0 the back stack is popped down to the entry named after
                // ShareFragment, leaving that entry on top.
                requireActivity().supportFragmentManager.popBackStack(ShareFragment::class.java.simpleName, 0)
            }
            else -> {
            }
        }
    }

    private fun onLayoutChange(v: View, top: Int, bottom: Int, oldTop: Int, oldBottom: Int) {
        // The root view grew taller than its previous layout
        if (oldBottom != 0) {
            // For example oldBottom 1200 and bottom 1800 calls requestRootFocus, while a shrink to
            // 900 does not.
            if (bottom != oldBottom && bottom > oldBottom) {
                requestRootFocus()
            }
        }
    }

    private fun attachLayoutListener() {
        // Checked because the delayed call from onResume can run after the fragment has paused or
        // been detached.
        if (!isDetached && isResumed) {
            binding.root.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks change nothing; only the two picker request codes store a
        // path, which updateImages later shows when shareLiveData emits.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                724 -> {
                    val beforePath = imagePicker.getImagePath(data)
                    communityViewModel.setLocalBeforePath(beforePath)
                }
                725 -> {
                    val afterPath = imagePicker.getImagePath(data)
                    communityViewModel.setLocalAfterPath(afterPath)
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // Resetting the cached paths makes a recreated view load both images again instead of
        // treating them as already shown.
        beforePath = null
        afterPath = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded so dispose runs once; after it the composite can no longer take new
        // subscriptions.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // The layout listener is attached after a delay and removed again in onStop
        view?.postDelayed({ attachLayoutListener() }, 1000)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the delayed add in onResume; removal is still called if that add never ran.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        hideKeyboard()
    }
}
