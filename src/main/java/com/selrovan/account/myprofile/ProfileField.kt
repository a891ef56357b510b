package com.selrovan.account.myprofile

/** The profile field the bottom sheet edits; ProfileSheetContent picks its sheet by this ordinal. */
enum class ProfileField { PHOTO, GENDER, HEIGHT, DATE }
