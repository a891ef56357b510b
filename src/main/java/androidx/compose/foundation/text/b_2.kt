package androidx.compose.foundation.text

import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.db.entities.NotificationReadEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The app's own lambda that the tree places in this package. Kind 29: stores the notifications
 * with these ids as read, marks them read among the repository's pending notifications, and emits
 * how many pending notifications stay unread.
 */
class b_2(
    private val kind: Int,
    private val repository: CommunityRepository,
    private val ids: List<String>,
) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        repository.notificationReadDao.updateRead(ids.map { NotificationReadEntity(it) })
        repository.pendingItems.filter { it.id in ids }.forEach { it.read = true }
        emitter.onNext(repository.pendingItems.count { !it.read })
        emitter.onComplete()
    }
}
