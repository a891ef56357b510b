package com.selrovan.account.publicprofile

/** The badge beside a public profile's name (written from PublicProfileContent and its callers). */
enum class MembershipTier {
    PRO,
    FREE,
    COACH,
    NONE
}
