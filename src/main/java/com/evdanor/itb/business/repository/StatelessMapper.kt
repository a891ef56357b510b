package com.evdanor.itb.business.repository

import logging.Logger2

/**
 * Small repository lambdas that capture nothing; [kind] picks the body. Kind 25 reports a failed
 * local food read (FindFoodByIdCoroutine) before the caller falls back to null.
 */
class StatelessMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        25 -> Logger2.logError(p1 as Throwable)
        else -> error("No StatelessMapper body for kind $kind")
    }
}
