/*
 * Routes the group details screen's callbacks through one function object whose fixed integer case
 * picks what to do with the single argument. Case 0 handles a share action result and case 3 a
 * join action result. Case 1 shows the group creator and, for public or joined groups, builds the
 * post list. Case 2 toggles loading, cases 4 and 6 follow request resources, and case 5 opens a
 * post. Any other case renders pages of posts; 7 is the one created here. Case 1 creates the
 * observers for cases 5 and 7, so those cases depend on fragment.adapter having been set there
 * first. All cases read and write state kept on the fragment and its view model: the binding,
 * which they force non-null, the isLoading and isLoadingMore flags, and the group in groupFlow.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.LoginPromptAction
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupDetailsAdapter
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.PostsWithUser
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.account.myprofile.ProfileFragment
import app.codeless.AppUtils
import views.hide
import views.show

/**
 * Each instance keeps one caseIndex for life, and invoke casts its argument to the type that case
 * expects. An argument of another type throws ClassCastException, except where a case casts to a
 * nullable type.
 */
class GroupDetailsObserver(
    private val fragment: GroupDetailsFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    /** A post row's tap ([GroupDetailsAdapter]'s): opens the post, as case 5 does. */
    fun goToMenu(post: Post, position: Int) = invoke(post)

    /** A post's group name tapped: opens that group's screen. */
    fun onGroupClick(post: Post) {
        // The group id falls back to post.group?.id when post.groupId is null, so a post that
        // carries neither passes null to newInstanceWithGroupId.
        AppUtils.startFragment(
            fragment,
            GroupDetailFragment.newInstanceWithGroupId(post.groupId ?: post.group?.id, "Community - Group Details")
        )
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast allows null, and null or any result not listed falls through to the
                // empty else, doing nothing.
                when (p1 as ActionResult?) {
                    ActionResult.SUCCESS ->
                        fragment.openShareFragment()

                    ActionResult.INCOMPLETE ->
                        AppUtils.startFragment(fragment, ProfileFragment())

                    // A non-pro user is sent to the upgrade screen with the community feature
                    // highlighted and this screen's source label.
                    ActionResult.NON_PRO ->
                        AppUtils.startFragment(
                            fragment,
                            UpgradeProFragment.newInstance(
                                "Community - Group Details",
                                UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                                    UpgradeProFragment.FeatureDisplayMode.Feature.COMMUNITY
                                )
                            )
                        )

                    else -> {}
                }
            }


            1 -> {
                // After this cast, p1 is used as a User in the rest of the case, and any other
                // type throws here.
                p1 as User
                // 显示创建者信息
                fragment.binding!!.tvCreatorName.text = p1.displayedName
                fragment.cameraLauncher.value.loadAvatar(
                    fragment.requireContext(), p1.profilePhotoUrl, fragment.binding!!.ivCreatorAvatar
                )

                // The group is read once for this case. If it is null, no share items are shown
                // and the private layout below is used.
                val group = fragment.viewModel.groupRepository.groupFlow.value
                // 创建者则显示删除组
                val currentUser = (fragment.viewModel.userRepository as UserRepository).user
                // The creator gets the edit and delete items. The leave item is only shown to a
                // joined user who is not the creator, so the creator never gets it from this code.
                if (currentUser?.id == p1.id) {
                    fragment.binding!!.toolbar.menu
                        .findItem(R.id.menu_group_details_edit).isVisible = true
                    fragment.binding!!.toolbar.menu
                        .findItem(R.id.menu_group_details_delete).isVisible = true
                } else if (group?.isJoined == true) {
                    fragment.binding!!.toolbar.menu
                        .findItem(R.id.menu_group_details_leave).isVisible = true
                }

                // The feed is only built when the group is public or the user has joined;
                // otherwise only the private-group view is shown.
                if (group?.isPublic == true || group?.isJoined == true) {
                    fragment.binding!!.privateGroupComposeView.hide()
                    fragment.binding!!.layoutRefresh.show()
                    fragment.binding!!.btnJoinGroup.setText(R.string.action_join_group)
                    fragment.binding!!.toolbar.menu
                        .findItem(R.id.menu_group_details_share_community).isVisible = true
                    fragment.binding!!.toolbar.menu
                        .findItem(R.id.menu_group_details_share_social).isVisible = true

                    // The same layout manager goes to the RecyclerView, the adapter and the paging
                    // listener, so all three see one set of positions.
                    val layoutManager = VirtualLayoutManager(fragment.requireContext(), VirtualLayoutManager.VERTICAL)
                    fragment.binding!!.rvPost.layoutManager = layoutManager
                    fragment.binding!!.rvPost.addItemDecoration(
                        VerticalSpaceDecoration(
                            fragment.requireContext(),
                            false,
                            20
                        )
                    )
                    (fragment.binding!!.rvPost.itemAnimator as SimpleItemAnimator?)
                        ?.supportsChangeAnimations = false

                    // The adapter gets a case-5 observer, so a tapped post reaches invoke with a
                    // Post and opens its detail page.
                    fragment.adapter = GroupDetailsAdapter(
                        layoutManager,
                        fragment.cameraLauncher.value,
                        fragment.shareDialogLazy.value,
                        GroupDetailsObserver(fragment, 5)
                    )
                    fragment.binding!!.rvPost
                        .addOnScrollListener(
                            InitPostsScrollListener(fragment)
                        )
                    // Clearing both flags before loadPosts(true) means that, unless loadPosts sets
                    // them again, the list case treats the START status as a fresh load: it
                    // disables the adapter, shows the spinner and clears the posts.
                    fragment.adapter.setOnReloadListener {
                        fragment.isLoading = false
                        fragment.isLoadingMore = false
                        fragment.loadPosts(true)
                    }
                    fragment.binding!!.rvPost
                        .addOnScrollListener(
                            InitPostsPagingListener(layoutManager, fragment)
                        )

                    fragment.binding!!.layoutRefresh
                        .setColorSchemeResources(R.color.home_background)
                    // The spinner is turned on before the first result arrives, so the list does
                    // not look empty while loading.
                    fragment.binding!!.layoutRefresh.isRefreshing = true
                    // Pull-to-refresh does what reload does, and also clears the shown posts
                    // before requesting.
                    fragment.binding!!.layoutRefresh.setOnRefreshListener {
                        fragment.isLoading = false
                        fragment.isLoadingMore = false
                        fragment.adapter.clearPosts()
                        fragment.loadPosts(true)
                    }
                    fragment.binding!!.rvPost.adapter = fragment.adapter
                    // Page results are observed with the view's lifecycle owner and routed into
                    // the default branch of a case-7 instance.
                    fragment.viewModel.postsLiveData.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(GroupDetailsObserver(fragment, 7))
                    )
                    // GroupDetailsTask with case 1 is posted to layoutContent and runs on the main
                    // thread about 500 ms later.
                    fragment.binding!!.layoutContent.postDelayed(
                        GroupDetailsTask(fragment, 1),
                        500
                    )
                } else {
                    // For a private group the user has not joined, the feed is hidden and the join
                    // button asks to request joining instead.
                    fragment.binding!!.privateGroupComposeView.show()
                    fragment.binding!!.layoutRefresh.hide()
                    fragment.binding!!.btnJoinGroup.setText(R.string.request_to_join_group)
                }
            }

            2 -> {
                // 显示loading
                if (p1 as Boolean) {
                    fragment.showMessageRes(R.string.loading)
                } else {
                    fragment.binding!!.layoutContent.post(
                        GroupDetailsTask(fragment, 0)
                    )
                }
            }

            3 ->
                when (p1 as ActionResult?) {
                    ActionResult.SUCCESS -> {
                        val group = fragment.viewModel.groupRepository.groupFlow.value
                        // A public group is joined at once, and the result goes to
                        // FoodSelectionCallback case 4 with the group and the current user. With
                        // no current user the method returns without joining.
                        if (group?.isPublic == true) {
                            val currentUser = (fragment.viewModel.userRepository as UserRepository).user ?: return
                            fragment.viewModel.groupRepository.groupFlow.value?.let {
                                fragment.viewModel.joinGroup(it, "Group - Profile")
                                    .observe(
                                        fragment.viewLifecycleOwner,
                                        FunctionObserver(FoodSelectionCallback(fragment, 4, it, currentUser)::invoke)
                                    )
                            }
                        } else {
                            // With no group the method returns early. Otherwise it dispatches
                            // LoginPromptAction.DEFAULT on the picker first, then joins and sends
                            // the result to this class's case 4.
                            val curGroup = fragment.viewModel.groupRepository.groupFlow.value
                                ?: return
                            fragment.pickerLauncher.value.dispatch(LoginPromptAction.DEFAULT)

                            fragment.viewModel.joinGroup(curGroup, "Group - Profile")
                                .observe(
                                    fragment.viewLifecycleOwner,
                                    FunctionObserver(GroupDetailsObserver(fragment, 4))
                                )
                        }
                    }

                    // An incomplete profile opens the profile screen, as case 0 does.
                    ActionResult.INCOMPLETE ->
                        AppUtils.startFragment(fragment, ProfileFragment())

                    else -> {}
                }

            4 -> {
                // Case 4 follows a join request through its resource states.
                val resource = p1 as Resource<*>
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        fragment.showMessage("Requesting...")
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        // The flag is set right after the prompt is raised, so only the first
                        // success while notificationsEnabled is false raises it. A second success
                        // leaves the prompt alone.
                        if (!fragment.viewModel.notificationsEnabled) {
                            fragment.viewModel.notificationsPrompt.value = true
                            fragment.viewModel.notificationsEnabled = true
                        }
                    }

                    Status.ERROR -> {
                        val msg = resource.message
                        if (msg != null) {
                            // An error message containing this phrase means the join is pending
                            // approval. It raises privateGroupPrompt once, guarded by isPrivate,
                            // instead of showing a toast.
                            if (msg.contains("please wait for agreement")) {
                                if (!fragment.viewModel.isPrivate) {
                                    fragment.viewModel.privateGroupPrompt.value = true
                                    fragment.viewModel.isPrivate = true
                                }
                            } else {
                                fragment.showToast(msg)
                            }
                        }
                        // Loading is hidden after every error, even one with a null message that
                        // shows no toast.
                        fragment.hideLoading()
                    }
                    else -> {}
                }
            }

            5 -> {
                // The log source is read from fragment.adapter, so this case needs case 1 to have
                // built the adapter.
                AppUtils.startFragment(
                    fragment,
                    CommunityFragments().createPostDetailFragment(
                        p1 as Post,
                        fragment.adapter.postAdapter.logSource,
                        false
                    )
                )
            }

            6 -> {
                val resource = p1 as Resource<*>
                when (resource.status) {
                    Status.START, Status.LOADING -> fragment.showMessageRes(
                        R.string.loading
                    )

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showToastRes(R.string.text_error, 0)
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        // Comparing with true sends a null or false result to the else branch,
                        // which drafts a support email instead of treating the group as deleted.
                        if (resource.data == true) {
                            val eventBus = fragment.mediaLauncher.value
                            // A DELETE GroupEvent carrying the current group, which may be null,
                            // is posted through the object held by mediaLauncher.
                            eventBus.post(
                                CommunityEvents.GroupEvent(
                                    CommunityEvents.Status.DELETE,
                                    fragment.viewModel.groupRepository.groupFlow.value
                                )
                            )

                            // When the screen was opened after creating the group, the back stack
                            // is popped to the "HomeFragment" entry. With flags 0, that entry
                            // itself stays on top.
                            if (fragment.fromCreate) {
                                // 删除组, 关闭创建页面
                                if (AppUtils.canPopBackStack(fragment)) {
                                    fragment.getActivity()?.supportFragmentManager?.popBackStack(
                                        "HomeFragment", 0
                                    )
                                }
                            } else {
                                // When the screen was not opened after creating the group,
                                // AppUtils.logOutFragment is called with the fragment.
                                AppUtils.logOutFragment(fragment)
                            }
                        } else {
                            // trimIndent drops each block's first and last blank line and the
                            // shared indent. With id 42 and name Runners the body reads "Please
                            // tell us why you are deleting this group.\r\n\r\nGroup id: 42\nGroup
                            // name: Runners\n\n\n".
                            val msg =
                                "Please tell us why you are deleting this group.\r\n\r\n" +
                                        """
            Group id: ${fragment.viewModel.groupRepository.groupFlow.value?.id}
            
            """.trimIndent() +
                                        """
            Group name: ${fragment.viewModel.groupRepository.groupFlow.value?.name}
            
            
            
            """.trimIndent()
                            // The recipient is "android-support@" followed by what k0_2.g returns
                            // for the context, with the subject "Delete Group".
                            ShareHelper.sendEmail(
                                fragment.requireContext(),
                                "android-support@${k0_2.g(fragment.requireContext())}",
                                "Delete Group",
                                msg,
                                null
                            )
                        }
                    }
                    else -> {}
                }
            }

            else -> {
                // A null resource is ignored, while a non-Resource argument throws.
                val resource = p1 as Resource<*>? ?: return
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        fragment.binding!!.emptyView.visibility = View.GONE
                        // isLoading keeps the load-more footer on. isLoadingMore only disables the
                        // adapter. With neither flag set, the adapter is disabled, the spinner is
                        // shown and the posts are cleared.
                        if (fragment.isLoading) {
                            fragment.adapter.setHasMore(true)
                        } else if (fragment.isLoadingMore) {
                            // 停止更新
                            fragment.adapter.setEnabled(false)
                        } else {
                            fragment.adapter.setEnabled(false)
                            // 主动更新加载状态
                            fragment.binding!!.layoutRefresh.isRefreshing = true
                            fragment.adapter.clearPosts()
                        }
                    }

                    Status.SUCCESS -> {
                        // A successful resource with null data changes nothing, and handleStatus
                        // is not called.
                        val data = resource.data as PostsWithUser?
                        if (data != null) {
                            fragment.adapter.postAdapter.setUser(data.user)

                            val result = data.communityData
                            // Pinned posts are replaced only when isLoading is false, and null
                            // pinned posts become an empty list.
                            if (!fragment.isLoading) {
                                val pinnedPosts = result.pinnedPosts?.toMutableList()
                                    ?: ArrayList<Post>()
                                fragment.adapter.pinnedAdapter.list = pinnedPosts
                            }
                            // When isLoadingMore is set, the list is cleared and then filled with
                            // only this result's normal posts.
                            if (fragment.isLoadingMore) {
                                fragment.adapter.clearPosts()
                            }

                            // 更新帖子数据
                            val normalPosts = result.normalPosts
                            // A null or empty page leaves the posts already shown untouched.
                            if (!normalPosts.isNullOrEmpty()) {
                                fragment.adapter.postAdapter.setData(normalPosts)
                            }

                            // Both the more-available footer and the adapter's enabled state
                            // follow viewModel.firstPage.
                            fragment.adapter.setHasMore(fragment.viewModel.firstPage)
                            fragment.adapter.setEnabled(fragment.viewModel.firstPage)
                            fragment.handleStatus(resource.status)
                            // add已读帖子缓存
                            result.normalPosts.lastOrNull()?.id?.let { postId ->
                                if (fragment.viewModel.groupRepository.groupFlow.value?.isJoined == true) {
                                    // Only for a joined group: the id of the page's last normal
                                    // post goes to deletePostCoroutine, then a GroupReadPostsEvent
                                    // with the group id is posted.
                                    fragment.viewModel.deletePostCoroutine(postId)
                                    fragment.viewModel.groupRepository.groupFlow
                                        .value?.id?.let { id ->
                                            val eventBus = fragment.mediaLauncher.value
                                            eventBus.post(CommunityEvents.GroupReadPostsEvent(id))
                                        }
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        // Posts are cleared only on a failed fresh load. A failed paging request
                        // keeps the posts already shown.
                        fragment.showToast(resource.message)
                        if (!fragment.isLoadingMore && !fragment.isLoading) {
                            fragment.adapter.clearPosts()
                        }
                        fragment.handleStatus(resource.status)
                    }

                    else -> {}
                }
            }
        }
    }
}
