/*
 * Ties a branch to its experiment by id; parameters are optional.
 */
package com.selrovan.tracker.glp1.models

data class GLPExperimentBranch(
    val id: Int,
    val name: String,
    val experimentId: Int,
    val param: GLPExperimentParam?
)
