/*
 * Builds the community screens' fragments, each with an argument Bundle under fixed string keys
 * that the receiving fragment reads back, so a key renamed here must be renamed in that fragment
 * too. It also drives media capture: launchImagePicker and launchCameraCapture start external
 * activities for a result, and the caller later hands that result to handleImagePickerResult,
 * which reports a list of strings through its callback. The camera flow shares pendingCameraPath
 * across these calls: launchCameraCapture sets it before the camera starts, and
 * handleImagePickerResult reads it and then clears it. openGroupFromNotification returns no
 * fragment and posts a sticky EventBus event instead.
 */
package com.evdanor.itb.business.ui.community

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.bean.PostType
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import com.evdanor.itb.common.entities.Post
import com.google.android.gms.internal.play_billing.k0_2
import logging.Logger2
import media.MimeType
import org.greenrobot.eventbus.EventBus
import app.comment.media.VideoCompressor
import app.imageloader.MatisseLauncher
import app.events.GeneralUtils
import java.io.File
import java.io.IOException

/**
 * Holds one instance helper; every other member lives in the companion object and needs no
 * instance.
 */
class CommunityFragments {

    /**
     * Opens a post that is already loaded: the id and both comment fields are passed as empty
     * strings and tag metadata is off, so only post, keyboard flag and source carry data.
     */
    fun createPostDetailFragment(post: Post?, source: String, forceKeyboard: Boolean): PostDetailFragment {
        return newPostDetailFragment("", post, forceKeyboard, "", "", false, source)
    }

    companion object {
        /**
         * Absolute path of the file the camera was told to write into, or null when no capture is
         * pending. Because it is in the companion object, every caller shares this one value, so
         * only one capture can be pending at a time.
         */
        var pendingCameraPath: String? = null

        /**
         * The media list is stored as a string ArrayList under "media" and the source under "type"
         * as a Serializable; a null groupId is stored as a null entry.
         */
        fun newShareFragment(
            selectedMediaUris: ArrayList<String?>, mediaSource: MediaSource2, groupId: String?
        ): ShareFragment {
            val fragment = ShareFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList("media", selectedMediaUris)
                putSerializable("type", mediaSource)
                putString("keyGroupId", groupId)
            }
            return fragment
        }

        /**
         * All three filters default to null, but bundleOf still writes every key, so the feed
         * finds each key present with a null value.
         */
        fun newFilteredFeedFragment(
            postTypeArg: PostType? = null,
            postCategoryArg: String? = null, postTagArg: String? = null
        ) =
            FilteredFeedFragment().apply {
                arguments = bundleOf(
                    "postTypeArg" to postTypeArg,
                    "postTagArg" to postTagArg,
                    "postCategoryArg" to postCategoryArg
                )
            }

        /**
         * The parameter names differ from the keys: withKeyboard goes under "commentNow",
         * removeCommentId and removeCommentText under "commentId" and "commentMessage",
         * showTagData under "withMetadata". Both id and post may be null, since each is stored as
         * given.
         */
        fun newPostDetailFragment(
            id: String?,
            post: Post?,
            withKeyboard: Boolean,
            removeCommentId: String?,
            removeCommentText: String?,
            showTagData: Boolean,
            source: String?
        ): PostDetailFragment {
            val fragment = PostDetailFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("commentNow", withKeyboard)
                putString("commentId", removeCommentId)
                putString("commentMessage", removeCommentText)
                putString("postId", id)
                putParcelable("post", post)
                putBoolean("withMetadata", showTagData)
                putString("source", source)
            }
            return fragment
        }

        fun newGroupDetailsFragment(group: Group?, source: String?): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("group", group)
                putString("source", source)
            }
            return fragment
        }

        /**
         * Targets the same screen as newGroupDetailsFragment, but marks it as reached from group
         * creation: source is fixed to "Create Group" and fromCreateArg is always true.
         */
        fun newCreateGroupDetailsFragment(
            group: Group?,
            fromInvite: Boolean
        ): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("group", group)
                putString("source", "Create Group")
                putBoolean("fromInviteArg", fromInvite)
                putBoolean("fromCreateArg", true)
            }
            return fragment
        }

        /**
         * For callers without a loaded Group: the screen gets "groupId" instead of "group".
         */
        fun newGroupDetailsFragmentById(groupId: String?, source: String?): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply {
                putString("groupId", groupId)
                putString("source", source)
            }
            return fragment
        }

        fun newGroupMembersFragment(groupId: String?): GroupMembersFragment {
            val fragment = GroupMembersFragment()
            fragment.arguments = Bundle().apply {
                putString("groupId", groupId)
            }
            return fragment
        }

        fun newGalleryFragment(position: Int, urls: List<String>?): GalleryFragment {
            val fragment = GalleryFragment()
            fragment.arguments = Bundle().apply {
                // putStringArrayList needs an ArrayList, so the list is copied; a null or empty
                // list becomes an empty ArrayList, so "urls" is never null.
                putStringArrayList("urls", if (!urls.isNullOrEmpty()) ArrayList(urls) else ArrayList())
                putInt("position", position)
            }
            return fragment
        }

        fun newGroupCategoryFragment(name: String?, categoryId: String?): GroupCategoryFragment {
            val fragment = GroupCategoryFragment()
            fragment.arguments = Bundle().apply {
                putString("name", name)
                putString("categoryId", categoryId)
            }
            return fragment
        }

        /** Opens the group of a notification: home takes it as a group link (302), whose screen fetches it by id. */
        fun openGroupFromNotification(groupId: String) {
            EventBus.getDefault().postSticky(DeepLinkEvents.DeepLinkEvent(DeepLinkTO.createNewDeepLinkTO(302, groupId)))
        }

        fun newAddMediaBottomSheet(
            source: String,
            attachedMediaStateState: AttachedMediaState,
            displayBeforeAfter: Boolean = false,
            allowVideoSelection: Boolean = true
        ): AddMediaBottomSheet {
            return AddMediaBottomSheet().apply {
                // bundleOf throws IllegalArgumentException at runtime for a value type a Bundle
                // cannot hold, so the attached media state must be Parcelable, Serializable or
                // another supported type.
                arguments = bundleOf(
                    "source" to source,
                    "attachedMedia_state" to attachedMediaStateState,
                    "keyDisplayBeforeAfter" to displayBeforeAfter,
                    "keyAllowVideoSelection" to allowVideoSelection
                )
            }
        }

        /**
         * Turns an activity result into a list passed to result. Code 723 is the one
         * launchImagePicker uses, and 720 is handled as a camera capture. Any other code, and a
         * non-OK result for 723, returns without calling result.
         */
        fun handleImagePickerResult(
            fragment: Fragment,
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
            imagePicker: MatisseLauncher,
            transcoder: VideoCompressor,
            transcodingProgressDialog: ProcessingProgressDialog,
            result: (List<String>) -> Unit
        ) {
            when (requestCode) {
                723 -> {
                    if (resultCode == android.app.Activity.RESULT_OK) {
                        // The picker returns the chosen files as a string list extra under this
                        // key.
                        val paths = data?.getStringArrayListExtra("extra_result_selection_path")

                        result(paths!!)
                    }
                }

                720 -> {
                    // Proceeds when either an Intent came back or a file path is pending, because
                    // a camera that writes to the supplied output may return no Intent at all.
                    if (resultCode == android.app.Activity.RESULT_OK && (data != null || pendingCameraPath != null)) {
                        val photoUri = data?.data

                        // A returned video Uri is transcoded. Otherwise the capture is the photo
                        // written to the supplied output file, whose path is pending.
                        if (photoUri != null) {
                            // a captured video is handed on after transcoding
                            if (MimeType.isVideo(
                                    GeneralUtils.getMimeType(
                                        fragment.requireContext(),
                                        photoUri
                                    )
                                )
                            ) {
                                // Here result is called only from the transcoder's callback, with
                                // the list that callback supplies, while the dialog is passed in
                                // to show progress.
                                transcoder.onTranscodeStart(
                                    photoUri,
                                    transcodingProgressDialog
                                ) { list ->
                                    result(list)
                                }
                            } else {
                                // a photo Uri came back, but the image is in the supplied output file
                                pendingCameraPath?.let { path -> result(listOf(path)) }
                            }
                        } else {
                            // Example: the camera app wrote to the output file and returned a null
                            // Intent. photoUri is null, so the pending path is reported as a
                            // one-item list.
                            if (pendingCameraPath != null) {
                                val paths = listOf<String?>(pendingCameraPath)
                                result(paths.filterNotNull())
                            }
                        }
                        // Cleared after every accepted result, so a later result cannot report
                        // this capture's file again.
                        pendingCameraPath = null
                    } else {
                        // forget the pending camera path when nothing was captured
                        if (pendingCameraPath != null) {
                            pendingCameraPath = null
                        }
                    }
                }
            }
        }

        fun launchImagePicker(
            fragment: Fragment,
            imagePicker: MatisseLauncher,
            maxAllowedMedia: Int
        ) {
            // Opens the multi-select picker with code 723, which matches the branch in
            // handleImagePickerResult, limited to maxAllowedMedia items.
            MatisseLauncher.openMatisse(
                fragment,
                723,
                false,
                true,
                maxAllowedMedia
            )

        }

        /**
         * Starts a chooser whose main choice captures a photo into a new file through FileProvider
         * and, when addVideo is true, also offers video capture. The result returns to fragment
         * under requestCode.
         */
        fun launchCameraCapture(requestCode: Int, fragment: Fragment, addVideo: Boolean) {
            // requireContext throws on a fragment that is not attached, so the call returns
            // without doing anything then.
            if (!fragment.isAdded) return
            val context: Context = fragment.requireContext()
            var photoFile: File? = null
            try {
                // If this throws IOException, photoFile stays null, so the output Uri and
                // pendingCameraPath are null as well, and the chooser is still started.
                photoFile = k0_2.d(context)
            } catch (ex: IOException) {
                // Error occurred while creating the File

                Logger2.d(ex, "Couldn't create the file to store our picture")
            }

            // getUriForFile throws IllegalArgumentException unless the authority matches a
            // declared FileProvider whose paths cover the file.
            val photoURI: Uri? = photoFile?.let {
                // Get the content URI for the image file
                FileProvider.getUriForFile(
                    context, "com.evdanor.itrackbitesplus.fileprovider", it
                )
            }
            // Set before the camera starts so the result handler can find the file.
            pendingCameraPath = photoFile?.absolutePath

            // Add the URI so the camera can store the image
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // "output" is the key that MediaStore.EXTRA_OUTPUT names; the camera writes the
            // full-size image there.
            intent.putExtra("output", photoURI)
            // Lets the chosen camera app read and write the content Uri, which it could not
            // otherwise open.
            intent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // Add the add video intent

            val addVideoIntent = Intent("android.media.action.VIDEO_CAPTURE")
            // The limit is in seconds, so recording stops at 300 s, which is five minutes, and
            // quality 1 asks for high quality. This intent carries no output file, so the video
            // comes back as the result's data Uri, and that Uri is what the 720 branch checks for
            // a video type.
            addVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 300)
            addVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

            val chooser = Intent.createChooser(
                intent,
                if (addVideo) "Capture Image or Video" else "Capture Image"
            )
            if (addVideo) {
                // Video capture is added as an extra choice only when addVideo is true; otherwise
                // the chooser offers the image intent alone.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(addVideoIntent))
            }

            fragment.startActivityForResult(chooser, requestCode)

        }

        fun newInviteFriendFragment(source: String?): InviteFriendFragment {
            val fragment = InviteFriendFragment()
            fragment.arguments = Bundle().apply {
                putString("source", source)
            }
            return fragment
        }

        fun newInviteFriendsToGroupFragment(
            group: Group,
            fromCreate: Boolean
        ): InviteFriendsToGroupFragment {
            val fragment = InviteFriendsToGroupFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("fromCreateArg", fromCreate)
                // The group is stored under "groupArg", not the "group" key that the details
                // fragments read.
                putParcelable("groupArg", group)
            }
            return fragment
        }

        fun newCreateGroupFragment(): CreateGroupFragment {
            // Presets an empty id, name, description and logo with isPublic true, so the create
            // screen starts from a blank public group.
            val bundle = bundleOf(
                "id" to "",
                "name" to "",
                "description" to "",
                "logoUrl" to "",
                "isPublic" to true
            )

            // Create an instance of CreateGroupFragment and set the arguments
            val fragment = CreateGroupFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

}
