// Stand-in for the Amplitude user-property builder (com.amplitude:android-sdk's Identify), which
// Maven Central does not serve here. Written from the app's calls; set takes the value first.
package com.google.android.material.internal

class Identify(capacity: Int) {
    val values = LinkedHashMap<String, Any?>(capacity)

    fun set(value: Any?, key: String): Identify {
        values[key] = value
        return this
    }
}
