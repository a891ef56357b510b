package androidx.media3.common

import com.evdanor.itb.business.repository.TrackerItemWriter
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.utils.DateUtils
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.joda.time.DateTime
import java.util.UUID

/**
 * The app's own work behind a tracker item's option sheet (TrackerOptionFragment), which the tree places in this
 * package: 10 copies the item to the day before, 20 to the next day (to today for an item of an earlier day),
 * 30 deletes it. Emits the option once stored.
 */
class TrackerItemOptionTask(
    private val option: Int,
    private val trackerItem: TrackerItem,
    private val repository: TrackerRepository,
    private val kind: Int
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (option) {
            30 -> Completable.create(TrackerItemWriter(trackerItem, repository, 0)).blockingAwait()
            else -> {
                val date = trackerItem.trackerDate ?: DateTime.now()
                val copy = TrackerItem.createTrackerItemFromOther(trackerItem)
                copy.id = UUID.randomUUID().toString()
                copy.dateCreated = DateTime.now()
                copy.trackerDate = when {
                    option == 10 -> date.minusDays(1)
                    DateUtils.compareByDay(date, DateTime.now()) >= 0 -> date.plusDays(1)
                    else -> DateTime.now()
                }
                repository.saveTrackerItem(copy).blockingAwait()
            }
        }
        emitter.onNext(option)
        emitter.onComplete()
    }
}
