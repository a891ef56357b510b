package effects

import app.callbacks.SwitchCallback
import app.component.Component
import app.component.ComponentDependency
import app.dialogs.Alignment2
import app.version.SdkVersion

// Members of PointsUtils (effects/PointsUtils.kt) moved aside, out of the build (sources-out.txt): copies of
// library internals on classes no file holds (Glide's b_2/l_2, material-dialogs' alignment Alignment2, Firebase
// components' Component, ComponentDependency, SdkVersion); the RxJava produced-count, the key hash and the
// analytics events' properties are back. They join PointsUtils.kt again when those
// classes build; they also use the imports of PointsUtils.kt.
abstract class PointsUtils {
  open fun onAttach(
    context: Context,
    owner: com.bumptech.glide.b_2,
    lifecycle: com.bumptech.glide.l_2,
  ) {
  }

  companion object {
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

}
}
