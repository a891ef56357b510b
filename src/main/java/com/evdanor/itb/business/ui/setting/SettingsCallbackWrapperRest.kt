// SettingsCallbackWrapper's kinds and members whose classes are not in the build yet, or are of another
// version (verbatim); each moves back into SettingsCallbackWrapper.kt as its classes build. Not compiled
// (sources-out.txt).

import callbacks.Consumer
import rxfunctions.Consumer2
import rxfunctions.PairFunction
import rxfunctions.ResultConsumer

// (its header: class SettingsCallbackWrapper(private val target: Any?, private val kind: Int) : PairFunction, Consumer, ResultConsumer, Consumer2, Toolbar.OnMenuItemClickListener, ConfirmationListener {)

            11 -> (target as ib_2).invoke(p0)
