package app.media

import app.analytics2.AnalyticsDispatcher
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.ui.community.PostDetailFragment
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

/**
 * The post detail screen's post and comment actions (its menu's like, pin, close, delete, report and
 * block, the rows' taps), run through the screen's view model, its loading and error tips, and the
 * app's analytics and event bus.
 */
class MediaController(fragment: PostDetailFragment) : PostActionHandler(
    fragment,
    TipDialogManager(fragment),
    fragment.viewModel,
    fragment.viewModel,
    fragment.get<AnalyticsDispatcher>(),
    fragment.get<EventBus>(),
    "Community - Post Details"
)
