// FragmentProvider's kinds whose targets are not in the build yet (AddMediaBottomSheet,
// SelectCategoryFragment). They move back into
// FragmentProvider.kt as their classes build (KoinScopeUtils.getKoinScope(x) is Koin's x.getKoinScope()).
// Not compiled (sources-out.txt).
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.ui.community.AddMediaBottomSheet
import com.evdanor.itb.business.ui.community.SelectCategoryFragment
import di.KoinScopeUtils
// invoke() = when (kind) {
            3 -> KoinScopeUtils.getKoinScope(target as AddMediaBottomSheet)
                .get(AnalyticsDispatcher::class, null, null)
            7 -> target as SelectCategoryFragment
