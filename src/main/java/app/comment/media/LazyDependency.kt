/*
 * A callable that fetches one dependency from the Koin container, picked by kind: 0 gives
 * CommunityRepository, 1 gives AnalyticsDispatcher, and any other value gives Gson.
 */
package app.comment.media

import app.analytics2.AnalyticsDispatcher
import app.events.GeneralUtils
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.utils.PostWorker
import com.google.gson.Gson

internal class LazyDependency(
    private val worker: PostWorker,
    private val kind: Int
) : () -> Any {

    // Resolves the dependency selected by kind from the Koin container
    override fun invoke(): Any = when (kind) {
        // The container is queried again on each invoke, and nothing is cached in this object.
        0 -> GeneralUtils.getKoinInstance().get<CommunityRepository>()
        1 -> GeneralUtils.getKoinInstance().get<AnalyticsDispatcher>()
        else -> GeneralUtils.getKoinInstance().get<Gson>()
    }
}
