package effects

import app.analytics2.ShowGlp1Banner
import app.analytics2.TrackingEvent2
import app.analytics2.WeightGoalReached
import app.callbacks.SwitchCallback
import app.component.Component
import app.component.ComponentDependency
import app.dialogs.Alignment2
import app.version.SdkVersion

// Members of PointsUtils (effects/PointsUtils.kt) moved aside, out of the build (sources-out.txt): copies of
// library internals (Glide, RxJava, material-dialogs alignment, Facebook key hash, Firebase components) and
// analytics event properties whose classes are not in the build. They join PointsUtils.kt again when those
// classes build; they also use the imports of PointsUtils.kt.
abstract class PointsUtils {
  open fun onAttach(
    context: Context,
    owner: com.bumptech.glide.b_2,
    lifecycle: com.bumptech.glide.l_2,
  ) {
  }

  companion object {
    /**
     * A CAS loop retries if another thread changed the count between get and compareAndSet.
     * Long.MAX_VALUE means unbounded and is never decremented.
     */
    @JvmStatic
    fun subtractRequested(
      requested: AtomicLong,
      n: Long,
    ) {
      while (true) {
        val r = requested.get()
        if (r == Long.MAX_VALUE) {
          break
        }
        var u = r - n
        // Producing more than was requested is passed to com.bumptech.glide.c.u as an error, and
        // the count is clamped to 0 instead of going negative.
        if (u < 0) {
          com.bumptech.glide.c.u(
              IllegalStateException("More produced than requested: $u"),
          )
          u = 0L
        }
        if (requested.compareAndSet(r, u)) {
          break
        }
      }
    }

    @JvmStatic
    fun Context.resolveAlignment(
      attr: Int,
      default: Alignment2,
    ): Alignment2 {
      val styledAttrs = theme.obtainStyledAttributes(intArrayOf(attr))
      try {
        // The theme value is an int enum: 0 START, 1 CENTER, 2 END. Unknown values fall back to
        // START.
        return when (
          styledAttrs.getInt(
              0,
              when (default) {
                Alignment2.CENTER -> 1
                Alignment2.END -> 2
                else -> 0
              },
          )
        ) {
          1 -> Alignment2.CENTER
          2 -> Alignment2.END
          else -> Alignment2.START
        }
      } finally {
        styledAttrs.recycle()
      }
    }

    @JvmStatic
    fun Context.getAppSignatureHash(): String {
      try {
        val packageName = packageName
        val info =
          this.packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES,
          )
        val sig = info.signatures
        val strBuffer = StringBuilder()
        val hash = "SHA1"
        val messageDigest = MessageDigest.getInstance(hash)
        // digest() resets the digest, so each signature is hashed on its own. Base64.DEFAULT ends
        // each encoding with a newline, which stays before each ':'.
        for (signature in sig) {
          messageDigest.update(signature.toByteArray())
          strBuffer.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
          strBuffer.append(":")
        }
        if (strBuffer.isNotEmpty()) {
          strBuffer.setLength(strBuffer.length - 1) // remove last ':'
        }
        return strBuffer.toString()
      } catch (e: PackageManager.NameNotFoundException) {

      } catch (e: NoSuchAlgorithmException) {
      }
      // An empty string is returned if the package or SHA1 cannot be found.
      return ""
    }

    @JvmStatic
    fun createLibraryComponent(sdkName: String, version: String): Component {
      val sdkVersion = SdkVersion(sdkName, version)
      val builder = Component.builder(SdkVersion::class.java)
      builder.type = 1
      builder.factory = androidx.lifecycle.viewmodel.compose.b_2(sdkVersion)
      return builder.build()
    }

    @JvmStatic
    fun createContextLibraryComponent(
      sdkName: String,
      extractor: com.google.firebase.messaging.l_2,
    ): Component {
      val builder = Component.builder(SdkVersion::class.java)
      builder.type = 1
      builder.add(ComponentDependency(1, 0, Context::class.java))
      builder.factory = SwitchCallback(4, sdkName, extractor)
      return builder.build()
    }

    @JvmStatic
    fun trackingProperties(event: TrackingEvent2): Map<String, Any?> =
        when (event) {
          is WeightGoalReached -> mapOf("Weight Loss Goal Reached" to event.reached)
          is DevicesSynced -> {
            // Stays empty when no device synced.
            val devices = ArrayList<String>()
            if (event.fitbit) {
              devices.add("FitBit")
            }
            if (event.healthConnect) {
              devices.add("Health Connect")
            }
            mapOf("Devices Synced" to devices)
          }
          is ShowGlp1Banner -> mapOf("Show GLP1 Banner" to event.show)
          else -> throw NoWhenBranchMatchedException()
        }
}
}
