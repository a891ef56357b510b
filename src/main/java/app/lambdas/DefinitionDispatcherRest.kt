package app.lambdas

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.SaverScope
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.viewmodel.PostsWithUser
import com.evdanor.itb.business.viewmodel.PostsWithUser2
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupMember
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.google.common.base.Strings
import com.quabetro.streaks.repository.StreakApi
import com.quabetro.streaks.repository.StreakRepository
import com.selrovan.health.HealthConnectRepository
import com.selrovan.health.HealthConnectViewModel
import app.db.dao.CheckDao
import app.db.dao.ProgressDao
import app.db.dao.TrackerItemDao
import di.Logger2
import app.dialogs.DialogAction
import org.joda.time.base.AbstractInstant
import status.isCached
import status.isSuccess
import java.util.Optional

/** Two-argument function whose behaviour is selected by [switchId]. */
class DefinitionDispatcher(val switchId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts both arguments, even ones it never uses, so a call whose argument types
     * don't match switchId fails at once with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            2 -> CarouselPagerState.b(p1 as SaverScope, p2 as CarouselPagerState)
            3 -> CarouselState.c(p1 as SaverScope, p2 as CarouselState)
            4 -> PullToRefreshStateImpl.a(p1 as SaverScope, p2 as PullToRefreshStateImpl)
            21 -> {
                val first = p1 as Resource<*>?
                val second = p2 as Resource<*>?
                // Combine only when both resources carry a usable result
                if (first != null && (first.isSuccess() || first.isCached()) &&
                    second != null && (second.isSuccess() || second.isCached())
                ) {
                    // The pair keeps first's data, then second's.
                    Resource.success(android.util.Pair(first.data, second.data))
                } else {
                    // Anything short of two usable results, an error included, comes out as
                    // loading with a pair of nulls, never as an error.
                    Resource.loading(android.util.Pair<Any?, Any?>(null, null))
                }
            }
            else -> throw IllegalArgumentException("Unknown switchId: $switchId")
        }
    }
}
