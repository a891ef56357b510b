package com.selrovan.account.publicprofile.followees

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which list the followees screen shows: the users who follow someone, or the users they follow. */
@Parcelize
enum class FolloweeListType : Parcelable { FOLLOWERS, FOLLOWING }

/** The fragment's and its view model's name for the same list type. */
typealias FolloweeMode = FolloweeListType
