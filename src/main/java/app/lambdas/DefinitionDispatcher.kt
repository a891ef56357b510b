package app.lambdas

import android.content.Context
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.selrovan.health.HealthConnectRepository
import com.selrovan.health.HealthConnectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Two-argument function whose behaviour is selected by [switchId]. */
class DefinitionDispatcher(val switchId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts both arguments, even ones it never uses, so a call whose argument types
     * don't match switchId fails at once with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            10 -> Pair(p1 as User, p2 as List<*>)
            19 -> "Don't need it"
            24 -> Pair(p1 as Resource<*>, p2 as Resource<*>)
            25 -> Pair(p1 as Resource<*>, p2 as Resource<*>)
            26 -> Pair(p1 as Resource<*>, p2 as Resource<*>)
            27 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                HealthConnectRepository(
                    scope.get<Context>(Context::class, null, null),
                    scope.get<AppPreferences>(AppPreferences::class, null, null)
                )
            }
            28 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val repository = scope.get<HealthConnectRepository>(HealthConnectRepository::class, null, null)
                HealthConnectViewModel(repository)
            }
            // Ids whose classes are not in the build yet wait in DefinitionDispatcherRest.kt.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22, 23 -> error("No DefinitionDispatcher body for id $switchId")
            else -> {
                p1 as Scope
                p2 as ParametersHolder
                // Any switchId not matched above, negative ones included, returns the database,
                // since the constructor doesn't check the range.
                DbHolder.db.database
            }
        }
    }
}
