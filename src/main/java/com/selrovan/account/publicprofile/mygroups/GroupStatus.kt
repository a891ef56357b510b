/*
 * A group's status is either a member with a joined flag or the owner, and Parcelize makes each
 * parcelable.
 */
package com.selrovan.account.publicprofile.mygroups

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface GroupStatus : Parcelable {
    @Parcelize
    data class Member(val hasJoined: Boolean) : GroupStatus

    @Parcelize
    data object Owner : GroupStatus
}
