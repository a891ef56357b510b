/*
 * Packs five composable calls into one Function2<Composer, Int, Unit>. The kind number picks the
 * target, and the two Int flag fields and three object slots are cast and forwarded in the order
 * that target takes. Only kind 0 passes the invoke Int through. Kinds 1 to 4 ignore it and instead
 * build their change flags from a stored flag with its lowest bit set through updateChangedFlags.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.community.CreateGroupFragment
import com.quabetro.search.createrecipe.ServingsDialogKt
import com.selrovan.compose.widgets.ButtonWidgets
import app.forms.SectionKt

/**
 * The meaning of each flag field depends on the kind. Kinds 1 and 2 forward flags0 as a plain
 * argument and flags1 as the change flags. Kinds 3 and 4 do the reverse.
 */
class ComposableDispatcher(
    val flags0: Int,
    val param0: Any?,
    val flags1: Int,
    val param1: Any?,
    val kind: Int,
    val param2: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * Builds kind 2 with selectedIndex in flags0 and changed in flags1, plus modifier, listener
     * and onDismiss in param0 to param2.
     */
    constructor(modifier: Modifier.Companion, selectedIndex: Int, onDismiss: () -> Unit, listener: FoodSelectionCallback, changed: Int)
        : this(selectedIndex, modifier, changed, listener, 2, onDismiss)

    override fun invoke(composer: Composer, slotIndex: Int) {
        when (kind) {
            0 -> AccessibilityServiceStateProvider_androidKt.a(
                param0 as LifecycleOwner,
                param1 as Function1<Any?, Unit>,
                param2 as () -> Unit,
                flags0,
                flags1,
                composer,
                slotIndex
            )
            1 -> (param0 as CreateGroupFragment).tabIndicator(
                param1 as Modifier,
                param2 as List<TabPosition>,
                flags0,
                composer,
                updateChangedFlags(flags1 or 1)
            )
            // onDismiss (param2) is passed before the listener (param1), so the slot order differs
            // from the call order.
            2 -> ServingsDialogKt.servingsPickerDialog(
                param0 as Modifier.Companion,
                flags0,
                param2 as () -> Unit,
                param1 as FoodSelectionCallback,
                composer,
                updateChangedFlags(flags1 or 1)
            )
            // Any kind above 3 reaches titledSection below, with the same flag layout as this
            // branch.
            3 -> ButtonWidgets.defaultRoundedButton(
                param0 as Modifier,
                param1 as String,
                param2 as () -> Unit,
                composer,
                updateChangedFlags(flags0 or 1),
                flags1
            )
            else -> SectionKt.titledSection(
                param0 as Modifier,
                param1 as String,
                param2 as ComposableLambda,
                composer,
                updateChangedFlags(flags0 or 1),
                flags1
            )
        }
    }
}
