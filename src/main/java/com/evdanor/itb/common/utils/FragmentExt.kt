package com.evdanor.itb.common.utils

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment

/** The fragment's argument under key, read once; default when the arguments lack it. */
@Suppress("DEPRECATION")
fun <T : Parcelable> Fragment.bundleArgument(key: String, default: T): Lazy<T> =
    lazy { arguments?.getParcelable<T>(key) ?: default }

/** Runs action on each tap of the view. */
fun View.click(action: () -> Unit) = setOnClickListener { action() }
