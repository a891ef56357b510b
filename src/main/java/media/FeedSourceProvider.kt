package media

import app.analytics2.AnalyticsDispatcher
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.ui.community.MainFeedFragment
import com.evdanor.itb.common.base.CoreFragment
import community.CommunityHandler
import community.PostHandler
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

/**
 * A feed screen's post actions (its rows' like, menu, delete, block and tag taps), run through the
 * screen's view model, its loading and error tips, and the app's analytics and event bus.
 */
class FeedSourceProvider(fragment: CoreFragment, viewModel: Any, source: String) : PostActionHandler(
    fragment,
    TipDialogManager(fragment),
    viewModel as PostHandler,
    viewModel as CommunityHandler,
    fragment.get<AnalyticsDispatcher>(),
    fragment.get<EventBus>(),
    source
) {
    constructor(fragment: MainFeedFragment) : this(fragment, fragment.viewModel, "Community - Feed")
}
