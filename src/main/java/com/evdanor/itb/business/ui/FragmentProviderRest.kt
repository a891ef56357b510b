// FragmentProvider's kind whose target is not in the build yet (AddMediaBottomSheet). It moves back into
// FragmentProvider.kt as its class builds (KoinScopeUtils.getKoinScope(x) is Koin's x.getKoinScope()).
// Not compiled (sources-out.txt).
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.ui.community.AddMediaBottomSheet
import di.KoinScopeUtils
// invoke() = when (kind) {
            3 -> KoinScopeUtils.getKoinScope(target as AddMediaBottomSheet)
                .get(AnalyticsDispatcher::class, null, null)
