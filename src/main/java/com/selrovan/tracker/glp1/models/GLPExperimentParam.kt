/*
 * Banner settings read through Gson, whose annotations map snake_case JSON keys onto these fields.
 */
package com.selrovan.tracker.glp1.models

import com.google.gson.annotations.SerializedName

/**
 * laterPeriod defaults to 27 * 64, which is 1728.
 */
data class GLPExperimentParam(
    @SerializedName("show_banner") val showBanner: Boolean,
    val title: String? = null,
    val body: String? = null,
    @SerializedName("cta_link") val url: String,
    @SerializedName("cta_title") val ctaTitle: String? = null,
    @SerializedName("later_period") val laterPeriod: Int = 27 * 64
)
