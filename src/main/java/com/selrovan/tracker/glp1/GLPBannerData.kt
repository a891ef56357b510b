/*
 * Banner content; null title or subtitle falls back to defaults.
 */
package com.selrovan.tracker.glp1

data class GLPBannerData(
    val title: String?,
    val subtitle: String?,
    val buttonTitle: String?,
    val ctaURL: String,
    val userId: String,
    val email: String,
)
