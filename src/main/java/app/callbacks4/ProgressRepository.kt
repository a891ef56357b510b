package app.callbacks4

import app.db.dao.ProgressDao
import app.progress.ProgressRequest
import bf.q_2

class ProgressRepository(val progressDao: ProgressDao) {
    /**
     * Unlike loadUser, a failure here is not wrapped in Error.
     */
    fun loadProgress(request: ProgressRequest): q_2<Any> {
        return q_2.fromCallable(LoadProgressCallable(this, request))
    }

}
