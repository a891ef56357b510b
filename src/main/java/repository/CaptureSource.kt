package repository

import api2.ApiClient
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.NutritionalInfo
import io.reactivex.Single
import local.LocalFoodRepository

/** Looks a scanned barcode up: the stored foods first, then the server's catalog. */
class CaptureSource(val localSource: LocalFoodRepository, val client: ApiClient) {

    /**
     * The stored foods when some carry the UPC; else the server's, asked again with a leading zero
     * when none match (a 12-digit UPC-A stands as its 13-digit EAN form).
     */
    fun resolveUpc(foods: List<Food>, upc: String): Single<List<Food>> =
        if (foods.isNotEmpty()) Single.just(foods)
        else client.api.getFoodByUpc(upc).flatMap { found ->
            if (found.isEmpty()) client.api.getFoodByUpc("0$upc") else Single.just(found)
        }

    /** Each food with its nutrients for its own serving. */
    fun loadNutrients(foods: List<Food>): Single<Pair<List<Food>, List<NutritionalInfo>>> =
        Single.fromCallable { Pair(foods, foods.map { it.nutritionalInfo }) }
}
