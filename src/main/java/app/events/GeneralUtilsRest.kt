// GeneralUtils members whose classes are not in the build yet: toWidgetItems (kotlin.text.u_2.a0, which no
// file holds; containsTriggerActions moved back with searchmodel's items, FoodItem2 being RestaurantItem), Guava's private
// IntArrayAsList (com.google.common.primitives.d) and the companion's field of com.google.firebase.messaging.l_2
// (a lambda class no file holds). Each moves back into GeneralUtils' companion when its classes build; nothing in
// the build calls them. Not compiled (sources-out.txt).
// Imports they add: com.google.firebase.messaging.l_2, com.selrovan.compose.widgets.SectionIndexItem, kotlin.text.u_2,
// com.google.common.base.Preconditions (GeneralUtils has it), searchmodel.SearchItem, searchmodel.SubHeaderItem.
        @JvmField
        @Volatile
        var messagingInstance: l_2? = null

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
