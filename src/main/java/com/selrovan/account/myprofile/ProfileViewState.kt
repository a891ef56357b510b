/*
 * An immutable snapshot of the profile screen's state. Because it is a data class, copy can change
 * one field, as UsernameSetter does for username.
 */
package com.selrovan.account.myprofile

import com.evdanor.itb.common.db.enums.Gender

data class ProfileViewState(

    val avatarPath: ProfilePhotoSource?,

    val name: String,

    val username: String,

    val about: String,

    val email: String,

    val gender: Gender,

    val birthdate: Birthdate,

    val height: HeightData,

    val showPublicProfile: Boolean,

    val isSaveEnabled: Boolean,

    val canEditUsername: Boolean,

    val isPro: Boolean,

    val isLoading: Boolean

)
