/*
 * Feeds the value of one of two sources into a combined live value by storing it as that source's
 * latest value, then pushing the combiner's result over both latest values.
 */
package app.livedata.observers

import com.evdanor.itb.common.utils.livedata.CombinedLiveData

class CombinedSourceObserver(
    val liveData: CombinedLiveData,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any index other than 0 is treated as the second source.
        if (index == 0) {
            this.liveData.latest1 = value
            this.liveData.setValue(this.liveData.combiner.invoke(value, this.liveData.latest2))
        } else {
            this.liveData.latest2 = value
            this.liveData.setValue(this.liveData.combiner.invoke(this.liveData.latest1, value))
        }
    }
}
