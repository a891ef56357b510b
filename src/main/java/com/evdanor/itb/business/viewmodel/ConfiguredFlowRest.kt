// ConfiguredFlow's kinds whose classes are not in the build: 0 (AttachmentEventsListener and ViewModelSourceFlow, which
// no file holds) and 9 (FavoriteMapCollector, which no file holds); the default is back, collecting its channel flow. Each moves back into
// ConfiguredFlow.kt when its classes build; until then its kind fails with an error. Not compiled (sources-out.txt).
import com.quabetro.search.fooddetail.FoodDetailFlowMapper
import com.quabetro.spoonacular.detail.FavoriteMapCollector
// collect(collector), when (kind):
            0 -> {
                val wrapper = AttachmentEventsListener(collector)
                (source as ViewModelSourceFlow).collect(wrapper)
            }
            9 -> {
                val wrapper = FavoriteMapCollector<Any?>(collector)
                (source as FoodDetailFlowMapper).collect(wrapper)
            }
