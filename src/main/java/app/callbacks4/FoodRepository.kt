/*
 * Wraps food insertion in a deferred RxJava observable whose failures are turned into an emitted
 * value rather than an error signal.
 */
package app.callbacks4

import androidx.media3.datasource.d
import app.db.dao.FoodDao
import io.reactivex.Observable as RxObservable
import transform.Transform

class FoodRepository(foodsDao: FoodDao) {

  val foodsDao = foodsDao

  fun insertFoods(request: FoodSyncRequest): RxObservable<Any?> {

    val observable = RxObservable.fromCallable(d(7, request, this))
    return observable.onErrorReturn { Transform(3)(it) }
  }
}
