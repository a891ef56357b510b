/*
 * Suspend operator that pairs the flag with the possibly null user, unchanged.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.common.db.entities.User

class UserPairCombiner {

    suspend operator fun invoke(flag: Boolean, user: User?): Pair<Boolean, User?> {
        return Pair(flag, user)
    }
}
