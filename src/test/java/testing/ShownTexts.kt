package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The texts a view tree shows, a Compose screen's included (read from its semantics, once laid out). */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun shownTexts(view: View?): List<String> = when (view) {
    is ViewRootForTest -> view.run<ViewRootForTest, List<SemanticsNode>> { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        .flatMap { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
