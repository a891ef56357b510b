// Stand-in for the Amplitude analytics client's holder (com.amplitude:android-sdk), which Maven
// Central does not serve here: hands out the one client, see AlertMessage.
package upload

object AmplitudeHolder {
    @JvmStatic
    fun client(): AlertMessage = AlertMessage.getInstance()
}
