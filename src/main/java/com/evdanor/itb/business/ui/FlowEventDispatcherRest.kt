// FlowEventDispatcher's kind whose member no built file holds: 6
// HomeViewModel.isDefaultState. It
// moves back into FlowEventDispatcher.kt as that builds. Not compiled (sources-out.txt).
import com.evdanor.itb.business.viewmodel.HomeViewModel
// emit(value), when (kind):
            6 -> {
                val isDefault = value as Boolean
                val state = (target as HomeViewModel).isDefaultState
                run {
                    state.value = isDefault
                }
            }
