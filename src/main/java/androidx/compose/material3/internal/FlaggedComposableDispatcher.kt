/*
 * Follows the same dispatch pattern, with a Boolean first argument shared by all four kinds. The
 * kind picks BackHandler_androidKt.b, BackHandler_androidKt.a, ProBadgeLabel.ProBadge or
 * AppTheme.ProvideAppTheme, and param1 is cast to what that target takes. Kinds 0 and 1 pass both
 * flags and the invoke Int through unchanged. The other kinds set the lowest bit of flags0 through
 * updateChangedFlags and ignore the invoke Int.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import callbacks.Callback
import com.selrovan.compose.widgets.ProBadgeLabel
import theme.AppTheme

/**
 * The primary constructor is private. The first public constructor fixes kind 2. The second takes
 * kind as given, so its content must survive the cast that kind applies to param1, and any value
 * other than 0, 1 or 2 runs the theme branch.
 */
class FlaggedComposableDispatcher private constructor(
    val kind: Int,
    val param0: Boolean,
    val param1: Any?,
    val flags0: Int,
    val flags1: Int
) : Function2<Composer, Int, Unit> {
    constructor(modifier: Modifier, enabled: Boolean, changed: Int, defaults: Int)
        : this(2, enabled, modifier, changed, defaults)

    constructor(enabled: Boolean, content: Callback, changed: Int, defaults: Int, kind: Int)
        : this(kind, enabled, content, changed, defaults)

    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            0 -> BackHandler_androidKt.b(
                param0,
                param1 as () -> Unit,
                flags0,
                flags1,
                composer,
                value
            )
            1 -> BackHandler_androidKt.a(
                param0,
                param1 as (Composer, Int) -> Unit,
                flags0,
                flags1,
                composer,
                value
            )
            // The modifier constructor stores changed in flags0, which gets its lowest bit set
            // here, while defaults in flags1 is passed on untouched.
            2 -> ProBadgeLabel.ProBadge(
                param0,
                param1 as Modifier,
                composer,
                updateChangedFlags(flags0 or 1),
                flags1
            )
            else -> AppTheme.ProvideAppTheme(
                param0,
                param1 as ComposableLambda,
                composer,
                updateChangedFlags(flags0 or 1),
                flags1
            )
        }
    }
}
