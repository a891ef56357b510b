package com.evdanor.itb.business.ui.community

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsDispatcher
import app.comment.media.CommentListItem
import app.comment.media.VideoCompressor
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.EditableMediaAdapter
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import com.evdanor.itb.business.viewmodel.ShareViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.GroupMedia
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.widget.socialedittext.SocialEditText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The post composer, written from its callers: a new draft takes the text typed here and what
 * its opener hands in as arguments (picked media "media" with their source "type", a group
 * "keyGroupId", a shared group "keyGroupMedia", a milestone "milestoneType", a streak "keyStreakLength" with its text "keyDefaultText", a recipe, a meal plan
 * with its photo). Posting hands the draft to the composer (ShareViewModel's SharingHandler), which
 * uploads it through PostWorker; the screen closes as the upload starts, and the upload's end clears the composer's result. Post stays disabled while
 * the draft is empty (ShareViewModel.sheetVisible). The gallery button asks for the media permissions
 * (SharePermissionCallback 0), opens the photo picker for the media slots still free, and adds the picked
 * photos to the draft (ShareResultCallback); the camera button asks for the camera (SharePermissionCallback 1)
 * and adds the captured photo the same way. The draft's media show in rv_media (EditableMediaAdapter).
 */
class ShareFragment : CoreFragment(R.layout.fragment_share) {

    val viewModel: ShareViewModel by viewModel()
    val imagePicker = MatisseLauncher
    val eventBus: AnalyticsDispatcher by inject()
    internal val transcoder: VideoCompressor by inject()
    private val imageLoader: ImageLoader by inject()

    /** The draft's picked media: a tap opens them in the gallery, the cross removes one from the draft. */
    val editableMediaAdapter: EditableMediaAdapter by lazy {
        EditableMediaAdapter(emptyList(), imageLoader, { onShareMediaClicked(it, editableMediaAdapter.data) }, DeleteDraftMediaFunction(viewModel))
    }
    private val galleryPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), SharePermissionCallback(this, 0)
    )
    private val cameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), SharePermissionCallback(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An edit: its opener (a post's menu Edit) loaded the post into the composer first; that draft stays.
        val editing = savedInstanceState == null && !viewModel.getShareBean().id.isNullOrBlank()
        if (savedInstanceState == null && !editing) {
            // An opener with no arguments (a group's compose bar) set the group on the shared composer: the new draft keeps it.
            val openerGroupId = viewModel.getShareBean().groupId.takeIf { arguments == null }
            viewModel.reset()
            openerGroupId?.let { viewModel.setGroupId(it) }
            readArguments(arguments ?: Bundle())
        }
        val btnPost = ViewCompat.requireViewById<TextView>(view, R.id.btn_post)
        viewModel.sheetVisible.observe(viewLifecycleOwner) { btnPost.isEnabled = it == true }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_media).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = editableMediaAdapter
        }
        viewModel.media.media.observe(viewLifecycleOwner) {
            editableMediaAdapter.setData(it.filterIsInstance<CommentListItem>())
            // As the media list changes, an empty draft can be posted once it has text or media.
            if (viewModel.isEmptyDraft()) {
                viewModel.sheetVisible.value = viewModel.content.isNotEmpty() || it.isNotEmpty()
            }
        }
        val etContent = ViewCompat.requireViewById<SocialEditText>(view, R.id.et_content)
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setContent2(s?.toString().orEmpty())
            }
        })
        if (editing) {
            etContent.setText(viewModel.getShareBean().content)
            // The post's photos and videos become the draft's media, which posting sends.
            viewModel.media.setPhotosAndVideos(viewModel.getShareBean().photos, viewModel.getShareBean().videos)
        }
        ViewCompat.requireViewById<View>(view, R.id.iv_close).setOnClickListener {
            viewModel.reset()
            parentFragmentManager.popBackStack()
        }
        btnPost.setOnClickListener { post() }
        ViewCompat.requireViewById<View>(view, R.id.iv_select_from_gallery_collapsed).setOnClickListener {
            galleryPermission.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            )
        }
        ViewCompat.requireViewById<View>(view, R.id.iv_take_photo_video_collapsed).setOnClickListener {
            cameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    override fun onDestroy() {
        // The shared composer outlives this screen: a draft left by back, unposted, takes its group with it.
        if (isRemoving) viewModel.reset()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CommunityFragments.handleImagePickerResult(
            this, requestCode, resultCode, data, imagePicker, transcoder,
            ProcessingProgressDialog(requireContext()), ShareResultCallback(requestCode, this, 1)
        )
    }

    private fun readArguments(args: Bundle) {
        args.getString("keyGroupId")?.takeIf { it.isNotEmpty() }?.let { viewModel.setGroupId(it) }
        (args.getParcelable<GroupMedia>("keyGroupMedia"))?.let {
            viewModel.groupMedia = it
            viewModel.getShareBean().groupMedia = it
            viewModel.getShareBean().feedType = FeedType.GROUP
        }
        (args.getSerializable("milestoneType") as MilestoneType?)?.let {
            viewModel.milestoneType = it
            viewModel.getShareBean().milestoneType = it
            viewModel.getShareBean().feedType = FeedType.MILESTONE
        }
        args.getParcelable<SpoonacularRecipe>("spoonacularRecipe")?.let {
            viewModel.spoonacularRecipe = it
            viewModel.getShareBean().spoonacularRecipe = it
            viewModel.getShareBean().feedType = FeedType.SPOONACULAR_RECIPE
        }
        args.getParcelable<Recipe>("recipe")?.let {
            viewModel.getShareBean().recipe = it
            viewModel.getShareBean().feedType = FeedType.RECIPE
        }
        args.getParcelable<MealPlan>("mealPlan")?.let {
            viewModel.mealPlan = it
            viewModel.getShareBean().mealPlan = it
            viewModel.getShareBean().feedType = FeedType.MEAL_PLAN
        }
        if (args.containsKey("keyStreakLength")) {
            viewModel.getShareBean().streakLength = args.getInt("keyStreakLength")
            viewModel.getShareBean().feedType = FeedType.STREAK
            args.getString("keyDefaultText")?.let { viewModel.setContent2(it); view?.findViewById<SocialEditText>(R.id.et_content)?.setText(it) }
        }
        args.getString("photoPath")?.takeIf { it.isNotEmpty() }?.let { viewModel.shareMediaFeed(requireContext(), listOf(it)) }
        args.getStringArrayList("media")?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            // The picker's result, as ShareResultCallback hands it on.
            viewModel.shareMediaFeed(requireContext(), it)
        }
        // A draft that shares something can be posted without text.
        if (!viewModel.isEmptyDraft()) viewModel.sheetVisible.value = true
    }

    /** Hands the draft on to PostWorker; as the upload starts (or is seen done) the media are cleared and the screen closes. */
    private fun post() {
        if (viewModel.sheetVisible.value != true) return
        viewModel.parseMentions()
        val result = viewModel.composeCommunityPost()
        // The upload's end (done or failed) frees the shared composer for the next post (isComposeEmpty).
        result.observeForever(object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                if ((value as Resource<*>).status == Status.SUCCESS || value.status == Status.ERROR) {
                    result.removeObserver(this)
                    viewModel.clearPost()
                }
            }
        })
        var closing = false
        result.observe(viewLifecycleOwner) {
            val res = it as Resource<*>
            when (res.status) {
                // A quick upload's LOADING may be passed over (LiveData keeps only the latest posted value).
                Status.LOADING, Status.SUCCESS -> if (!closing) {
                    closing = true
                    viewModel.reset()
                    if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
                }
                Status.ERROR -> showToast(res.message)
                else -> Unit
            }
        }
    }

    companion object {
        /** The composer for a weight milestone (home's weight share). */
        @JvmStatic
        fun getInstance(milestoneType: MilestoneType): ShareFragment = ShareFragment().apply {
            arguments = Bundle().apply { putSerializable("milestoneType", milestoneType) }
        }

        @JvmStatic
        fun newInstance(recipe: SpoonacularRecipe): ShareFragment = ShareFragment().apply {
            arguments = Bundle().apply { putParcelable("spoonacularRecipe", recipe) }
        }

        /** The composer for one of the user's recipes (the recipe detail's Share on community). */
        @JvmStatic
        fun newInstance(recipe: Recipe): ShareFragment = ShareFragment().apply {
            arguments = Bundle().apply { putParcelable("recipe", recipe) }
        }

        @JvmStatic
        fun newInstance(mealPlan: MealPlan, photoPath: String?): ShareFragment = ShareFragment().apply {
            arguments = Bundle().apply {
                putParcelable("mealPlan", mealPlan)
                putString("photoPath", photoPath)
            }
        }
    }
}
