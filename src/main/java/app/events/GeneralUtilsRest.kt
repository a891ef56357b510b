// GeneralUtils members whose classes are not in the build yet: the search list's items (search.SearchItem,
// FoodItem, FoodItem2, RecipeItem, SubHeaderItem, which no file holds; kotlin.text.u_2.a0), Guava's private
// IntArrayAsList (com.google.common.primitives.d) and the companion's field of com.google.firebase.messaging.l_2
// (a lambda class no file holds). Each moves back into GeneralUtils' companion when its classes build; nothing in
// the build calls them. Not compiled (sources-out.txt).
// Imports they add: com.google.firebase.messaging.l_2, com.selrovan.compose.widgets.SectionIndexItem, kotlin.text.u_2,
// com.google.common.base.Preconditions (GeneralUtils has it), search.FoodItem, search.FoodItem2, search.RecipeItem, search.SearchItem, search.SubHeaderItem.
        @JvmField
        @Volatile
        var messagingInstance: l_2? = null

        @JvmStatic
        fun containsTriggerActions(list: List<SearchItem>): Boolean {
            // Only food and recipe entries count; headers and other items do not.
            return list.any { it is FoodItem || it is FoodItem2 || it is RecipeItem }
        }

        @JvmStatic
        fun toWidgetItems(list: List<SearchItem>): ArrayList<SectionIndexItem> {
            // Each index is the header's position in the whole list. For example, [header, food,
            // header] gives indexes 0 and 2.
            return list.mapIndexedNotNullTo(ArrayList()) { index, item ->
                if (item is SubHeaderItem) {
                    SectionIndexItem(u_2.a0(item.title).toString(), index)
                } else {
                    null
                }
            }
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // An instance of d converts itself directly.
            if (collection is com.google.common.primitives.d) {
                return collection.toIntArray()
            }
            val boxed = collection.toTypedArray()
            val length = boxed.size
            val result = IntArray(length)
            for (i in 0 until length) {
                // A null element throws. Any Number is truncated by toInt, so 2.9 gives 2. A
                // non-Number element throws ClassCastException.
                result[i] = (Preconditions.checkNotNull(boxed[i]) as Number).toInt()
            }
            return result
        }
