package kotlinx.coroutines.flow

import kotlin.jvm.internal.Ref

/**
 * The collector of ViewModelFlowWrapper's default mode, written from that caller: it hands a value
 * downstream only when it differs from the last one handed on, which [previous] keeps.
 */
class DistinctValueCollector(private val previous: Ref.ObjectRef<Any?>, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        if (started && previous.element == value) return
        started = true
        previous.element = value
        downstream.emit(value)
    }
}
