package androidx.compose.foundation.text

import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.NotificationReadEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

/**
 * The app's own lambda that the tree places in this package. Kind 29: stores the notifications
 * with these ids as read, marks them read among the repository's pending notifications, and emits
 * how many pending notifications stay unread. Kind 26: gives the bundled activities to the user
 * (userId) and stores them through the activity repository.
 */
class b_2(
    private val kind: Int,
    private val owner: Any,
    private val arg: Any,
) : ObservableOnSubscribe<Int>, Function<Any, Any> {
    override fun apply(t: Any): Any {
        val activities = t as List<Activity>
        activities.forEach { it.userId = arg as String }
        (owner as ActivityRepository).activityDao.insertAll(activities)
        return activities
    }

    override fun subscribe(emitter: ObservableEmitter<Int>) {
        val repository = owner as CommunityRepository
        val ids = arg as List<String>
        repository.notificationReadDao.updateRead(ids.map { NotificationReadEntity(it) })
        repository.pendingItems.filter { it.id in ids }.forEach { it.read = true }
        emitter.onNext(repository.pendingItems.count { !it.read })
        emitter.onComplete()
    }
}
