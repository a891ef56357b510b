// ConfiguredFlow's kinds whose classes are not in the build: 0 (AttachmentEventsListener and ViewModelSourceFlow, which
// no file holds), 9 (FavoriteMapCollector, which no file holds) and the default (kotlinx-coroutines' internal u_2/n_2). Each moves back into
// ConfiguredFlow.kt when its classes build; until then its kind fails with an error. Not compiled (sources-out.txt).
import com.quabetro.search.fooddetail.FoodDetailFlowMapper
import com.quabetro.spoonacular.detail.FavoriteMapCollector
import kotlinx.coroutines.coroutineScope
// collect(collector), when (kind):
            0 -> {
                val wrapper = AttachmentEventsListener(collector)
                (source as ViewModelSourceFlow).collect(wrapper)
            }
            9 -> {
                val wrapper = FavoriteMapCollector<Any?>(collector)
                (source as FoodDetailFlowMapper).collect(wrapper)
            }
            else -> {
                // Every unlisted kind, negatives included, ends up here.
                val wrapped = kotlinx.coroutines.flow.internal.u_2(
                    source as kotlinx.coroutines.flow.n_2,
                    collector,
                    null
                )
                // coroutineScope returns only after every coroutine started inside it has
                // finished, so collect waits for them too.
                coroutineScope(wrapped)
            }
