/*
 * Holds one row of the followee list as shown on screen; Parcelize generates the Parcelable code.
 */
package com.selrovan.account.publicprofile.followees

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FolloweeRowData(
    val id: String,
    val profileImage: String?,
    val name: String,
    val description: String?,
    val isFollowing: Boolean,
): Parcelable
