package media

import app.analytics2.AnalyticsDispatcher
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.ui.community.MainFeedFragment
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

/**
 * The feed screen's post actions (its rows' like, menu, delete and block), run through the screen's
 * view model, its loading and error tips, and the app's analytics and event bus.
 */
class FeedSourceProvider(fragment: MainFeedFragment) : PostActionHandler(
    fragment,
    TipDialogManager(fragment),
    fragment.viewModel,
    fragment.viewModel,
    fragment.get<AnalyticsDispatcher>(),
    fragment.get<EventBus>(),
    "Community - Feed"
)
