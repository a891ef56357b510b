/*
 * Loads a user through an Observable that runs LoadUserCallable with this repository, turning any
 * thrown error into an Error value.
 */
package app.callbacks4

import app.db.dao.GlobalActionDao
import io.reactivex.Observable
import com.google.gson.Gson

class GlobalActionRepository(
    val globalActionDao: GlobalActionDao,
    val gson: Gson,
) {
    fun loadUser(request: UserRequest): Observable<Any> {
        // fromCallable defers LoadUserCallable until subscription, and onErrorReturn makes the
        // stream emit Error(throwable) instead of failing.
        return Observable.fromCallable(LoadUserCallable(request, this))
            .onErrorReturn { Error(it) }
    }

}
