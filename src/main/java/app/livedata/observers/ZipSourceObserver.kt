/*
 * Stores each emission of one of two sources as a SetValue in the zip's first or second slot, then
 * asks the zip to emit if ready.
 */
package app.livedata.observers

import com.evdanor.itb.common.utils.livedata.ZipLiveData

class ZipSourceObserver(
    val liveData: ZipLiveData,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (index == 0) {
            // Wrapping gives a non-null marker object even when the emitted value is null.
            this.liveData.first = SetValue(value)
            this.liveData.emitIfReady()
        } else {
            this.liveData.second = SetValue(value)
            this.liveData.emitIfReady()
        }
    }
}
