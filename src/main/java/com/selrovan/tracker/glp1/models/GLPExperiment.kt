/*
 * Holds one experiment with optional winner and branch; status defaults to 0 in the constructor.
 */
package com.selrovan.tracker.glp1.models

data class GLPExperiment(
    val id: Int,
    val name: String,
    val winner: Int?,
    val status: Int = 0,
    val group: GLPExperimentBranch?,
    val active: Boolean
) {
    companion object {
        const val defaultURL = "https://tracker.example/care"
    }
}
