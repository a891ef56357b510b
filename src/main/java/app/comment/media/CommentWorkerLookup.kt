package app.comment.media

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.utils.CommentWorker
import org.koin.core.context.GlobalContext

/** CommentWorker's dependencies from Koin: kind 0 the community repository, any other the analytics dispatcher. */
internal class CommentWorkerLookup(private val worker: CommentWorker, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GlobalContext.get().get<CommunityRepository>()
        else -> GlobalContext.get().get<AnalyticsDispatcher>()
    }
}
