package com.selrovan.account.publicprofile.followees

import com.evdanor.itb.business.ui.community.CommunityEmptyHolder
import org.koin.android.ext.android.getKoinScope

/**
 * Provider bound to [fragment]: index 0 resolves a [CommunityEmptyHolder] from the
 * fragment's dependency scope, any other index yields the fragment itself.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
public class FolloweesLazyProvider(
    public val fragment: FolloweesFragment,
    public val caseIndex: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        // Every call resolves index 0 from the scope again, and any index other than 0 returns the
        // fragment.
        return when (caseIndex) {
            0 -> fragment.getKoinScope().get<CommunityEmptyHolder>(CommunityEmptyHolder::class, null, null)
            else -> fragment
        }
    }


}
