package androidx.compose.material3

import android.content.Context
import api2.ApiClient
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.GroupResponse
import com.evdanor.itb.common.entities.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.koin.core.context.GlobalContext

/**
 * The app's own mapper under this name (GroupJoinHandlerImpl.loadGroups, kind 8): a user to the first
 * page of that user's groups, started and then succeeded or failed as a Resource.
 */
class ib_2(private val context: Context, private val noCache: Boolean, private val kind: Int) :
    Function<User, Observable<Resource<GroupResponse>>> {
    override fun apply(user: User): Observable<Resource<GroupResponse>> =
        GlobalContext.get().get<ApiClient>().api.getUserGroups(user.id, 1, 20)
            .map { Resource.success(GroupResponse(it)) }
            .onErrorReturn { Resource.error(it.message, null) }
            .startWith(Resource.start<GroupResponse>())
}
