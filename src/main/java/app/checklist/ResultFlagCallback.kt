/*
 * Turns an ApiCallback2 outcome into one Boolean passed to callback in onFinish; success stays
 * false unless onSuccess runs.
 */
package app.checklist

import app.profile.ApiCallback2

class ResultFlagCallback(private val callback: (Boolean) -> Unit) : ApiCallback2<Any?>() {
    private var success = false

    public override fun onFinish() {
        callback(success)
    }

    public override fun onSuccess(tag: String, result: Any?) {
        // A null result counts as success; otherwise the result is cast to Int and counts as
        // success unless it is 0.
        success = if (result != null) {
            (result as Int?) != 0
        } else {
            true
        }
    }
}
