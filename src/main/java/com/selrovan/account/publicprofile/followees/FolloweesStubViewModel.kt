/*
 * Serves fixed sample data: at construction it fills the shared state with four rows, two followed
 * and two not, each with a fresh random id and no image. It overrides none of the base callbacks,
 * so follow taps and paging do nothing and isFollowing reports true for every id.
 */
package com.selrovan.account.publicprofile.followees

import java.util.UUID

class FolloweesStubViewModel : FolloweesViewModel() {
    init {
        // Nothing in this class changes the state after this assignment.
        mutableState.value =
            FolloweeViewState(
                users =
                listOf(
                    FolloweeRowData(
                        id = UUID.randomUUID().toString(),
                        profileImage = null,
                        name = "Taylor",
                        description = "Description",
                        isFollowing = true,
                    ),
                    FolloweeRowData(
                        id = UUID.randomUUID().toString(),
                        profileImage = null,
                        name = "Taylor2",
                        description = "Description2",
                        isFollowing = false,
                    ),
                    FolloweeRowData(
                        id = UUID.randomUUID().toString(),
                        profileImage = null,
                        name = "Taylor3",
                        description = "Description3",
                        isFollowing = false,
                    ),
                    FolloweeRowData(
                        id = UUID.randomUUID().toString(),
                        profileImage = null,
                        name = "Taylor4",
                        description = "Description4",
                        isFollowing = true,
                    ),
                ),
            )
    }
}
