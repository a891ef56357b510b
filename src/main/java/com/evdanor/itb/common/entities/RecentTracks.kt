/*
 * Keeps one list of recent foods per meal plan, lets callers read or replace a list by plan, and
 * sends the whole set through an Android Parcel. setRecents cleans a list before storing it, while
 * recentsBy returns the stored list as is. writeToParcel and the CREATOR must handle the seven
 * lists in the same order, each as a count followed by that many RecentFood records, or later
 * lists would be read from the wrong bytes.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.enums.MealPlan2
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Each SerializedName gives the JSON key Gson uses for that list.
 */
data class RecentTracks(
    @SerializedName("conquerCravings") var conquerCravings: List<RecentFood> = emptyList(),
    @SerializedName("carbConscious") var carbConscious: List<RecentFood> = emptyList(),
    @SerializedName("calorieCommand") var calorieCommand: List<RecentFood> = emptyList(),
    @SerializedName("sugarSmart") var sugarSmart: List<RecentFood> = emptyList(),
    @SerializedName("betterBalance") var betterBalance: List<RecentFood> = emptyList(),
    @SerializedName("keepingKeto") var keepingKeto: List<RecentFood> = emptyList(),
    @SerializedName("quabetroFresh") var quabetroFresh: List<RecentFood> = emptyList()
) : Parcelable {

    fun recentsBy(lossPlan: MealPlan2): List<RecentFood> {
        // The when is used as a value, so it must cover every MealPlan2 case, and a new plan will
        // not compile until it is given a list here.
        return when (lossPlan) {
            MealPlan2.CONQUER_CRAVINGS -> conquerCravings
            MealPlan2.CARB_CONSCIOUS -> carbConscious
            MealPlan2.CALORIE_COMMAND -> calorieCommand
            MealPlan2.SUGAR_SMART -> sugarSmart
            MealPlan2.BETTER_BALANCE -> betterBalance
            MealPlan2.KEEPING_KETO -> keepingKeto
            MealPlan2.QUABETRO_FRESH -> quabetroFresh
        }
    }

    fun setRecents(lossPlan: MealPlan2, foods: List<RecentFood>) {
        // Keeps only foods with an id, and only the first one per id
        val filteredItems = foods.filter { it.foodId.isNotEmpty() }.distinctBy { it.foodId }
        // Example: ids "7", "", "7", "9" are stored as the first "7" then "9", in input order.
        when (lossPlan) {
            MealPlan2.CONQUER_CRAVINGS -> conquerCravings = filteredItems
            MealPlan2.CARB_CONSCIOUS -> carbConscious = filteredItems
            MealPlan2.CALORIE_COMMAND -> calorieCommand = filteredItems
            MealPlan2.SUGAR_SMART -> sugarSmart = filteredItems
            MealPlan2.BETTER_BALANCE -> betterBalance = filteredItems
            MealPlan2.KEEPING_KETO -> keepingKeto = filteredItems
            MealPlan2.QUABETRO_FRESH -> quabetroFresh = filteredItems
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each size is written before its items so createFromParcel knows how many RecentFood records
     * to read, and an empty list writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(conquerCravings.size)
        conquerCravings.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(carbConscious.size)
        carbConscious.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(calorieCommand.size)
        calorieCommand.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(sugarSmart.size)
        sugarSmart.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(betterBalance.size)
        betterBalance.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(keepingKeto.size)
        keepingKeto.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(quabetroFresh.size)
        quabetroFresh.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentTracks> {
            override fun createFromParcel(parcel: Parcel): RecentTracks {
                // Each call continues from the parcel's current position, so the seven calls below
                // consume the lists in write order.
                fun readFoods(): List<RecentFood> {
                    val count = parcel.readInt()
                    // RecentFood's own creator reads each record, and a count of 0 gives an empty
                    // list.
                    return List(count) { parcelableCreator<RecentFood>().createFromParcel(parcel) }
                }

                // Kotlin evaluates these named arguments in the order written, which matches the
                // write order in writeToParcel.
                return RecentTracks(
                    conquerCravings = readFoods(),
                    carbConscious = readFoods(),
                    calorieCommand = readFoods(),
                    sugarSmart = readFoods(),
                    betterBalance = readFoods(),
                    keepingKeto = readFoods(),
                    quabetroFresh = readFoods()
                )
            }

            override fun newArray(size: Int): Array<RecentTracks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
