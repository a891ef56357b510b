/*
 * Holds optional before and after picture paths and weights, each of them mutable.
 */
package com.evdanor.itb.business.ui.community

data class BeforeAndAfterSnapshot(
    var picturePathBefore: String?,
    var picturePathAfter: String?,
    var weightBefore: Double?,
    var weightAfter: Double?,
)
