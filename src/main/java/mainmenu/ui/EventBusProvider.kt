package mainmenu.ui

import org.koin.android.ext.android.getKoinScope
import com.selrovan.mainmenu.MainMenuSheetFragment
import org.greenrobot.eventbus.EventBus

/**
 * Mode 0 resolves the EventBus from the Koin scope; any other mode supplies the fragment itself.
 */
class EventBusProvider(val fragment: MainMenuSheetFragment, private val mode: Int): () -> Any {
    /**
     * Returns Any, so callers must cast. Only mode 0 yields an EventBus.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any = when (mode) {
        0 -> fragment.getKoinScope().get<EventBus>()
        else -> fragment
    }
}
