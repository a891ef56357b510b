/*
 * Builds, when invoked, a failure message naming the subscription group id.
 */
package com.braze

internal class a3_2(private val groupId: String) : Function0<String> {
    override fun invoke() = "Failed to add user to subscription group $groupId"
}
