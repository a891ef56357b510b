package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The source's values after the one it holds when observed: a value already set is skipped. */
fun <T> LiveData<T>.skipInitial(): LiveData<T> = MediatorLiveData<T>().also { out ->
    var first = isInitialized
    out.addSource(this) { if (first) first = false else out.value = it }
}

/** The source's first value only; later values are not passed on. */
fun <T> LiveData<T>.asSingleEvent(): LiveData<T> = MediatorLiveData<T>().also { out ->
    var done = false
    out.addSource(this) { if (!done) { done = true; out.value = it } }
}

/** Pairs this source's latest value with the tab event each time either changes; an event is handed on once, then null. */
fun <A, B> LiveData<A>.combineWithEvent(
    events: LiveData<com.evdanor.itb.business.ui.mealplan.models.Consumable>,
    combine: (A?, com.evdanor.itb.business.eventbus.MealPlanTabEvent?) -> B,
): LiveData<B> = MediatorLiveData<B>().also { out ->
    fun emit() {
        val event = events.value?.takeUnless { it.isConsumed }?.also { it.isConsumed = true }?.value
        out.value = combine(value, event)
    }
    out.addSource(this) { emit() }
    out.addSource(events) { emit() }
}
