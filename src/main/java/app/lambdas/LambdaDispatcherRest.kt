// LambdaDispatcher branches whose classes are not in the build yet (Material 3 carousel and pull-to-refresh
// internals, kotlin.collections.i0_2). Each moves back into LambdaDispatcher.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches use:
// import androidx.compose.material3.carousel.CarouselKt
// import androidx.compose.material3.carousel.CarouselPagerState
// import androidx.compose.material3.carousel.CarouselState
// import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
// import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
// import androidx.compose.ui.graphics.drawscope.ContentDrawScope
// import androidx.compose.ui.layout.Placeable
// import com.alibaba.android.vlayout.l_2
// import com.evdanor.itb.business.repository.FunctionComparator
// import com.evdanor.itb.common.db.entities.Recipe
// import com.evdanor.itb.common.entities.GroupJoinedStatus
// import com.evdanor.itb.common.entities.Notification
// import com.evdanor.itb.common.exception.ApiException
// import di.Logger
// import kotlin.collections.i0_2
// import result.Success
// import retrofit2.Response
        1 -> {
            CarouselKt.g(p1 as Placeable.PlacementScope)
        }

        2 -> {
            CarouselPagerState.c(p1 as List<*>)
        }

        3 -> {
            CarouselState.a(p1 as List<*>)
        }

        4 -> {
            PullToRefreshDefaults.c(p1 as ContentDrawScope)
        }

        5 -> {
            PullToRefreshStateImpl.b(p1 as Float)
        }

        13 -> {
            val notifications = p1 as Iterable<*>
            i0_2.e0(i0_2.j0(notifications, FunctionComparator(IndexedLambda(7))))
        }
