/*
 * Feeds the value of one of three sources into a combined live value by storing it as that
 * source's latest value, then pushing the combiner's result over all three latest values in order.
 */
package app.livedata.observers

import com.evdanor.itb.common.utils.livedata.CombinedLiveData3

class CombinedSourceObserver3(
    val liveData: CombinedLiveData3,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Index 0 is the first source and 1 the second. Every other index, not only 2, updates the
        // third.
        if (index == 0) {
            this.liveData.latest1 = value
            val combinedLiveData3 = this.liveData
            // A source that has not emitted yet passes whatever its latest field currently holds.
            this.liveData.setValue(combinedLiveData3.combiner.invoke(value, combinedLiveData3.latest2, this.liveData.latest3))
        } else if (this.index == 1) {
            this.liveData.latest2 = value
            val combinedLiveData3 = this.liveData
            this.liveData.setValue(combinedLiveData3.combiner.invoke(combinedLiveData3.latest1, value, this.liveData.latest3))
        } else {
            this.liveData.latest3 = value
            val combinedLiveData3 = this.liveData
            this.liveData.setValue(combinedLiveData3.combiner.invoke(combinedLiveData3.latest1, this.liveData.latest2, value))
        }
    }
}
