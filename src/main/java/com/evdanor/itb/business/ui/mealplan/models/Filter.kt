/*
 * Parcelable filter option; only its selection flag can change after construction.
 */
package com.evdanor.itb.business.ui.mealplan.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    val name: String,
    var isSelected: Boolean,
    val tag: String
) : Parcelable
