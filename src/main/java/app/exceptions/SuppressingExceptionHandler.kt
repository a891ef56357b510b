/*
 * Attaches one throwable to another as suppressed: the platform method is used when the SDK level
 * is unknown or at least 19, and the superclass's version is used below that. The level is read
 * once, when SdkVersion is first accessed.
 */
package app.exceptions

import app.throwables.SuppressionHelper

open class SuppressingExceptionHandler : SuppressionHelper {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * Android's SDK level, read through reflection; null when it cannot be read or is not positive.
     */
    object SdkVersion {
        @JvmField
        val sdkVersion: Int?

        init {
            val version: Int? = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // A level of zero or below counts as unknown, which sends addSuppressed to the
            // platform method.
            sdkVersion = if (version != null && version > 0) version else null
        }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkVersion
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
