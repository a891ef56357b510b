/*
 * Base for media-carrying entities. It tracks upload state, a local id and camera origin in
 * transient fields, which Gson skips by default. The state starts as Success.
 */
package com.evdanor.itb.common.entities

abstract class UploadAbleMedia {
    @Transient
    var state: State

    @Transient
    var localId: String? = null

    @Transient
    var isMediaFromCamera: Boolean = false

    abstract fun hasMedia(): Boolean

    abstract var photos: List<String>

    abstract var videos: List<Media.VideoInfo>

    fun isLoading(): Boolean {
        return State.Uploading == state
    }

    init {
        state = State.Success
    }

    sealed class State {
        object Success : State()
        object Draft : State()
        object Uploading : State()

        class Error(val reason: String) : State()
    }
}
