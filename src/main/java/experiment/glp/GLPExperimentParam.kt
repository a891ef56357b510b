/*
 * Carries experiment settings with defaults for keys that are absent; laterPeriod defaults to
 * 24*72 = 1728, and four fields map to differently named JSON keys.
 */
package experiment.glp

import com.google.gson.annotations.SerializedName as SerializedKey

data class GLPExperimentParam(
    @field:SerializedKey("show_banner") val showBanner: Boolean = false,
    val title: String? = null,
    val body: String? = null,
    @field:SerializedKey("cta_link") val url: String = "https://vendor.example/mobile",
    @field:SerializedKey("cta_title") val ctaTitle: String? = null,
    @field:SerializedKey("later_period") val laterPeriod: Int = 24 * 72
)
