// Stand-in for the Amplitude revenue record (com.amplitude:android-sdk), which Maven Central does
// not serve here. Only the fields the app sets.
package upload

import org.json.JSONObject

class RevenueEvent {
    var productId: String? = null
    var price: Double? = null
    var receipt: String? = null
    var receiptSig: String? = null
    var properties: JSONObject? = null
}
