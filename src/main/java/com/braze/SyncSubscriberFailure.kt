/*
 * Builds the failure text for adding a synchronous subscriber, naming the subscriber class.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class SyncSubscriberFailure(
    private val subscriberClass: Class<Any?>,
) : Function0<String> {
    override fun invoke(): String {
        return "Failed to add synchronous subscriber for class: $subscriberClass"
    }
}
