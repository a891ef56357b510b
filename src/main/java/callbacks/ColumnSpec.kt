package callbacks

import android.util.Log
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails

/** Callback of the AWS mobile client's start; [tag] names the caller in the log. */
class ColumnSpec(val tag: Int) : Callback<UserStateDetails> {
    override fun onResult(result: UserStateDetails) {
        Log.i("AWSMobileClient", "[$tag] user state: ${result.userState}")
    }

    override fun onError(e: Exception) {
        Log.e("AWSMobileClient", "[$tag] initialize failed", e)
    }
}
