package com.evdanor.itb.business.repository

import java.util.concurrent.Callable

/**
 * Hands on the value it was made with once the work before it has completed; kind 1 is the user
 * that login has just stored.
 */
class SessionStartedEvent(private val value: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = value
}
