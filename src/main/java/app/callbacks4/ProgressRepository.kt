/*
 * Exposes progress loading as an Observable that runs LoadProgressCallable with this repository
 * once subscribed; no error handler is added here.
 */
package app.callbacks4

import app.db.dao.ProgressDao
import app.progress.ProgressRequest
import io.reactivex.Observable

class ProgressRepository(val progressDao: ProgressDao) {
    fun loadProgress(request: ProgressRequest): Observable<Any> {
        return Observable.fromCallable(LoadProgressCallable(this, request))
    }

}
