package com.evdanor.itb.common.entities

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipeFilterTest {

    private fun roundTrip(filter: RecipeFilter): RecipeFilter {
        val parcel = Parcel.obtain()
        filter.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return RecipeFilter.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelKeepsAbsentFlagAndData() {
        val back = roundTrip(RecipeFilter("diet", null, mutableListOf("Main Dish", "Low Carb")))
        assertEquals("diet", back.type)
        assertNull(back.isMulti)
        assertEquals("main_dish", back.getTag(0))
        assertEquals(false, roundTrip(RecipeFilter("x", false)).isMulti)
    }
}
