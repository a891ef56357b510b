// Stand-in for the Amplitude client's diagnostics logger (com.amplitude:android-sdk), which Maven
// Central does not serve here. Written from the app's call: errors are kept in memory and logged.
package upload

import android.util.Log

class ErrorReporter {
    val errors = ArrayList<Pair<String, Throwable?>>()

    @Synchronized
    fun logError(message: String, error: Throwable?) {
        errors.add(message to error)
        Log.e("Amplitude", message, error)
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
