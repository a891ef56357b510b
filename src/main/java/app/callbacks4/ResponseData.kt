package app.callbacks4

/** The result of a save step: [OnSuccess] with its data, or [OnError] with the error details. */
sealed class ResponseData {
    /** OnSuccess's data; OnError has none. */
    open val data: Any? get() = null

    /** Hands an [OnSuccess]'s data to [block]; an [OnError] runs nothing. */
    fun ifSuccess(block: (Any?) -> Any?) {
        if (this is OnSuccess) block(data)
    }
}
