// GeneralUtils members whose classes are not in the build yet (toWidgetItems and containsTriggerActions moved back
// with searchmodel's items, FoodItem2 being RestaurantItem): Guava's private IntArrayAsList
// (com.google.common.primitives.d) and the companion's field of com.google.firebase.messaging.l_2 (a lambda class no
// file holds). Each moves back into GeneralUtils' companion when its classes build; nothing in
// the build calls them. Not compiled (sources-out.txt).
// Imports they add: com.google.firebase.messaging.l_2, com.google.common.base.Preconditions (GeneralUtils has it).
        @JvmField
        @Volatile
        var messagingInstance: l_2? = null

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
