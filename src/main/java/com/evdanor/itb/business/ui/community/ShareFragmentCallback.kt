/*
 * Routes values observed by ShareFragment into its views and view model through one callback class
 * whose behavior is fixed by the index given at construction. Each branch casts the incoming value
 * to the type it expects, so passing a different type to an instance throws ClassCastException.
 * The branches cover tag and hashtag insertion, enabling the post button and filling the
 * before-and-after attachment panel. They also handle the media list and the bottom sheet state
 * derived from it, tag suggestion results, the submission result, and switching to
 * before-and-after mode. Several branches write view model fields that feed other branches, such
 * as bottomSheetState.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.BottomSheetState
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.AdapterDiffUtils
import com.evdanor.itb.common.utils.DisplayUtils
import corners.CornerType
import corners.RoundedCornersTransform
import app.imageloader.GlideImageLoader
import imageoptions.ImageOptions
import transforms.ImageCacheStrategy
import uiutils.DataBindingUtils
import views.ViewUtils

/**
 * The index picks one branch of the when in invoke. Every index outside 0 to 8 falls through to
 * the else branch, which treats the value as a hashtag string.
 */
class ShareFragmentCallback(private val fragment: ShareFragment, private val index: Int) :
    Function1<Any?, Unit> {
    override fun invoke(param1: Any?) {
        val fragment = fragment
        when (index) {
            0 -> {
                // The string is inserted into the editor before onTagChanged is called with null.
                fragment.binding.editText.insertAtTag(param1 as String)
                fragment.viewModel.onTagChanged(null)
            }
            1 -> {
                fragment.binding.layoutAfter.btnPost.setEnabled(param1 as Boolean)
            }
            2 -> {
                // A null snapshot hides the whole panel and returns before any listener below is
                // attached.
                val mBeforeAndAfter = param1 as BeforeAndAfterSnapshot?
                if (mBeforeAndAfter == null) {
                    ViewUtils.gone(fragment.binding.attachmentBeforeAfter.root)
                    return
                }
                ViewUtils.visible(fragment.binding.attachmentBeforeAfter.root)
                val context = fragment.requireContext()
                // A null or blank before path shows the empty-picture group. It hides the image
                // group with invisible rather than gone, so that group keeps its layout space.
                when (mBeforeAndAfter.picturePathBefore.isNullOrBlank()) {
                    true -> {
                        ViewUtils.invisible(fragment.binding.attachmentBeforeAfter.groupBeforePictureShowing)
                        ViewUtils.visible(fragment.binding.attachmentBeforeAfter.groupBeforePicture)
                    }
                    false -> {
                        ViewUtils.visible(fragment.binding.attachmentBeforeAfter.groupBeforePictureShowing)
                        // Only the top-left corner is rounded, with a 16 dp radius. The after
                        // image rounds only the top-right, so the pair shares a rounded top edge.
                        ViewUtils.invisible(fragment.binding.attachmentBeforeAfter.groupBeforePicture)
                        (fragment.imageLoader as GlideImageLoader).load(
                            context,
                            mBeforeAndAfter.picturePathBefore,
                            fragment.binding.attachmentBeforeAfter.ivBefore,
                            ImageOptions().transform(
                                ImageCacheStrategy(),
                                RoundedCornersTransform(DisplayUtils.dpToPx(16, context), CornerType.TOP_LEFT)
                            )
                        )
                        fragment.binding.attachmentBeforeAfter.viewBefore.background = AppCompatResources.getDrawable(
                            fragment.requireContext(),
                            R.drawable.selector_action_button_white
                        )
                    }
                }
                // Mirrors the before-picture handling above for the after side.
                when (mBeforeAndAfter.picturePathAfter.isNullOrBlank()) {
                    true -> {
                        ViewUtils.invisible(fragment.binding.attachmentBeforeAfter.groupAfterPictureShowing)
                        ViewUtils.visible(fragment.binding.attachmentBeforeAfter.groupAfterPicture)
                    }
                    false -> {
                        ViewUtils.visible(fragment.binding.attachmentBeforeAfter.groupAfterPictureShowing)
                        ViewUtils.invisible(fragment.binding.attachmentBeforeAfter.groupAfterPicture)
                        (fragment.imageLoader as GlideImageLoader).load(
                            context,
                            mBeforeAndAfter.picturePathAfter,
                            fragment.binding.attachmentBeforeAfter.ivAfter,
                            ImageOptions().transform(
                                ImageCacheStrategy(),
                                RoundedCornersTransform(DisplayUtils.dpToPx(16, context), CornerType.TOP_RIGHT)
                            )
                        )
                        fragment.binding.attachmentBeforeAfter.viewAfter.background = AppCompatResources.getDrawable(
                            fragment.requireContext(),
                            R.drawable.selector_action_button_white
                        )
                    }
                }
                // Listeners are attached again on every non-null snapshot. The numbers 3 to 7
                // select distinct actions inside ShareClickListener2.
                fragment.binding.attachmentBeforeAfter.viewBefore.setOnClickListener(ShareClickListener2(fragment, 3))
                fragment.binding.attachmentBeforeAfter.viewAfter.setOnClickListener(ShareClickListener2(fragment, 4))
                fragment.binding.attachmentBeforeAfter.ivDeleteBefore.setOnClickListener(ShareClickListener2(fragment, 5))
                fragment.binding.attachmentBeforeAfter.ivDeleteAfter.setOnClickListener(ShareClickListener2(fragment, 6))
                fragment.binding.attachmentBeforeAfter.ivClose.setOnClickListener(ShareClickListener2(fragment, 7))
                // The before and after weight fields use different listener classes.
                fragment.binding.attachmentBeforeAfter.weightBefore.setEventsListener(ShareWeightListener(fragment))
                fragment.binding.attachmentBeforeAfter.weightAfter.setEventsListener(ShareWeightDialogListener(fragment))
            }
            3 -> {
                // The cast is unchecked for element types. The adapter receives whatever the list
                // holds.
                val mediaList = param1 as List<*>
                val adapter = fragment.editableMediaAdapter
                AdapterDiffUtils.setData(adapter, mediaList)
                val viewModel = fragment.viewModel
                // The sheet visibility and state below change only while the draft counts as
                // empty.
                if (viewModel.isEmptyDraft()) {
                    viewModel.sheetVisible.value =
                        viewModel.content.length > 0 || viewModel.shareData.mediaCount > 0
                    val e1 = viewModel.shareData
                    val bottomSheetStateData = viewModel.bottomSheetState
                    // The checks run in order and the first match wins. With mediaCount 0 and a
                    // non-expanded sheet, the state becomes collapsed. With 3 media that are all
                    // photos, it becomes hidden. With 2 media, 1 photo and no content, it becomes
                    // gallery-only. With mediaCount 0 and an expanded sheet, the second check
                    // applies, because 0 equals photoCount 0, so the sheet is hidden.
                    if (e1.mediaCount == 0 && bottomSheetStateData.value != BottomSheetState.BOTTOM_EXPANDED) {
                        bottomSheetStateData.value = BottomSheetState.BOTTOM_COLLAPSED
                        return
                    }
                    if (e1.mediaCount == e1.photoCount) {
                        bottomSheetStateData.value = BottomSheetState.BOTTOM_HIDDEN
                        return
                    }
                    if (e1.hasContent().not() && e1.mediaCount > 0) {
                        bottomSheetStateData.value = BottomSheetState.BOTTOM_GALLERY_ONLY
                    }
                }
            }
            4 -> {
                // A null state goes to the else branch and hides the sheet.
                val state = param1 as BottomSheetState?
                val layoutParams = fragment.binding.layoutContent.getLayoutParams() as ConstraintLayout.LayoutParams
                when (state) {
                    BottomSheetState.BOTTOM_EXPANDED -> {
                        fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        layoutParams.bottomMargin = 0
                        fragment.binding.layoutContent.setLayoutParams(layoutParams)
                    }
                    BottomSheetState.BOTTOM_COLLAPSED -> {
                        // A weight sum of 3 spreads the row over the three collapsed icons made
                        // visible below.
                        fragment.binding.llCollapsedContent.weightSum = 3.0f
                        ViewUtils.visible(fragment.binding.ivBeforeAndAfterCollapsed)
                        ViewUtils.visible(fragment.binding.ivSelectFromGalleryCollapsed)
                        ViewUtils.visible(fragment.binding.ivTakePhotoVideoCollapsed)
                        fragment.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        ViewUtils.visible(fragment.binding.llCollapsedContent)
                        // The content is given a 55 dp bottom margin while the collapsed row is
                        // shown. The expanded and hidden states reset it to 0.
                        layoutParams.bottomMargin = DisplayUtils.dpToPx(55, fragment.requireContext())
                        fragment.binding.layoutContent.setLayoutParams(layoutParams)
                    }
                    BottomSheetState.BOTTOM_GALLERY_ONLY -> {
                        fragment.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        ViewUtils.visible(fragment.binding.llCollapsedContent)
                        // A weight sum of 1 fits the single gallery icon left after the
                        // photo-video and before-and-after icons are removed.
                        fragment.binding.llCollapsedContent.weightSum = 1.0f
                        ViewUtils.gone(fragment.binding.ivTakePhotoVideoCollapsed)
                        ViewUtils.gone(fragment.binding.ivBeforeAndAfterCollapsed)
                        layoutParams.bottomMargin = DisplayUtils.dpToPx(55, fragment.requireContext())
                        fragment.binding.layoutContent.setLayoutParams(layoutParams)
                    }
                    else -> {
                        fragment.behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                        layoutParams.bottomMargin = 0
                        fragment.binding.layoutContent.setLayoutParams(layoutParams)
                    }
                }
            }
            5 -> {
                val res = param1 as Resource<*>
                val data = res.data as Collection<*>?
                if (data.isNullOrEmpty()) {
                    fragment.updateTags(null)
                    return
                }
                if (res.status == Status.SUCCESS) {
                    fragment.updateTags(res.data as List<*>?)
                } else if (res.status == Status.ERROR) {
                    fragment.updateTags(null)
                }
            }
            6 -> {
                val res = param1 as Resource<*>
                val data = res.data as Collection<*>?
                if (data.isNullOrEmpty()) {
                    fragment.updateAtTags(null)
                    return
                }
                if (res.status == Status.SUCCESS) {
                    fragment.updateAtTags(res.data as List<*>?)
                } else if (res.status == Status.ERROR) {
                    fragment.updateAtTags(null)
                }
            }
            7 -> {
                val res = param1 as Resource<*>
                when (res.status) {
                    // On LOADING the media is cleared and the fragment pops itself from the back
                    // stack. SUCCESS and other statuses do nothing here.
                    Status.LOADING -> {
                        fragment.viewModel.clearMedia()
                        DataBindingUtils.popBackStack(fragment)
                    }
                    // Only ERROR shows a toast, using the resource's message.
                    Status.ERROR -> fragment.showToast(res.message)
                    else -> Unit
                }
            }
            8 -> {
                // The value is only checked to be a View; it is not used.
                param1 as View
                fragment.viewModel.setBeforeAfterMode()
                // A null or empty share id means a new post, so the button reads "post". An
                // existing id makes it read "update".
                when (fragment.viewModel.shareData.getShareBean().id.isNullOrEmpty()) {
                    true -> fragment.binding.layoutAfter.btnPost.setText(R.string.community_post)
                    false -> fragment.binding.layoutAfter.btnPost.setText(R.string.community_update)
                }
            }
            else -> {
                // The default branch inserts a hashtag and then calls addMention with null.
                fragment.binding.editText.insertHashTag(param1 as String)
                fragment.viewModel.addMention(null)
            }
        }
    }
}
