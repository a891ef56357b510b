/*
 * Builds two dependent components when constructed, from the shared context, config and services.
 * Each is passed through the base class's l, and config.c is exposed directly.
 */
package com.bugsnag.android

class c1_2(context: com.bugsnag.android.internal.dag.b_2, config: com.bugsnag.android.internal.dag.a_2, clientConfig: a0_2, bgTaskService: com.bugsnag.android.internal.c, trueState: c4, loadBalancer: com.bugsnag.android.internal.dag.e, notifier: c2_2, callbackState: n_2) : com.bugsnag.android.internal.dag.d(0) {
    @JvmField val c: com.bugsnag.android.internal.e = config.c
    /**
     * Created before e, with this instance as its first argument.
     */
    @JvmField val d = l(a1_2(this, context, loadBalancer, clientConfig, trueState, notifier, bgTaskService))
    @JvmField val e = l(b1_2(this, notifier, bgTaskService, callbackState))
}
