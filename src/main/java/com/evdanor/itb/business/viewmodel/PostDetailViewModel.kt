package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import app.comment.posting.CommentHandler
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.UserRepositoryImpl
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import community.CommunityHandler
import community.MentionsDelegate
import community.PostHandler
import community.SharingHandler
import user.UserRepository

class PostDetailViewModel(
    private val communityRepository: CommunityRepository,
    private val userRepository: UserRepository,
    private val commentHandlerDelegate: CommentHandler,
    private val communityHandler: CommunityHandler,
    private val postHandler: PostHandler,
    private val mentionsDelegate: MentionsDelegate,
    private val sharingHandler: SharingHandler
) : BaseViewModel(), CommentHandler by commentHandlerDelegate,
    CommunityHandler by communityHandler,
    PostHandler by postHandler,
    MentionsDelegate by mentionsDelegate,
    SharingHandler by sharingHandler {

    val postLiveData = MutableLiveData<Post>()

    /**
     * Read fresh on each access; the cast throws if userRepository is not a UserRepositoryImpl.
     */
    val currentUser: User?
        get() = (userRepository as UserRepositoryImpl).user

}
