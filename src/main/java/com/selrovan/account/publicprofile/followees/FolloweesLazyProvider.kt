package com.selrovan.account.publicprofile.followees

import com.evdanor.itb.business.ui.community.CommunityEmptyHolder
import app.util5.j

/**
 * Provider bound to [fragment]: index 0 resolves a [CommunityEmptyHolder] from the
 * fragment's dependency scope, any other index yields the fragment itself.
 */
public class FolloweesLazyProvider(
    public val fragment: FolloweesFragment,
    public val caseIndex: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        // Every call resolves index 0 from the scope again, and any index other than 0 returns the
        // fragment.
        return when (caseIndex) {
            0 -> fragment.j().b<CommunityEmptyHolder>(CommunityEmptyHolder::class, null, null)
            else -> fragment
        }
    }


}
