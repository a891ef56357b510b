package com.evdanor.itb.common.utils

import di.Logger2

/**
 * Hands the error to the app's logger; stream error handlers call it instead of rethrowing.
 */
fun Throwable.log() = Logger2.log(this)
